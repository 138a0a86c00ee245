/*
 * Supports the screen that completes an order's loading and unloading addresses. On bind the view
 * sets itself up, and the three-level area lists load on a pool thread. Map suggestions are turned
 * into an adapter for the view's input tips. editAddr filters both address adapters into the
 * view's projectDetailBean, validates the pair, and only then sends them. It returns the bean as
 * the activity result and posts event 10004.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.jalvidor.common.bean.AreaDatasBean;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.utils.ShareMethodUtils;
import com.jalvidor.user.view.activity.ZPerfectAddrressActivity;

import java.util.ArrayList;
import java.util.List;

public class ZPerfectAddrressVM extends AbstractViewModel<ZPerfectAddrressActivity> {

    /**
     * The three nested levels of area choices. They are assigned on a pool thread, so until that
     * finishes they are still the initial empty lists.
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayAdapter<String> tipAdapter;
    private List<String> addressKeys = new ArrayList<>();

    @Override
    public void onBindView(@NonNull ZPerfectAddrressActivity view) {
        super.onBindView(view);
        getView().initData();
        // Area data is read off the main thread. initData has already run and does not wait for
        // it.
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                loadAreaData();
            }
        });
    }


    /**
     * Rebuilds the tips from scratch on each call. Null entries and entries without a point are
     * skipped. Each kept entry is added to the view's tipList and its key to addressKeys in the
     * same step, so dropdown position n matches tipList entry n.
     */
    public void getInputtips(List<ABSuggestionInfo> list) {
        // Callers must pass a non-empty list, because the first entry is read for logging before
        // anything else.
        Log.d("zheng", "getCity" + list.get(0).getCity());
        Log.d("zheng", "getDistrict" + list.get(0).getDistrict());
        Log.d("zheng", "getKey" + list.get(0).getKey());
        Log.d("zheng", "getUid" + list.get(0).getUid());
        addressKeys.clear();

        this.getView().tipList.clear();
        for (ABSuggestionInfo tipInfo : list) {
            if (tipInfo != null && tipInfo.getPt() != null && !"0.0".equals(tipInfo.getPt().latitude)) {
                this.getView().tipList.add(tipInfo);
                addressKeys.add(tipInfo.getKey());
            }
        }
        // A new adapter is built on every call, over the addressKeys list that was just refilled.
        tipAdapter = new ArrayAdapter<>(getView(), R.layout.item_add_address, R.id.addressTv, addressKeys);
        this.getView().getInputtips(tipAdapter);
    }

    private void loadAreaData() {
        //选择地址初始化
        AreaDatasBean areaDatasBean = ShareMethodUtils.getAreaData();
        options1Items = areaDatasBean.getOptions1Items();
        options2Items = areaDatasBean.getOptions2Items();
        options3Items = areaDatasBean.getOptions3Items();
    }


    /**
     * Stops at the first stage that fails. First commonJude filters and stores both sides. Then
     * JudgeUtil checks the stored lists, and any non-empty message is shown in a dialog. Only then
     * is the request sent with the rebuilt from_infos and to_infos values.
     */
    public void editAddr() {
        if (commonJude()) {

            String msg = JudgeUtil.judgeAddrInfo(getView().projectDetailBean.from_info, getView().projectDetailBean.to_info);
            if (!TextUtils.isEmpty(msg)) {
                DialogUtils.showSingleInfoDialog(getView(), msg, null);
            } else {
                Net.get().addAddr(getView().projectDetailBean.goods_id, getView().projectDetailBean.from_infos, getView().projectDetailBean.to_infos).showProgress(getView()).execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("保存成功");
                        Intent intent = new Intent();
                        // The saved bean goes back under the key "bean" with RESULT_OK. setResult
                        // runs before finishActivity so the result is in place when the screen
                        // closes.
                        intent.putExtra("bean", getView().projectDetailBean);
                        ZPerfectAddrressVM.this.getView().setResult(Activity.RESULT_OK, intent);
                        ActivityManager.getAppManager().finishActivity();
                        ABEvent abEvent = new ABEvent();
                        abEvent.what = 10004;
                        ABEventBusManager.instance.post(abEvent);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Returns the address check's result unchanged.
     */
    public boolean commonJude() {
        //判断装卸货地址
        if (!judgeFromToAddr())
            return false;

        return true;
    }

    /**
     * Changes are kept even when it returns false. If loading entries pass but unloading ones are
     * empty, the bean and the from adapter already hold the filtered loading list.
     */
    public boolean judgeFromToAddr() {
        //过虑并判断装货地址
        List<ProjectDetailBean.FromInfoBean> fromDatas = new ArrayList<>();
        // The helper gets a fresh list and its return value replaces it. Only the loading side
        // passes the extra false flag.
        fromDatas = JudgeUtil.getFromInfoBean(fromDatas, getView().fromAddrAdapter, false);
        if (fromDatas.size() <= 0) {
            ToastUtils.showCustomMessage("请完善装货信息");
            return false;
        } else {
            getView().projectDetailBean.from_info = fromDatas;
            // Writing the filtered list back to the adapter drops incomplete rows from the screen.
            // from_infos is rebuilt from the same list, so the value sent matches what is shown.
            getView().fromAddrAdapter.setDatas(fromDatas);
            getView().projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(getView().projectDetailBean, fromDatas);
        }
        //过虑并判断卸货地址
        List<ProjectDetailBean.ToInfoBean> toDatas = new ArrayList<>();
        toDatas = JudgeUtil.getToInfoBean(toDatas, getView().toAddrAdapter);
        if (toDatas.size() <= 0) {
            ToastUtils.showCustomMessage("请完善卸货信息");
            return false;
        } else {
            getView().projectDetailBean.to_info = toDatas;
            getView().toAddrAdapter.setDatas(toDatas);
            getView().projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(getView().projectDetailBean, toDatas);
        }
        return true;
    }
}
