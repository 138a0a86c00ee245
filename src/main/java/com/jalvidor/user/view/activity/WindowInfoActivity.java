/*
 * Names the view model class, and BaseWindowInfoActivity builds and runs the window with it.
 */
package com.jalvidor.user.view.activity;

import com.jalvidor.common.view.activity.BaseWindowInfoActivity;
import com.jalvidor.user.viewmodel.WindowInfoVM;

/**
 * In-app push window, started by PushReceiver with type 1; the window itself lives in the base
 * class.
 */
public class WindowInfoActivity extends BaseWindowInfoActivity<WindowInfoVM> {

    @Override
    public Class<WindowInfoVM> getViewModelClass() {
        return WindowInfoVM.class;
    }
}
