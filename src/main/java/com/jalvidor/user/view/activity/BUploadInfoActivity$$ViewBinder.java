/*
 * Binds the views of BUploadInfoActivity's layout to its fields by resource ID, wires the confirm
 * button to the activity's onClick, and clears those references on unbind. bind must run before
 * the activity touches any bound field, and every field assigned in bind is set back to null in
 * unbind.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.authority.AuthorityButton;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.PhotoView;
import com.jalvidor.user.R;

public class BUploadInfoActivity$$ViewBinder<T extends BUploadInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the ID is absent from the layout,
        // and castView converts the found View to the field's declared type, so a mismatch between
        // layout and field type shows up at bind time rather than on first use.
        target.protocolView = finder.castView((View) finder.findRequiredView(source, R.id.protocolView, "field 'protocolView'"), R.id.protocolView, "field 'protocolView'");
        target.dispatchBillView = finder.castView((View) finder.findRequiredView(source, R.id.dispatchBillView, "field 'dispatchBillView'"), R.id.dispatchBillView, "field 'dispatchBillView'");
        target.drivingCertificateView = finder.castView((View) finder.findRequiredView(source, R.id.drivingCertificateView, "field 'drivingCertificateView'"), R.id.drivingCertificateView, "field 'drivingCertificateView'");
        target.travelCertificateView = finder.castView((View) finder.findRequiredView(source, R.id.travelCertificateView, "field 'travelCertificateView'"), R.id.travelCertificateView, "field 'travelCertificateView'");
        target.carPhotoView = finder.castView((View) finder.findRequiredView(source, R.id.carPhotoView, "field 'carPhotoView'"), R.id.carPhotoView, "field 'carPhotoView'");
        target.cardFrontView = finder.castView((View) finder.findRequiredView(source, R.id.cardFrontView, "field 'cardFrontView'"), R.id.cardFrontView, "field 'cardFrontView'");
        target.cardBackView = finder.castView((View) finder.findRequiredView(source, R.id.cardBackView, "field 'cardBackView'"), R.id.cardBackView, "field 'cardBackView'");
        target.otherInfoView = finder.castView((View) finder.findRequiredView(source, R.id.otherInfoView, "field 'otherInfoView'"), R.id.otherInfoView, "field 'otherInfoView'");
        View view;
        // The confirm button is looked up once and used twice: it is stored in its field and given
        // the click listener.
        view = (View) finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        target.orderOilNum = finder.castView((View) finder.findRequiredView(source, R.id.order_oilNum, "field 'orderOilNum'"), R.id.order_oilNum, "field 'orderOilNum'");
        target.protoOilView = finder.castView((View) finder.findRequiredView(source, R.id.protoOilView, "field 'protoOilView'"), R.id.protoOilView, "field 'protoOilView'");
        target.orderBuyOilLocation = finder.castView((View) finder.findRequiredView(source, R.id.order_buyOilLocation, "field 'orderBuyOilLocation'"), R.id.order_buyOilLocation, "field 'orderBuyOilLocation'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field lets the views be released after unbinding; the listener set on
        // the confirm button stays on the view itself.
        target.protocolView = null;
        target.dispatchBillView = null;
        target.drivingCertificateView = null;
        target.travelCertificateView = null;
        target.carPhotoView = null;
        target.cardFrontView = null;
        target.cardBackView = null;
        target.otherInfoView = null;
        target.confirmBtn = null;
        target.orderOilNum = null;
        target.protoOilView = null;
        target.orderBuyOilLocation = null;
    }
}
