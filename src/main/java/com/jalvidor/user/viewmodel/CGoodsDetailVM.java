/*
 * Loads and shows one goods record and lets the user delete it. getGoodsData fetches the record by
 * the base goods_id, stamps this screen's pub_type, order_id and status onto it, then shows the
 * data view and refreshes the view with it. delete calls the delete endpoint, and on success it
 * closes the dialog, shows a toast and opens MainActivity with a COMMITSUCCESS extra.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.view.activity.BaseGoodsDetailActivity;
import com.jalvidor.common.viewmodel.BaseGoodsDetailVM;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.MainActivity;

public class CGoodsDetailVM extends BaseGoodsDetailVM<BaseGoodsDetailActivity> {
    /**
     * status and pub_type are copied into the loaded bean inside the success callback, so they
     * must be set before the reply arrives.
     */
    public int status;
    public int pub_type;

    @Override
    public void onBindView(@NonNull BaseGoodsDetailActivity view) {
        super.onBindView(view);

        getGoodsData();
    }

    @Override
    public void getGoodsData() {
        Net.get().origininfo(goods_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                projectDetailBean = (ProjectDetailBean) event.getNetResult();

                // These three assignments replace whatever the server returned for the same fields
                // with this screen's values.
                projectDetailBean.pub_type = pub_type;
                projectDetailBean.order_id = order_id;
                projectDetailBean.status = status;
                getView().showDataView();
                getView().refreshData(projectDetailBean, "app_qrcode_3pl");

            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                getView().showErrorView();
                return false;
            }
        });

    }


    public void delete(NormalDialog dialog) {
        Net.get().delete(goods_id).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The dialog is dismissed only on success; on failure it stays open and nothing
                // else happens.
                dialog.dismiss();
                ToastUtils.showCustomMessage("删除成功");
                Bundle bundle=new Bundle();
                // MainActivity receives the value 5 under the COMMITSUCCESS key in its bundle.
                bundle.putInt("COMMITSUCCESS",5);
                getView().readyGo(MainActivity.class,bundle);

            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }
}
