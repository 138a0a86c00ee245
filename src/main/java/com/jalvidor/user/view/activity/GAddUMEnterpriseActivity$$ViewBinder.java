/*
 * Generated ButterKnife binder for GAddUMEnterpriseActivity. bind looks up five views by id,
 * stores each in its typed field and gives every one a debounced listener that forwards to
 * target.onClick. unbind clears the same five fields.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class GAddUMEnterpriseActivity$$ViewBinder<T extends GAddUMEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time with the quoted description if an id is missing from the
   * layout. The shared View local only carries each view until its listener is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = (ImageView) finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlHead, "field 'rlHead' and method 'onClick'");
    target.rlHead = (RelativeLayout) finder.castView(view, R.id.rlHead, "field 'rlHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onClick'");
    target.tvContact = (TextView) finder.castView(view, R.id.tvContact, "field 'tvContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlBizAddress, "field 'rlBizAddress' and method 'onClick'");
    target.rlBizAddress = (RelativeLayout) finder.castView(view, R.id.rlBizAddress, "field 'rlBizAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.rlHead = null;
    target.tvContact = null;
    target.rlBizAddress = null;
    target.tvAdd = null;
  }
}
