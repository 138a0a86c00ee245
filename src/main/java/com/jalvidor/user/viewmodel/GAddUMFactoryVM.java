package com.jalvidor.user.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GAddUMFactoryActivity;

/**
 * The screen for adding a factory shows only its title; it only binds through the base class.
 */
public class GAddUMFactoryVM extends AbstractViewModel<GAddUMFactoryActivity> {
}
