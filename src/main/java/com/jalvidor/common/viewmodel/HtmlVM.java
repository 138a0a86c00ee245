package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.HtmlActivity;

/**
 * H5 ViewModel
 */
public class HtmlVM extends AbstractViewModel<HtmlActivity> {

}
