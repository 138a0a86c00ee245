/*
 * Shows the current guarantee deposit and asks for its refund through two independent requests.
 * Neither request keeps any state in the view model. The deposit is loaded when a
 * GGuaranteeMoneyActivity binds, and its value goes straight to setNetData. commitDepositBackData
 * only shows a toast on success. Both requests return false on failure and change nothing on
 * screen.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.view.activity.BaseGuaranteeMoneyActivity;
import com.jalvidor.common.viewmodel.BaseGuaranteeMoneyVM;
import com.jalvidor.user.bean.GuaranteeMoneyBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GGuaranteeMoneyActivity;

public class GGuaranteeMoneyVM extends BaseGuaranteeMoneyVM<BaseGuaranteeMoneyActivity> {

    /**
     * The parameter type differs from the base class's type parameter, so this overloads the
     * inherited onBindView rather than overriding it. It runs only when the caller's static
     * argument type is GGuaranteeMoneyActivity.
     */
    public void onBindView(@NonNull GGuaranteeMoneyActivity guaranteeMoneyActivity) {
        super.onBindView(guaranteeMoneyActivity);
        if (getView() != null) {
            //获取网络数据
            getNetData();
        }
    }
    @Override
    public void getNetData() {
        //显示保证金数量
        Net.get().getGuaranteeMoneyNum().execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                GuaranteeMoneyBean GuaranteeMoneyBean = (GuaranteeMoneyBean) netEvent.getNetResult();
                // The deposit value is passed through as the response gives it, with no
                // conversion.
                getView().setNetData(GuaranteeMoneyBean.getDeposit());
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });


    }

    public void commitDepositBackData() {
        Net.get().depositBack().execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                // A successful refund only shows a toast; the displayed deposit is not reloaded
                // here.
                ToastUtils.showCustomMessage("退还保证金成功");
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });


    }


}
