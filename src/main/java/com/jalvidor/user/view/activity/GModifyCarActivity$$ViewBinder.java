/*
 * ButterKnife binder for GModifyCarActivity. bind looks up the seven annotated views in source,
 * assigns them to the activity's fields, and wires the plate-number text and the confirm button to
 * onViewClicked; unbind clears the same fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class GModifyCarActivity$$ViewBinder<T extends GModifyCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with a message naming this field and method when the id is
        // absent, so the layout must contain every bound view.
        view = finder.findRequiredView(source, R.id.tvPlateNum, "field 'tvPlateNum' and method 'onViewClicked'");
        target.tvPlateNum = finder.castView(view, R.id.tvPlateNum, "field 'tvPlateNum'");
        // DebouncingOnClickListener ignores further taps until a re-enable posted on the main
        // thread has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without click handlers are bound in one expression each, with castView converting
        // to the field's declared type.
        target.etCarWeight = finder.castView(finder.findRequiredView(source, R.id.etCarWeight, "field 'etCarWeight'"), R.id.etCarWeight, "field 'etCarWeight'");
        target.itemCarType = finder.castView(finder.findRequiredView(source, R.id.itemCarType, "field 'itemCarType'"), R.id.itemCarType, "field 'itemCarType'");
        target.flowCarType = finder.castView(finder.findRequiredView(source, R.id.flowCarType, "field 'flowCarType'"), R.id.flowCarType, "field 'flowCarType'");
        target.itemCarLong = finder.castView(finder.findRequiredView(source, R.id.itemCarLong, "field 'itemCarLong'"), R.id.itemCarLong, "field 'itemCarLong'");
        target.flowCarLong = finder.castView(finder.findRequiredView(source, R.id.flowCarLong, "field 'flowCarLong'"), R.id.flowCarLong, "field 'flowCarLong'");
        view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind so the activity no longer holds references to the views.
        target.tvPlateNum = null;
        target.etCarWeight = null;
        target.itemCarType = null;
        target.flowCarType = null;
        target.itemCarLong = null;
        target.flowCarLong = null;
        target.btnConfirm = null;
    }
}
