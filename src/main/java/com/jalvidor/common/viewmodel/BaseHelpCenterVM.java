/*
 * View model typed to BaseHelpCenterActivity that adds no behaviour of its own to
 * AbstractViewModel.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseHelpCenterActivity;

public class BaseHelpCenterVM<T extends BaseHelpCenterActivity> extends AbstractViewModel<T> {
}
