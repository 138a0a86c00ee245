/*
 * Preview-map view model that adds nothing to its base class beyond declaring itself a
 * driving-route result listener.
 */
package com.jalvidor.user.viewmodel;

import com.jalvidor.common.interfaces.OnMyGetDrivingRouteResultListener;
import com.jalvidor.common.view.activity.BaseShowPreviewMapActivity;
import com.jalvidor.common.viewmodel.BaseShowPreviewMapVM;

public class CShowPreviewMapVM extends BaseShowPreviewMapVM<BaseShowPreviewMapActivity> implements OnMyGetDrivingRouteResultListener {


}
