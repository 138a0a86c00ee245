package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.GuideActivity;

/**
 * 程序引导页ViewModel
 */
public class GuideVM extends AbstractViewModel<GuideActivity> {

}
