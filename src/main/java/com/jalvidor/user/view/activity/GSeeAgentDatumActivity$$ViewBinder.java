/*
 * Connects the seven document thumbnails of GSeeAgentDatumActivity to their layout views and sends
 * every tap on them to the activity's single onClick. bind looks up each id in the source, stores
 * the cast ImageView in the matching field and attaches a debouncing listener. unbind clears the
 * same seven fields so the activity no longer holds the views.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.user.R;

public class GSeeAgentDatumActivity$$ViewBinder<T extends GSeeAgentDatumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so it must hold the found view until its listener is attached,
    // before the next findRequiredView replaces it.
    View view;
    // findRequiredView fails with an error naming this description if the id is absent, so a
    // layout missing any of these ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ivRoadPermit, "field 'ivRoadPermit' and method 'onClick'");
    target.ivRoadPermit = (ImageView) finder.castView(view, R.id.ivRoadPermit, "field 'ivRoadPermit'");
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // finished with the previous one, so a quick double tap opens the photo viewer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBusinessLicense, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = (ImageView) finder.castView(view, R.id.ivBusinessLicense, "field 'ivBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIdCard, "field 'ivIdCard' and method 'onClick'");
    target.ivIdCard = (ImageView) finder.castView(view, R.id.ivIdCard, "field 'ivIdCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIdCardRoll, "field 'ivIdCardRoll' and method 'onClick'");
    target.ivIdCardRoll = (ImageView) finder.castView(view, R.id.ivIdCardRoll, "field 'ivIdCardRoll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivIdCardInHand, "field 'ivIdCardInHand' and method 'onClick'");
    target.ivIdCardInHand = (ImageView) finder.castView(view, R.id.ivIdCardInHand, "field 'ivIdCardInHand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onClick'");
    target.ivCard = (ImageView) finder.castView(view, R.id.ivCard, "field 'ivCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCompany, "field 'ivCompany' and method 'onClick'");
    target.ivCompany = (ImageView) finder.castView(view, R.id.ivCompany, "field 'ivCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind, in the same order; the click listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivRoadPermit = null;
    target.ivBusinessLicense = null;
    target.ivIdCard = null;
    target.ivIdCardRoll = null;
    target.ivIdCardInHand = null;
    target.ivCard = null;
    target.ivCompany = null;
  }
}
