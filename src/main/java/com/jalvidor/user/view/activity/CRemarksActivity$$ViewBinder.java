/*
 * Binds CRemarksActivity's five view fields from source and clears them in unbind. btnNext is the
 * only view with a listener, and its debounced click calls the no-argument target.onClick(),
 * because only one view routes to it. A missing id or a view of the wrong type makes bind throw at
 * that lookup.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class CRemarksActivity$$ViewBinder<T extends CRemarksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flowTag, "field 'flowTag'");
    target.flowTag = finder.castView(view, R.id.flowTag, "field 'flowTag'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sourceEdit, "field 'sourceEdit'");
    target.sourceEdit = finder.castView(view, R.id.sourceEdit, "field 'sourceEdit'");
    // The layout id ll_tag is stored in the field llTag. The description string names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.tv_letNum, "field 'tv_letNum'");
    target.tv_letNum = finder.castView(view, R.id.tv_letNum, "field 'tv_letNum'");
  }

  @Override public void unbind(T target) {
    target.flowTag = null;
    target.btnNext = null;
    target.sourceEdit = null;
    target.llTag = null;
    target.tv_letNum = null;
  }
}
