/*
 * Base view model for a message screen that calls the empty getData hook as soon as a view is
 * bound; messageCenterList starts empty and holds MessageBean items for subclasses.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.view.activity.BaseMessageCenterActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageCenterVM<T extends BaseMessageCenterActivity> extends AbstractViewModel<T> {
    protected List<MessageBean> messageCenterList = new ArrayList<>();


    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        getData();
    }

    public void getData(){
    }
}
