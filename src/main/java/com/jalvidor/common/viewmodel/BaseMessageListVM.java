/*
 * Base view model for a paged message list. It keeps a PageSign for paging state and one
 * MessageBean, and runs the empty loadData hook once on bind.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.bean.MessageBean;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseMessageListActivity;

public abstract class BaseMessageListVM<T extends BaseMessageListActivity> extends AbstractViewModel<T> {
    protected PageSign pageSign = new PageSign();
    public MessageBean messageBean = new MessageBean();


    /**
     * Only records the paging action in pageSign; it does not reload data itself.
     */
    public void setAction(int action) {
        this.pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        loadData();
    }

    public void loadData() {

    }

}
