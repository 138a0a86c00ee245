/*
 * Checks whether a phone number is already registered and lets BaseRegistStep1Activity continue
 * only when the answer suits its mode. The number is stored under PHONE_NUM and set as header
 * phone before the isreg request, which shows a progress view.
 */
package com.jalvidor.user.viewmodel;

import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.IsRegist;
import com.jalvidor.common.bean.LoginRequestCommonBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseRegistStep1Activity;
import com.jalvidor.common.viewmodel.BaseLoginVM;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;

/**
 * Function：注册第一步
 */

public class GRegisterVM extends BaseLoginVM<BaseRegistStep1Activity> {

    @Override
    public void isreg(String unick) {
        LoginRequestCommonBean commonBean = LoginRequestCommonBean.getFromDache(getView());
        SPUtils.put("PHONE_NUM", unick);
        NetCommon.NetInstance.setHeaderPhone(unick);
        Net.get().isreg(
                commonBean.getImei(),
                commonBean.getBrand(),
                commonBean.getOstype(),
                commonBean.getOsversion(),
                commonBean.getSp_type(),
                commonBean.getNetworktype(),
                commonBean.getMaptype(),
                commonBean.getChannel(),
                commonBean.getCity(),
                commonBean.getLng(),
                commonBean.getLat(),
                unick
        ).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // A failed check returns false and never calls goNext.
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                IsRegist isRegist = (IsRegist) event.getNetResult();
                // type 2 needs an existing account and any other type needs a new one. Any isreg
                // value other than 0 counts as registered. For example, type 2 with isreg 0 shows
                // phone_noregist, while type 1 with isreg 0 calls goNext.
                if (getView().type == 2) {
                    if (isRegist.getIsreg() == 0) {//0 未注册
                        ToastUtils.showCustomMessage(R.string.phone_noregist);
                    } else {
                        getView().goNext();
                    }
                } else {
                    if (isRegist.getIsreg() == 0) {//0 未注册
                        getView().goNext();
                    } else {
                        ToastUtils.showCustomMessage(R.string.phone_isregist);
                    }
                }
            }
        });
    }
}
