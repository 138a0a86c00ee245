/*
 * Base view model for a saved-address list. On bind it prepares one delete-confirmation dialog and
 * loads data through the request hook with action 0. delOneAddress shows that dialog: cancel
 * dismisses it and reloads with action 0, while confirm hands the value to the delAddress hook.
 */
package com.jalvidor.common.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.BaseOftenAddressActivity;

public abstract class BaseOftenAddressVM<T extends BaseOftenAddressActivity> extends AbstractViewModel<T> {
    /**
     * Shared by setAction and loadDatas; every request reuses this one object and only its action
     * changes.
     */
    PageSign pageSign = new PageSign();
    protected NormalDialog delDailog;

    public void setAction(int action) {
        this.pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        // The dialog is built only when a view is present, and delOneAddress uses it, so
        // delOneAddress must come after a bind with a view.
        if (getView() != null) {
            delDailog = DialogUtils.showDoubleNoTitleDialog(getView(), "你确定删除该条常发地址吗?");
            delDailog.contentTextSize(15);
        }
        loadDatas(0);
    }

    /**
     * Sets the action, then passes the shared pageSign to the request hook.
     */
    public void loadDatas(int action) {
        pageSign.setAction(action);
        request(pageSign);
    }

    public void request(PageSign pageSign) {
    }

    public void delAddress(String id) {
    }

    /**
     * The listeners are set again on every call, replacing the previous ones. The confirm button
     * only calls delAddress, so the dialog stays open unless that code closes it.
     */
    public void delOneAddress(final String address) {
        delDailog.show();
        delDailog.setOnBtnClickL(new OnBtnClickL() {
                                     @Override
                                     public void onBtnClick() {
                                         delDailog.dismiss();
                                         // Cancelling still reloads the data with action 0.
                                         loadDatas(0);
                                     }
                                 },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        delAddress(address);
                    }
                });

    }

}
