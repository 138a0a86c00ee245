/*
 * Connects the goods-info screen's layout views to the activity's fields. It routes taps on four
 * of them to the activity's single onClick, and clears the fields again on unbind. Each view is
 * looked up with findRequiredView, which throws if the id is absent from the layout, and is then
 * cast to its field's type. Bind must therefore run before the activity touches any of these
 * fields, and after unbind they are all null.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class GTianAnGoodsInfoActivity$$ViewBinder<T extends GTianAnGoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only appears in the error raised when a view is missing or has
        // the wrong type.
        view = finder.findRequiredView(source, R.id.itemVolume, "field 'itemVolume'");
        target.itemVolume = finder.castView(view, R.id.itemVolume, "field 'itemVolume'");
        view = finder.findRequiredView(source, R.id.itemWeight, "field 'itemWeight'");
        target.itemWeight = finder.castView(view, R.id.itemWeight, "field 'itemWeight'");
        view = finder.findRequiredView(source, R.id.itemGoodName, "field 'itemGoodName'");
        target.itemGoodName = finder.castView(view, R.id.itemGoodName, "field 'itemGoodName'");
        view = finder.findRequiredView(source, R.id.flowTag, "field 'flowTag'");
        target.flowTag = finder.castView(view, R.id.flowTag, "field 'flowTag'");
        // A view with both a field and a click handler is found once; the description names both,
        // and the same view object then gets the listener.
        view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
        // ButterKnife's debouncing listener lets a quick second tap through only after the first
        // has been handled; every tap ends in the activity's onClick, which tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.items, "field 'items'");
        target.items = finder.castView(view, R.id.items, "field 'items'");
        view = finder.findRequiredView(source, R.id.view_items, "field 'view_items' and method 'onClick'");
        // The field is a plain View, so no cast is needed; these overlay views only serve as click
        // targets.
        target.view_items = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_volume, "field 'view_volume' and method 'onClick'");
        target.view_volume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_weight, "field 'view_weight' and method 'onClick'");
        target.view_weight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three checkboxes get no click listener here; their checked state is driven by the
        // activity's choiceItem when the overlay views are tapped.
        view = finder.findRequiredView(source, R.id.cb_volume, "field 'cb_volume'");
        target.cb_volume = finder.castView(view, R.id.cb_volume, "field 'cb_volume'");
        view = finder.findRequiredView(source, R.id.cb_weight, "field 'cb_weight'");
        target.cb_weight = finder.castView(view, R.id.cb_weight, "field 'cb_weight'");
        view = finder.findRequiredView(source, R.id.cb_items, "field 'cb_items'");
        target.cb_items = finder.castView(view, R.id.cb_items, "field 'cb_items'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views themselves.
        target.itemVolume = null;
        target.itemWeight = null;
        target.itemGoodName = null;
        target.flowTag = null;
        target.btnConfirm = null;
        target.items = null;
        target.view_items = null;
        target.view_volume = null;
        target.view_weight = null;
        target.cb_volume = null;
        target.cb_weight = null;
        target.cb_items = null;
    }
}
