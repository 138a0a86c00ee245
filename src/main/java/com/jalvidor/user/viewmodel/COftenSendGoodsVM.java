/*
 * Fills the often-sent goods screen on bind with nine blank OftenSendBean entries and hands them
 * to refreshData. setIsRefresh only stores a flag that nothing in the shown code reads.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.bean.OftenSendBean;
import com.jalvidor.user.view.activity.COftenSendGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class COftenSendGoodsVM extends AbstractViewModel<COftenSendGoodsActivity> {
    public boolean isNoMore;
    private List<OftenSendBean> oftenSendList = new ArrayList<>();
    private boolean isRefresh = true;

    @Override
    public void onBindView(@NonNull COftenSendGoodsActivity view) {
        super.onBindView(view);
        getOftenSendData();
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void  getOftenSendData(){
        // Clearing first means each call shows exactly nine entries, not a growing list.
        oftenSendList.clear();
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        oftenSendList.add(new OftenSendBean());
        getView().refreshData(oftenSendList);
    }
}
