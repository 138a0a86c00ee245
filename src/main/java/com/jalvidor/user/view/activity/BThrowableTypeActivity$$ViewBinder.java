/*
 * Binds the activity's recycler view and save button from its layout into the activity's fields,
 * and sends clicks on the button to the activity's onClick; unbind clears both fields again.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class BThrowableTypeActivity$$ViewBinder<T extends BThrowableTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails at bind time if the layout has no view with this id, rather than
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // cannot save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity drop its references to the views once unbinding
        // happens.
        target.recyclerView = null;
        target.saveBtn = null;
    }
}
