/*
 * Connects the five count rows of the user-management layout to the activity's fields and routes a
 * tap on any of them to its single onClick. Each row is looked up with findRequiredView, which
 * throws if the id is absent, and is then cast to ItemView. Bind must run before the activity
 * reads these fields, and unbind sets all five to null.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class GUserManagerActivity$$ViewBinder<T extends GUserManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, because the same view
        // supplies the field and receives the listener.
        view = finder.findRequiredView(source, R.id.cci_user_manager_factory, "field 'cciUserManagerFactory' and method 'onClick'");
        target.cciUserManagerFactory = finder.castView(view, R.id.cci_user_manager_factory, "field 'cciUserManagerFactory'");
        // The debouncing listener lets a quick second tap through only after the first has been
        // handled; the activity's onClick then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cci_user_manager_receive, "field 'cciUserManagerReceive' and method 'onClick'");
        target.cciUserManagerReceive = finder.castView(view, R.id.cci_user_manager_receive, "field 'cciUserManagerReceive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cci_user_manager_agent, "field 'cciUserManagerAgent' and method 'onClick'");
        target.cciUserManagerAgent = finder.castView(view, R.id.cci_user_manager_agent, "field 'cciUserManagerAgent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cci_user_manager_driver, "field 'cciUserManagerDriver' and method 'onClick'");
        target.cciUserManagerDriver = finder.castView(view, R.id.cci_user_manager_driver, "field 'cciUserManagerDriver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cci_user_manager_enterprise, "field 'cciUserManagerEnterprise' and method 'onClick'");
        target.cciUserManagerEnterprise = finder.castView(view, R.id.cci_user_manager_enterprise, "field 'cciUserManagerEnterprise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind remain on the
        // views.
        target.cciUserManagerFactory = null;
        target.cciUserManagerReceive = null;
        target.cciUserManagerAgent = null;
        target.cciUserManagerDriver = null;
        target.cciUserManagerEnterprise = null;
    }
}
