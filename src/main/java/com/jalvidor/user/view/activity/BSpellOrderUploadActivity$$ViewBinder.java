/*
 * Connects the upload screen's layout to its fields. bind looks up each required view by id, casts
 * it to the field's type and stores it on the target. It also hooks the confirm button to the
 * target's onClick through a debouncing listener. unbind nulls the same five fields so the
 * activity drops its view references.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.authority.AuthorityButton;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.PhotoView;
import com.jalvidor.user.R;

public class BSpellOrderUploadActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.BSpellOrderUploadActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.expandablelistview = ((ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.expandablelistview, "field 'expandablelistview'"), R.id.expandablelistview, "field 'expandablelistview'"));
        // The confirm button is looked up once, and the same View serves both the field and the
        // click listener, which is why the message names both.
        View view = (View) finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = ((AuthorityButton) finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'"));
        // The debouncing listener ignores taps that come in quick succession, so a double tap does
        // not start onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.orderOilNum = ((ItemView) finder.castView((View) finder.findRequiredView(source, R.id.order_oilNum, "field 'orderOilNum'"), R.id.order_oilNum, "field 'orderOilNum'"));
        target.photoOilView = ((PhotoView) finder.castView((View) finder.findRequiredView(source, R.id.photoOilView, "field 'photoOilView'"), R.id.photoOilView, "field 'photoOilView'"));
        target.orderBuyOilLocation = ((ItemView) finder.castView((View) finder.findRequiredView(source, R.id.order_buyOilLocation, "field 'orderBuyOilLocation'"), R.id.order_buyOilLocation, "field 'orderBuyOilLocation'"));
    }

    @Override
    public void unbind(T target) {
        target.expandablelistview = null;
        target.confirmBtn = null;
        target.orderOilNum = null;
        target.photoOilView = null;
        target.orderBuyOilLocation = null;
    }
}
