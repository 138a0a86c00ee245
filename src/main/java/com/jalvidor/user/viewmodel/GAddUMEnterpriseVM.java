package com.jalvidor.user.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GAddUMEnterpriseActivity;

/**
 * The screen for adding enterprise staff asks its view model for nothing; it only binds through the
 * base class.
 */
public class GAddUMEnterpriseVM extends AbstractViewModel<GAddUMEnterpriseActivity> {
}
