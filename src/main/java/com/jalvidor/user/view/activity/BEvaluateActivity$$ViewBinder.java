/*
 * Connects BEvaluateActivity's view fields to its layout and later releases them. bind looks up
 * each view by its resource id through the Finder, casts it to the field's declared type and
 * stores it on the target. It also hooks the submit button to the activity's onClick. unbind
 * clears the same eighteen fields. bind has to run after the layout exists and before the activity
 * touches any of these fields, and unbind lets the activity drop its references to the views.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.view.widget.MyRatingBar;
import com.jalvidor.user.R;

/**
 * The bound on T lets one binder serve BEvaluateActivity or any subclass, since every field it
 * writes is declared on BEvaluateActivity.
 */
public class BEvaluateActivity$$ViewBinder<T extends BEvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each found view is cast and stored before the
        // next lookup overwrites it.
        View view;
        // This is a required lookup: if the id is missing from the source, the Finder fails with
        // an error that carries this description. A layout without any of these ids therefore
        // fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.evaluateSubmit, "field 'evaluateSubmit' and method 'onClick'");
        target.evaluateSubmit = (Button) finder.castView(view, R.id.evaluateSubmit, "field 'evaluateSubmit'");
        // The debouncing listener filters clicks that arrive in rapid succession, so a double tap
        // does not run onClick, and with it the evaluation submission, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        // The remaining lookups use the same find-then-cast pattern. castView checks the view
        // against the field's type, so a widget of the wrong type in the layout fails here with
        // this field named in the message.
        view = finder.findRequiredView(source, R.id.PublisherTV, "field 'PublisherTV'");
        target.PublisherTV = (TextView) finder.castView(view, R.id.PublisherTV, "field 'PublisherTV'");
        view = finder.findRequiredView(source, R.id.ratingOwner, "field 'ratingOwner'");
        target.ratingOwner = (MyRatingBar) finder.castView(view, R.id.ratingOwner, "field 'ratingOwner'");
        view = finder.findRequiredView(source, R.id.flowOwner, "field 'flowOwner'");
        target.flowOwner = (FlowTagLayout) finder.castView(view, R.id.flowOwner, "field 'flowOwner'");
        view = finder.findRequiredView(source, R.id.evaluateOwner, "field 'evaluateOwner'");
        target.evaluateOwner = (EditText) finder.castView(view, R.id.evaluateOwner, "field 'evaluateOwner'");
        view = finder.findRequiredView(source, R.id.ownerLayout, "field 'ownerLayout'");
        target.ownerLayout = (RelativeLayout) finder.castView(view, R.id.ownerLayout, "field 'ownerLayout'");
        view = finder.findRequiredView(source, R.id.llsend, "field 'llsend'");
        target.llsend = (LinearLayout) finder.castView(view, R.id.llsend, "field 'llsend'");
        view = finder.findRequiredView(source, R.id.sendIv, "field 'sendIv'");
        target.sendIv = (ImageView) finder.castView(view, R.id.sendIv, "field 'sendIv'");
        view = finder.findRequiredView(source, R.id.driverIv, "field 'driverIv'");
        target.driverIv = (ImageView) finder.castView(view, R.id.driverIv, "field 'driverIv'");
        view = finder.findRequiredView(source, R.id.driverTv, "field 'driverTv'");
        target.driverTv = (TextView) finder.castView(view, R.id.driverTv, "field 'driverTv'");
        view = finder.findRequiredView(source, R.id.ratingDriver, "field 'ratingDriver'");
        target.ratingDriver = (MyRatingBar) finder.castView(view, R.id.ratingDriver, "field 'ratingDriver'");
        view = finder.findRequiredView(source, R.id.flowDriver, "field 'flowDriver'");
        target.flowDriver = (FlowTagLayout) finder.castView(view, R.id.flowDriver, "field 'flowDriver'");
        view = finder.findRequiredView(source, R.id.evaluateDriver, "field 'evaluateDriver'");
        target.evaluateDriver = (EditText) finder.castView(view, R.id.evaluateDriver, "field 'evaluateDriver'");
        view = finder.findRequiredView(source, R.id.driverLayout, "field 'driverLayout'");
        target.driverLayout = (RelativeLayout) finder.castView(view, R.id.driverLayout, "field 'driverLayout'");
        view = finder.findRequiredView(source, R.id.tvType1, "field 'tvType1'");
        target.tvType1 = (TextView) finder.castView(view, R.id.tvType1, "field 'tvType1'");
        view = finder.findRequiredView(source, R.id.tvType2, "field 'tvType2'");
        target.tvType2 = (TextView) finder.castView(view, R.id.tvType2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.tvLimit1, "field 'tvLimit1'");
        target.tvLimit1 = (TextView) finder.castView(view, R.id.tvLimit1, "field 'tvLimit1'");
        view = finder.findRequiredView(source, R.id.tvLimit2, "field 'tvLimit2'");
        target.tvLimit2 = (TextView) finder.castView(view, R.id.tvLimit2, "field 'tvLimit2'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here must match exactly the fields bind sets; a field bound above but
        // not cleared here would keep its view referenced after unbind.
        target.evaluateSubmit = null;
        target.PublisherTV = null;
        target.ratingOwner = null;
        target.flowOwner = null;
        target.evaluateOwner = null;
        target.ownerLayout = null;
        target.llsend = null;
        target.sendIv = null;
        target.driverIv = null;
        target.driverTv = null;
        target.ratingDriver = null;
        target.flowDriver = null;
        target.evaluateDriver = null;
        target.driverLayout = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvLimit1 = null;
        target.tvLimit2 = null;
    }
}
