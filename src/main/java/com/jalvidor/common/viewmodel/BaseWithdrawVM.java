/*
 * Base for withdrawal screens. On binding it fetches the withdrawal rules and hands their list to
 * the view, while bank card loading and the withdrawal itself are empty hooks for subclasses.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseWithdrawActivity;

public abstract class BaseWithdrawVM<T extends BaseLibActivity> extends AbstractViewModel<T> {


    public void getBankCarList() {
    }


    @Override
    public void onBindView(@NonNull T data) {
        super.onBindView(data);
        // The rules are requested again each time a view is bound.
        withDrawRule();
    }

    /**
     * 提现全局参数与规则
     */
    public void withDrawRule() {
        NetCommon.get().withDrawRule("2")
                .execute(new OnABNetEventListener() {
                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }

                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        // The bound view is cast to BaseWithdrawActivity, so subclasses must bind
                        // that activity type even though T only requires BaseLibActivity.
                        CommonList list= (CommonList) event.getNetResult();
                        ((BaseWithdrawActivity) getView()).refreshDrawTypeView(list.getList());

                    }
                });
    }

    /**
     * 提现
     *
     * @param money      金额
     * @param passWord   密码
     * @param bankCardId 银行卡id
     * @param remark     备注信息
     */
    public void withdraw(String money, String bankCardId, String passWord, String remark) {
    }
}
