/*
 * Connects CSplitOrderActivity's seven view fields to its layout for ButterKnife: bind finds each
 * view by id in source, casts it to the field's type and stores it on target, and unbind sets the
 * same seven fields back to null.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvidor.common.view.widget.AmountView;
import com.jalvidor.user.R;

/**
 * Sits in the activity's package so it can assign the activity's package-private view fields
 * directly.
 */
public class CSplitOrderActivity$$ViewBinder<T extends CSplitOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from source, findRequiredView fails with an error that includes the
        // description text, such as "field 'amountView'".
        view = (View) finder.findRequiredView(source, R.id.av_num, "field 'amountView'");
        target.amountView = finder.castView(view, R.id.av_num, "field 'amountView'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
        target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
        view = (View) finder.findRequiredView(source, R.id.rg_switch, "field 'rg_switch'");
        target.rg_switch = finder.castView(view, R.id.rg_switch, "field 'rg_switch'");
        view = (View) finder.findRequiredView(source, R.id.rb_weight, "field 'rb_weight'");
        target.rb_weight = finder.castView(view, R.id.rb_weight, "field 'rb_weight'");
        view = (View) finder.findRequiredView(source, R.id.rb_volume, "field 'rb_volume'");
        target.rb_volume = finder.castView(view, R.id.rb_volume, "field 'rb_volume'");
        view = (View) finder.findRequiredView(source, R.id.tv_items, "field 'tv_items'");
        target.tv_items = finder.castView(view, R.id.tv_items, "field 'tv_items'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity stop holding its views after unbind.
        target.amountView = null;
        target.recyclerView = null;
        target.btn_sure = null;
        target.rg_switch = null;
        target.rb_weight = null;
        target.rb_volume = null;
        target.tv_items = null;
    }
}
