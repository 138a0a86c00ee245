/*
 * Drives the screen that completes a shipment's details. On bind it reads two string arrays for
 * the pay and appointment choices, refreshes the project bean from the server when a goods id is
 * known, and builds the three-level province, city and district lists on a worker thread. Later
 * calls from the view feed address suggestions into a list adapter, sort the loading and unloading
 * points and recompute distance, upload the addresses before moving to the check screen, and split
 * the four quote amounts between the two payer sides. Most state lives in the view's
 * projectDetailBean, which this class reads, edits and replaces.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.view.activity.CPerfectInfoActivity;
import com.jalvidor.user.view.activity.CheckInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class CPerfectInfoVM extends AbstractViewModel<CPerfectInfoActivity> {

    public String[] prepayTypeArr;
    public String[] appointTypeArr;
    private ArrayAdapter<String> adapter;
    /**
     * Kept index-aligned with the view's tipList, since both are filled together in one loop. The
     * adapter shows addressKeys, so row i of the suggestion list names the point at tipList
     * position i.
     */
    private List<String> addressKeys = new ArrayList<>();
    /**
     * Kept across binds, so a later bind whose bean has no goods id can still reload the same
     * goods.
     */
    public String goodsId;
    /**
     * Holds province beans. options2Items holds each province's city names at the same index, and
     * options3Items holds each city's district names at [province][city]. buildAreaOptions swaps
     * all three as a set on the main thread and does not edit them in place.
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * The four amounts below are inputs for setPayee, which copies them into either the
     * shipper-paid or the driver-paid fields of the bean.
     */
    public float prepay_cash; //预付现金
    public float prepay_oilcard; //预付油卡
    public float final_cash; //尾款现金
    public float final_oilcard; //尾款油卡


    @Override
    public void onBindView(@NonNull CPerfectInfoActivity view) {
        super.onBindView(view);
        prepayTypeArr = getView().getResources().getStringArray(R.array.pay_type);
        appointTypeArr = getView().getResources().getStringArray(R.array.appoint_type);

        // A goods id on the bean takes priority and is remembered in goodsId. Only when neither
        // source has an id does the view initialise without a server refresh.
        if (getView().projectDetailBean != null && !TextUtils.isEmpty(getView().projectDetailBean.goods_id)) {
            goodsId = getView().projectDetailBean.goods_id;
            getOrigininfo(getView().projectDetailBean.goods_id);
        } else if (!TextUtils.isEmpty(goodsId)) {//否则使用原来的goodsId
            getOrigininfo(goodsId);
        } else {
            getView().initData();
        }
        // Runs on every bind, whichever branch ran above.
        loadAreas();
    }

    public void getOrigininfo(String goodsId) {
        //请求项目详情信息
        Net.get().origininfo(goodsId).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ProjectDetailBean projectDetailBean = (ProjectDetailBean) event.getNetResult();

                // The fresh server bean replaces the view's bean, so ids and quote values chosen
                // on earlier screens are copied over first or they would be lost. Nothing is
                // copied when the view holds no bean.
                if (getView().projectDetailBean != null) {
                    if (!TextUtils.isEmpty(getView().projectDetailBean.driver_id)) {
                        projectDetailBean.driver_id = getView().projectDetailBean.driver_id;
                    }

                    if (!TextUtils.isEmpty(getView().projectDetailBean.agent_id)) {
                        projectDetailBean.agent_id = getView().projectDetailBean.agent_id;
                    }

                    if (!TextUtils.isEmpty(getView().projectDetailBean.tender_id)) {
                        projectDetailBean.tender_id = getView().projectDetailBean.tender_id;
                    }

                    //赋值过去 时间 总运费
                    projectDetailBean.qoute_price = getView().projectDetailBean.qoute_price;
                    projectDetailBean.qoute_times = getView().projectDetailBean.qoute_times;

                    //disp_type 不为1时沿用原来的选择
                    if (projectDetailBean.disp_type != 1) {
                        projectDetailBean.disp_type = getView().projectDetailBean.disp_type;
                    }
                }
                // The view's bean is swapped before showDataView and initData, so both read the
                // merged server data.
                getView().projectDetailBean = projectDetailBean;
                getView().showDataView();
                getView().initData();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // On failure the view shows its error state and keeps its current bean.
                getView().showErrorView();
                return false;
            }
        });
    }

    public void getInputtips(List<ABSuggestionInfo> infos) {
        // Both lists are cleared first, so each call shows only the latest suggestions, in a new
        // adapter built over addressKeys.
        addressKeys.clear();
        getView().tipList.clear();

        for (ABSuggestionInfo poi : infos) {
            // Drops suggestions that have no point or whose latitude prints as 0.0, which is a
            // latitude of exactly zero. Five results with one zero latitude give four rows.
            if (poi != null && poi.getPt() != null && !"0.0".equals(poi.getPt().latitude + "")) {
                getView().tipList.add(poi);
                addressKeys.add(poi.getKey());
            }
        }

        adapter = new ArrayAdapter<String>(getView(),
                R.layout.item_add_address, R.id.addressTv, addressKeys);

        getView().getInputtips(adapter);
    }


    private void loadAreas() {
        // The address data is read off the main thread; the finished lists are handed over on the
        // main thread, so a picker opened early sees the previous complete lists.
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                buildAreaOptions();
            }
        });
    }


    private void buildAreaOptions() {
        final List<CityBean> options1Items = ObtainAddress.getProvinceAndCityAndArea();
        final List<ArrayList<String>> options2Items = new ArrayList<>();
        final List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                // Each call builds fresh lists, so the levels are not doubled on a later bind.
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    String CityName = options1Items.get(i).getCityList().get(c).getAreaName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据,添加一个空字符串代替
                    if (options1Items.get(i).getCityList().get(c).getCityList() == null || options1Items.get(i).getCityList().get(c).getCityList().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < options1Items.get(i).getCityList().get(c).getCityList().size(); d++) {//添加该城市所有地区数据
                            City_AreaList.add(options1Items.get(i).getCityList().get(c).getCityList().get(d).getAreaName());
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
        }
        // The fields are assigned on the UI thread. An empty province list still posts three empty
        // lists, which replace any earlier ones.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CPerfectInfoVM.this.options1Items = options1Items;
                CPerfectInfoVM.this.options2Items = options2Items;
                CPerfectInfoVM.this.options3Items = options3Items;
            }
        });

    }


    public void updataAddr() {
        // Sends the bean's goods id with its from_infos and to_infos values. On failure a toast is
        // shown and the screen does not navigate.
        Net.get().addAddr(getView().projectDetailBean.goods_id,
                getView().projectDetailBean.from_infos, getView().projectDetailBean.to_infos).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ABEvent abEvent = new ABEvent();
                // An event with what 10002 is posted on the app bus before the check screen opens
                // with the bean under the ProjectDetailBean key. This screen is not finished.
                abEvent.what = 10002;
                ABEventBusManager.instance.post(abEvent);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("ProjectDetailBean", getView().projectDetailBean);
                getView().readyGo(CheckInfoActivity.class, bundle2);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                ToastUtils.showCustomMessage("装卸货地址更新出错，请重试！");
                return false;
            }
        });
    }

    /**
     * 排序装货地址并更新距离
     *
     * @param infoBeans
     * @return
     */
    public List<ProjectDetailBean.FromInfoBean> getSortFromAndDistance(List<ProjectDetailBean.FromInfoBean> infoBeans) {
        // The sorted list is stored on the bean before setDistance runs, and the bean's list, not
        // the argument, is returned.
        getView().projectDetailBean.from_info = JudgeUtil.getSortFromInfoBean(infoBeans);
        getView().setDistance();
        return getView().projectDetailBean.from_info;
    }

    public List<ProjectDetailBean.ToInfoBean> getSortToAndDistance(List<ProjectDetailBean.ToInfoBean> infos) {
        getView().projectDetailBean.to_info = JudgeUtil.getSortToInfoBean(infos);
        getView().setDistance();
        return getView().projectDetailBean.to_info;
    }

    /**
     * 2 货主付款
     * 4 司机付款
     *
     * @param who 哪个注意付款
     */
    public void setPayee(int who) {
        // Only 2 and 4 change anything; any other value leaves the bean as it is. With prepay_cash
        // 500 and who 4, the bean ends with prepay_cash 0 and prepay_cash_driver 500. Calling
        // again with 2 moves the amount back, since each branch sets both sides.
        if (who == 2) {//货主付款
            getView().projectDetailBean.prepay_cash = prepay_cash;
            getView().projectDetailBean.prepay_oilcard = prepay_oilcard;//预付油卡
            getView().projectDetailBean.prepay_cash_driver = 0;//预付现金 司机付
            getView().projectDetailBean.prepay_oilcard_driver = 0;//预付油卡 司机付

            getView().projectDetailBean.final_cash = final_cash; //尾款现金
            getView().projectDetailBean.final_oilcard = final_oilcard; //尾款油卡
            getView().projectDetailBean.final_cash_driver = 0;//尾款现金 司机付
            getView().projectDetailBean.final_oilcard_driver = 0;//尾款油卡 司机付
        }

        if (who == 4) {//司机付款
            getView().projectDetailBean.prepay_cash = 0;
            getView().projectDetailBean.prepay_oilcard = 0;//预付油卡
            getView().projectDetailBean.prepay_cash_driver = prepay_cash;//预付现金 司机付
            getView().projectDetailBean.prepay_oilcard_driver = prepay_oilcard;//预付油卡 司机付

            getView().projectDetailBean.final_cash = 0; //尾款现金
            getView().projectDetailBean.final_oilcard = 0; //尾款油卡
            getView().projectDetailBean.final_cash_driver = final_cash;//尾款现金 司机付
            getView().projectDetailBean.final_oilcard_driver = final_oilcard;//尾款油卡 司机付
        }
    }
}
