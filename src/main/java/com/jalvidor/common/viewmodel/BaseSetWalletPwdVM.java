/*
 * Gives wallet-password screens two overridable hooks, one to reset the password from old, new and
 * confirmation values and one to fetch a member's wallet data; both do nothing here.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

public abstract class BaseSetWalletPwdVM<T extends BaseLibActivity> extends AbstractViewModel<T> {

    /**
     * 重置钱包密码
     *
     * @param oldPwd
     * @param newPwd
     * @param confirmPwd
     */
    public void resetPwd(String oldPwd, String newPwd, String confirmPwd) {

    }

    /**
     * 请求钱包数据
     *
     * @param memberId
     */
    public void getWalletNetData(String memberId) {

    }
}
