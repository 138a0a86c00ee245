/*
 * Concrete view model bound to a BaseGuideActivity that adds nothing to AbstractViewModel.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseGuideActivity;

public class BaseGuideVM<T extends BaseGuideActivity> extends AbstractViewModel<T> {

}
