/*
 * Generated ButterKnife binder for GAddUMDriver2Activity. bind looks up ten views by id in the
 * source, casts each to its field type and stores it on the target. For nine of them it also
 * attaches a click listener that forwards to target.onClick. unbind clears the same ten fields, so
 * the activity holds no view references after it runs.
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

public class GAddUMDriver2Activity$$ViewBinder<T extends GAddUMDriver2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails at bind time with the quoted
   * description if the id is absent from the layout. castView then checks that the view matches
   * the field type. Every listener here calls the same target.onClick, which tells the views apart
   * by id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one View local is reused for every lookup. It only has to live long enough to receive
    // its listener before the next lookup overwrites it.
    view = (View) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = (ImageView) finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the add button or an
    // image does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivDrivingLicence, "field 'ivDrivingLicence' and method 'onClick'");
    target.ivDrivingLicence = (ImageView) finder.castView(view, R.id.ivDrivingLicence, "field 'ivDrivingLicence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivDriverLicence, "field 'ivDriverLicence' and method 'onClick'");
    target.ivDriverLicence = (ImageView) finder.castView(view, R.id.ivDriverLicence, "field 'ivDriverLicence'");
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
    view = (View) finder.findRequiredView(source, R.id.carInfo, "field 'carInfo' and method 'onClick'");
    target.carInfo = (ItemView) finder.castView(view, R.id.carInfo, "field 'carInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etRealName is bound as a field only. It is read in submit and gets no click handler.
    target.etRealName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'"), R.id.etRealName, "field 'etRealName'");
    view = (View) finder.findRequiredView(source, R.id.cbMyVehicle, "field 'cbMyVehicle' and method 'onClick'");
    target.cbMyVehicle = (CheckBox) finder.castView(view, R.id.cbMyVehicle, "field 'cbMyVehicle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cbLongTermTransfer, "field 'cbLongTermTransfer' and method 'onClick'");
    target.cbLongTermTransfer = (CheckBox) finder.castView(view, R.id.cbLongTermTransfer, "field 'cbLongTermTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id and field name are spelled cbShotrTermTransfer here and in the activity. They must
    // keep matching the layout id exactly.
    view = (View) finder.findRequiredView(source, R.id.cbShotrTermTransfer, "field 'cbShotrTermTransfer' and method 'onClick'");
    target.cbShotrTermTransfer = (CheckBox) finder.castView(view, R.id.cbShotrTermTransfer, "field 'cbShotrTermTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvPlateNo, "field 'tvPlateNo' and method 'onClick'");
    target.tvPlateNo = (TextView) finder.castView(view, R.id.tvPlateNo, "field 'tvPlateNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets all ten fields to null, the same set that bind filled, including etRealName, which has no
   * listener.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.ivDrivingLicence = null;
    target.ivDriverLicence = null;
    target.tvAdd = null;
    target.carInfo = null;
    target.etRealName = null;
    target.cbMyVehicle = null;
    target.cbLongTermTransfer = null;
    target.cbShotrTermTransfer = null;
    target.tvPlateNo = null;
  }
}
