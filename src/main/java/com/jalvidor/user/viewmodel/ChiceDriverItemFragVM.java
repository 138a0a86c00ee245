/*
 * Backs one tab of a paged driver list that can be filtered by truck type, truck length and
 * region. onCreate reads the contract type, onBindView resets the paging action, and loadFirstData
 * sends the public filter fields to carOfferList. Refreshed, appended or empty results are pushed
 * to the fragment. getTruckType and getTrucklen fetch the filter options and open the matching
 * popup on success. addcarrier assigns a driver to a project, then caches the updated bean and
 * calls goTo.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.DriverBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.ChiceDriverItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ChiceDriverItemFragVM extends AbstractViewModel<ChiceDriverItemFragment> {
    PageSign pageSign=new PageSign();
    /**
     * Filled from the server by getTruckType and getTrucklen and shown in the fragment's popups.
     */
    public List<String> truckTypeData=new ArrayList<>();
    public List<String> truckLenData=new ArrayList<>();
    /**
     * Filter values are public and set from the fragment; loadFirstData sends them as they stand,
     * nulls included.
     */
    public String truck_type,truck_len,province,city,district,searchName;
    public String from_city,from_lng,from_lat;
    public int contractType;
    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull ChiceDriverItemFragment chiceDriverItemFragment) {
        super.onBindView(chiceDriverItemFragment);
        setAction(0);
    }

    public void loadFirstData()
    {
        // Unlike the agent tab, no reset happens here: the current pageSign.page and the current
        // filters are used together.
        loadData(pageSign.page,truck_type,truck_len,contractType,province,city,district,searchName);
    }

    @Override
    public void onCreate(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {
        super.onCreate(args, savedInstanceState);
        // When the fragment comes from ChoiceDriverVM.createFragment, this value is 1 or 2.
        contractType=args.getInt("contract_type");
    }

    public void loadData(int page,String truck_type,String truck_len,int contractType,String province,String city,String district,String searchName) {
        // carOfferList receives every filter plus a trailing null argument; the shared pageSign
        // goes to the callback.
        Net.get().carOfferList(page,truck_type,truck_len,contractType,province,city,district,searchName,null).execute(new ABRefreshAndLoadNetCallBack<DriverBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<DriverBean> data) {
                getView().refreshData(data.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<DriverBean> data) {
                getView().moreData(data.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                // The refresh is ended before the empty view is shown so the list leaves its
                // refreshing state.
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent event) {
                return false;
            }

        });
    }
    public void addcarrier(final ProjectDetailBean projectBean, final String carrier_id, final String driver_phone)
    {
        Net.get().addcarrier(projectBean.goods_id,carrier_id,driver_phone).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                    projectBean.driver_id=driver_phone;
                    // disp_type is 1 on this path, where the agent flow in
                    // ChiceAgentItemFragmentVM sets 2; the bean is then cached under
                    // "ProjectDetailBean" before goTo.
                    projectBean.disp_type=1;
                    DataCache.saveDirect("ProjectDetailBean",projectBean);
                    getView().goTo();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }
    public List<CityBean> getCityData() {
       List<CityBean> cityBeans=new ArrayList<>();
        cityBeans= ObtainAddress.getProvinceAndCity();
        return cityBeans;
    }
    @SuppressWarnings("unchecked")
    public void getTruckType() {
        Net.get().truckType().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // getNetResult is untyped, hence the unchecked cast to CommonList<String>.
                CommonList<String> result=(CommonList<String>) event.getNetResult();
                truckTypeData=result.getList();
                getView().showDataView();
                // The popup opens only after the list arrives, so each call makes a fresh request
                // and refreshes truckTypeData.
                getView().showCarTypePopuWindow(truckTypeData);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // On failure the error view is shown and no popup opens.
                getView().showErrorView();
                return false;
            }
        });
    }
    @SuppressWarnings("unchecked")
    public List<String> getTrucklen() {
        // Callers receive the lengths through truckLenData and showCarLenPopuWindow once the
        // request succeeds.
        Net.get().trucklen().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                CommonList<String> result=(CommonList<String>) event.getNetResult();
                truckLenData=result.getList();
                getView().showDataView();
                getView().showCarLenPopuWindow(truckLenData);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                getView().showErrorView();
                return false;
            }
        });
        return null;
    }
}
