/*
 * Starts a recharge payment: binding fetches the app config into configBean, and recharge, when
 * isOil is false, asks the server for a pay order and hands the reply to rechargeSuccess. That
 * method keeps the reply in payInfoBean and routes it by payType to Alipay, WeChat Pay or a
 * bank-code screen opened for a result. getType supplies the order type sent with each request and
 * may be overridden.
 */
package com.jalvidor.common.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.ConfigBean;
import com.jalvidor.common.bean.PayInfoBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseRechargeActivity;
import com.jalvidor.common.view.activity.GPayBankCodeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRechargeVM<T extends BaseRechargeActivity> extends AbstractViewModel<T> {
    public ConfigBean configBean;
    public boolean isOil;
    protected PayInfoBean payInfoBean;

    @Override
    public void onBindView(@NonNull T t) {
        super.onBindView(t);
        // configBean stays null until this asynchronous request succeeds, so code reading it right
        // after binding may see null.
        getConfig();
    }

    /**
     * 用户充值请求
     *
     * @param amount
     * @param payType
     */
    public void recharge(String amount, final int payType, final String cardId, int bank_type) {
        if (isOil) {
        } else {
            // The order type from getType (2 unless overridden), pay type, amount, card id and
            // bank type go to the server, with the progress indicator tied to the view.
            NetCommon.get().apppayorder(getType(), payType, amount + "", cardId, bank_type).showProgress(getView()).execute(new OnABNetEventListener() {
                @Override
                public boolean netRequestFail(ABNetEvent event) {
                    return false;
                }

                @Override
                public void netRequestSuccess(ABNetEvent event) {
                    rechargeSuccess(event, payType,cardId);
                }
            });
        }
    }

    public void request(){

    }
    public int getType(){

        return 2;
    }

    /**
     * 我的银行卡
     */
    public void mybank() {

    }

    public void rechargeSuccess(ABNetEvent event, int payType,String cardId) {
        payInfoBean = (PayInfoBean) event.getNetResult();
        // payType 1 passes the raw pay data string to Alipay, 2 parses it as JSON for WeChat Pay,
        // 3 needs a trade number, and any other value does nothing.
        if (payType == 1) {
            getView().getAlipay().pay(payInfoBean.getPaydata());
        } else if (payType == 2) {
            try {
                // All seven keys must be present; a missing key or malformed JSON throws
                // JSONException, which is only printed, so no payment starts.
                JSONObject wxPayObj = new JSONObject(payInfoBean.getPaydata());
                getView().getWeixinPay().pay(wxPayObj.getString("appid"), wxPayObj.getString("partnerid"),
                        wxPayObj.getString("prepayid"),
                        wxPayObj.getString("package"),
                        wxPayObj.getString("noncestr"),
                        wxPayObj.getString("timestamp"),
                        wxPayObj.getString("sign"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if(payType==3){
            if(payInfoBean!=null&& !TextUtils.isEmpty(payInfoBean.getTrade_no())){
                Bundle bundle = new Bundle();
                bundle.putInt("client_type", 2);
                bundle.putString("card_id",cardId);
                bundle.putString("trade_no", payInfoBean.getTrade_no());
                // Request code 193 marks this launch in the activity's result handling; the bundle
                // carries client type 2, the card id and the trade number.
                getView().readyGoForResult(GPayBankCodeActivity.class, 193, bundle);

            }

        }
    }

    public void getConfig(){
        NetCommon.get().getConfig().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }

            @Override
            public void netRequestSuccess(ABNetEvent event) {
                configBean = (ConfigBean) event.getNetResult();

            }
        });
    }

}
