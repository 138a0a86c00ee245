package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseOilRechargeActivity;

/**
 * <p>
 * 车队包干卡充值
 *
 */

public class BaseOilRechargeVM<T extends BaseOilRechargeActivity> extends AbstractViewModel<T> {
    /**
     * 我的车队包干卡卡总张数
     */
    public void getTotalNum() {
    }

    /**
     * 车队包干卡充值
     *
     * @param amount
     */
    public void recharge(String cardNum, String amount, String password) {


    }

}
