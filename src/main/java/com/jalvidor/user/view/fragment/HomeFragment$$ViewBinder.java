/*
 * Binds HomeFragment's banner, tabs, app bar, pager, coordinator, empty image and publish layout
 * by id, and forwards clicks on the empty image to HomeFragment.onClick. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time.
 */
package com.jalvidor.user.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.Banner;
import com.jalvidor.common.view.widget.jazzyviewpager.JazzyViewPager;
import com.jalvidor.user.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zoom_banner, "field 'zoom_banner'");
    target.zoom_banner = finder.castView(view, R.id.zoom_banner, "field 'zoom_banner'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tabs, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.vp_body, "field 'contentViewPager'");
    target.contentViewPager = finder.castView(view, R.id.vp_body, "field 'contentViewPager'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    // The description names both the field and the method, so an error for this id reports both
    // uses.
    view = finder.findRequiredView(source, R.id.empty_bg, "field 'empty_bg' and method 'onClick'");
    target.empty_bg = finder.castView(view, R.id.empty_bg, "field 'empty_bg'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself on
    // the main thread, so a quick double tap reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here; HomeFragment.initView sets the click handling for rl_publish.
    view = finder.findRequiredView(source, R.id.rl_publish, "field 'rl_publish'");
    target.rl_publish = finder.castView(view, R.id.rl_publish, "field 'rl_publish'");
  }

  @Override
  public void unbind(T target) {
    target.zoom_banner = null;
    target.tablayout = null;
    target.appbar = null;
    target.contentViewPager = null;
    target.mainContent = null;
    target.empty_bg = null;
    target.rl_publish = null;
  }
}
