/*
 * Fetches the list of goods names when the screen binds. Each name is wrapped in a GoodsTypeBean
 * and the result is passed to the view's loadlowTag. The names are also kept in goodsNames, which
 * stays an empty list if the request fails.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.user.bean.GoodsTypeBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CGoodsInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class CGoodsInfoVM extends AbstractViewModel<CGoodsInfoActivity> {
    private List<String> goodsNames = new ArrayList<>();


    @Override
    public void onBindView(@NonNull CGoodsInfoActivity view) {
        super.onBindView(view);
        loadGoodsNames();
    }

    private void loadGoodsNames() {
        Net.get().goodsName().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The result is cast to a list of strings with no check, so the reply is assumed
                // to carry string items.
                CommonList<String> goodsTypeBeans = (CommonList<String>) event.getNetResult();
                goodsNames = goodsTypeBeans.getList();
                getView().loadlowTag(toGoodsTypes(goodsNames));
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * Example: ["steel","coal"] becomes two GoodsTypeBean objects named "steel" and "coal", in the
     * same order.
     */
    private List<GoodsTypeBean> toGoodsTypes(List<String> goodsNames) {
        List<GoodsTypeBean> rets = new ArrayList<>();

        for (int i = 0; i < goodsNames.size(); i++) {
            GoodsTypeBean bean = new GoodsTypeBean();
            bean.setName(goodsNames.get(i));
            rets.add(bean);
        }

        return rets;
    }
}
