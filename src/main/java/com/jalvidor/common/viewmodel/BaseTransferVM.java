/*
 * Holds the logic for a wallet transfer screen. findUser checks a phone number with the server and
 * passes the matching client types to the view. wallettransfer sends the transfer along with this
 * side's clientType, and a successful transfer closes the screen.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.UserFindBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseTransferActivity;

public abstract class BaseTransferVM<T extends BaseTransferActivity> extends AbstractViewModel<T> {
    /**
     * Client type of the sender, sent with both requests; it defaults to 1.
     */
    public int clientType = 1;
    public boolean isOil;//是否加油交易记录

    /**
     * 发起转账
     *
     * @param fromClientType 输入电话号码对应的客户类型
     * @param toAccount      输入电话号码
     * @param password       支付密码
     * @param amount         金额
     */
    public void wallettransfer(int fromClientType, String toAccount, String password, String amount, String remark) {
        // When isOil is true, no request is made and nothing is shown.
        if (!isOil) {
            NetCommon.get().wallettransfer(clientType, fromClientType, toAccount, password, amount, remark)
                    .showProgress(getView()).execute(new OnABNetEventListener() {
                @Override
                public boolean netRequestFail(ABNetEvent event) {

                    return false;
                }

                @Override
                public void netRequestSuccess(ABNetEvent event) {
                    ToastUtils.showCustomMessage("转账成功");
                    getView().finish();
                }
            });
        }
    }

    /**
     * 用户核实
     *
     * @param account 手机号
     */
    public void findUser(String account) {
        NetCommon.get().findUser(account, clientType + "").showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // Every failure shows the toast and clears the name. Only NO_MORE_DATA also clears
                // the client type choice and reports the failure as handled.
                ToastUtils.showCustomMessage("该手机号不是本平台司机账号");
                getView().tv_userName.setText("");
                boolean result = false;
                if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                    getView().updateChoiceClientType(null);
                    result = true;
                }
                return result;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                UserFindBean net = (UserFindBean) event.getNetResult();
                // An empty list leaves the view unchanged; otherwise the view receives the whole
                // list on each pass of the loop.
                if (net.getList().size() > 0) {
                    for (int i = 0; i < net.getList().size(); i++) {
                        getView().updateChoiceClientType(net.getList());
                    }
                }
            }
        });
    }
}
