/*
 * Binds the agent screen's layout views to the activity's fields and routes their clicks to its
 * onClick. bind looks up each view by id, casts it to the field's type and assigns it. Eight of
 * the views also get a debounced click listener. The three text inputs are only assigned. unbind
 * reverses the field assignments, so bind must run before any field is used.
 */
package com.jalvidor.user.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class GAddUMAgent2Activity$$ViewBinder<T extends GAddUMAgent2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is missing from the layout, and the message names the
   * field. A layout change that drops one of these ids therefore fails here at bind time, not
   * later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is held in a local so that the same instance receives both the field assignment and
    // the click listener.
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once. Every listener here forwards to the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemPlace, "field 'itemPlace' and method 'onClick'");
    target.itemPlace = finder.castView(view, R.id.itemPlace, "field 'itemPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBusinessLicence, "field 'ivBusinessLicence' and method 'onClick'");
    target.ivBusinessLicence = finder.castView(view, R.id.ivBusinessLicence, "field 'ivBusinessLicence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text inputs get no listener; their contents are read only when the form is
    // submitted.
    target.etRealName = finder.castView((View) finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'"), R.id.etRealName, "field 'etRealName'");
    target.etAgentName = finder.castView((View) finder.findRequiredView(source, R.id.etAgentName, "field 'etAgentName'"), R.id.etAgentName, "field 'etAgentName'");
    target.agentAddress = finder.castView((View) finder.findRequiredView(source, R.id.agentAddress, "field 'agentAddress'"), R.id.agentAddress, "field 'agentAddress'");
    view = finder.findRequiredView(source, R.id.cbVehicleTeam, "field 'cbVehicleTeam' and method 'onClick'");
    target.cbVehicleTeam = finder.castView(view, R.id.cbVehicleTeam, "field 'cbVehicleTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbAgent, "field 'cbAgent' and method 'onClick'");
    target.cbAgent = finder.castView(view, R.id.cbAgent, "field 'cbAgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbLogisticsCompany, "field 'cbLogisticsCompany' and method 'onClick'");
    target.cbLogisticsCompany = finder.castView(view, R.id.cbLogisticsCompany, "field 'cbLogisticsCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBusinessCard, "field 'ivBusinessCard' and method 'onClick'");
    target.ivBusinessCard = finder.castView(view, R.id.ivBusinessCard, "field 'ivBusinessCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all eleven bound fields so the activity stops referencing its views. The listeners set
   * in bind remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvAdd = null;
    target.itemPlace = null;
    target.ivHead = null;
    target.ivBusinessLicence = null;
    target.etRealName = null;
    target.etAgentName = null;
    target.agentAddress = null;
    target.cbVehicleTeam = null;
    target.cbAgent = null;
    target.cbLogisticsCompany = null;
    target.ivBusinessCard = null;
  }
}
