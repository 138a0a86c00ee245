/*
 * Copies four views from the inflated layout into GUserManagerEnterpriseActivity's fields by id
 * and clears them on unbind. Each lookup is required, so a missing id makes findRequiredView fail,
 * with the field name from its description string in the message.
 */
package com.jalvidor.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;

public class GUserManagerEnterpriseActivity$$ViewBinder<T extends GUserManagerEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_recyclerview, "field 'recyclerView'"), R.id.rv_recyclerview, "field 'recyclerView'");
        target.toolbarRight = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight'"), R.id.toolbar_right, "field 'toolbarRight'");
        target.editSearchView = finder.castView((View) finder.findRequiredView(source, R.id.editSearchView, "field 'editSearchView'"), R.id.editSearchView, "field 'editSearchView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the four fields lets the target drop its view references once unbound.
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.toolbarRight = null;
        target.editSearchView = null;
    }
}
