/*
 * Binds the five @Bind fields of ZPerfectAddrressActivity to their views found in source, then
 * sets them back to null in unbind.
 */
package com.jalvidor.user.view.activity;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class ZPerfectAddrressActivity$$ViewBinder<T extends ZPerfectAddrressActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView does not return null for an id that is missing from source: it fails,
        // and the quoted field name appears in its message. castView then turns the view into the
        // field's declared type.
        target.rlZhuanghuo = finder.castView(finder.findRequiredView(source,
                R.id.rl_zhuanghuo, "field 'rlZhuanghuo'"), R.id.rl_zhuanghuo, "field 'rlZhuanghuo'");
        target.fromRecyclerView = finder.castView(finder.findRequiredView(source,
                R.id.from_recycler_view, "field 'fromRecyclerView'"), R.id.from_recycler_view, "field 'fromRecyclerView'");
        target.rlXiehuo = finder.castView(finder.findRequiredView(source,
                R.id.rl_xiehuo, "field 'rlXiehuo'"), R.id.rl_xiehuo, "field 'rlXiehuo'");
        target.toRecyclerView = finder.castView(finder.findRequiredView(source,
                R.id.to_recycler_view, "field 'toRecyclerView'"), R.id.to_recycler_view, "field 'toRecyclerView'");
        target.tvSave = finder.castView(finder.findRequiredView(source,
                R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field after unbind keeps the activity from holding on to views from a
        // layout it no longer uses.
        target.rlZhuanghuo = null;
        target.fromRecyclerView = null;
        target.rlXiehuo = null;
        target.toRecyclerView = null;
        target.tvSave = null;
    }
}
