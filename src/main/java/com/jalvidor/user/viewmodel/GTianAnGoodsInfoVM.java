/*
 * Fetches a list of goods names from the server each time the view binds. Each name is wrapped in
 * a GoodsTypeBean and the list is passed to the activity's loadlowTag.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.user.bean.GoodsTypeBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GTianAnGoodsInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class GTianAnGoodsInfoVM extends AbstractViewModel<GTianAnGoodsInfoActivity> {

    /**
     * Starts empty and is replaced by the server's list on each successful load.
     */
    private List<String> goodsNames = new ArrayList<>();
    @Override
    public void onBindView(@NonNull GTianAnGoodsInfoActivity view) {
        super.onBindView(view);
        // Loading starts on bind, so each bind sends a new request.
        loadGoodsNames();
    }

    private void loadGoodsNames(){
        Net.get().goodsName().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The result is cast unchecked to CommonList<String>, and its list reference is
                // kept in goodsNames.
                goodsNames = ((CommonList<String>)event.getNetResult()).getList();
                getView().loadlowTag(convertToGoodsTypes(goodsNames));
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * Wraps each name, in order, in a new GoodsTypeBean that has only its name set. An empty list
     * gives an empty result.
     */
    private List<GoodsTypeBean> convertToGoodsTypes(List<String> names){
        List<GoodsTypeBean> result = new ArrayList<>();
        for (int i = 0;i< names.size();i++){
            GoodsTypeBean bean = new GoodsTypeBean();
            bean.setName(names.get(i));
            result.add(bean);
        }
        return result;
    }


}
