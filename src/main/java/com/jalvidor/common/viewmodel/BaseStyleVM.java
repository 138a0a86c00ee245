/*
 * Base view model for style activities; onBindView only calls the parent, so subclasses supply any
 * behavior.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseStyleActivity;

/**
 * Activity的ViewModel类
 *
 */
public class BaseStyleVM<T extends BaseStyleActivity> extends AbstractViewModel<T> {

    /**
     * 默认的生命周期:控件绑定自动调用
     *
     * @param data 绑定的界面
     */
    @Override
    public void onBindView(@NonNull T data) {
        super.onBindView(data);
    }
}
