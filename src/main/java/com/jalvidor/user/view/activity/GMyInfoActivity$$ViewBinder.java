/*
 * Connects GMyInfoActivity to its layout. bind looks up each required view in source, casts it to
 * the field's type and stores it on the target. For the three row layouts it also installs a click
 * listener that forwards to target.onClick. unbind clears the same twelve fields, so the activity
 * may touch them only between bind and unbind.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvidor.user.R;

public class GMyInfoActivity$$ViewBinder<T extends com.jalvidor.user.view.activity.GMyInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, and castView does the same when the view has another type, so a layout mismatch
    // shows up at bind time rather than at first use.
    target.tvMyInfoName = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvMyInfoName, "field 'tvMyInfoName'"), R.id.tvMyInfoName, "field 'tvMyInfoName'");
    target.tvMyInfoRoleName = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvMyInfoRoleName, "field 'tvMyInfoRoleName'"), R.id.tvMyInfoRoleName, "field 'tvMyInfoRoleName'");
    target.tvMyInfoPhone = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvMyInfoPhone, "field 'tvMyInfoPhone'"), R.id.tvMyInfoPhone, "field 'tvMyInfoPhone'");
    target.tvMyInfoAddress = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvMyInfoAddress, "field 'tvMyInfoAddress'"), R.id.tvMyInfoAddress, "field 'tvMyInfoAddress'");
    target.tvShare = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'"), R.id.tvShare, "field 'tvShare'");
    target.tv_idCard = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_idCard, "field 'tv_idCard'"), R.id.tv_idCard, "field 'tv_idCard'");
    target.ivHead = finder.castView((android.widget.ImageView) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'"), R.id.ivHead, "field 'ivHead'");
    target.ivLogo = finder.castView((android.widget.ImageView) finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'");
    // The field llParent maps to the id ll_parent, and the description names the field, so an
    // error message points at the Java side.
    target.llParent = finder.castView((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'"), R.id.ll_parent, "field 'llParent'");
    // One lookup serves both the field and its listener, and the description mentions both, so a
    // missing row reports that the click handler is lost too.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head' and method 'onClick'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_userName, "field 'rl_userName' and method 'onClick'");
    target.rl_userName = finder.castView(view, R.id.rl_userName, "field 'rl_userName'");
    ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_idCard, "field 'rl_idCard' and method 'onClick'");
    target.rl_idCard = finder.castView(view, R.id.rl_idCard, "field 'rl_idCard'");
    ((android.view.View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the field references are cleared, and any
   * later use of these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvMyInfoName = null;
    target.tvMyInfoRoleName = null;
    target.tvMyInfoPhone = null;
    target.tvMyInfoAddress = null;
    target.tvShare = null;
    target.tv_idCard = null;
    target.ivHead = null;
    target.ivLogo = null;
    target.llParent = null;
    target.rl_head = null;
    target.rl_userName = null;
    target.rl_idCard = null;
  }
}
