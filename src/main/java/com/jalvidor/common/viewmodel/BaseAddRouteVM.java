/*
 * Holds the origin and destination province and city for a new route, supplies province and city
 * data from ObtainAddress for pickers, and checks those fields in addLine. The four route fields
 * are public so other code can set them before addLine is called.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.BaseAddRouteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：发布线路
 */
public abstract class BaseAddRouteVM<T extends BaseAddRouteActivity> extends AbstractViewModel<T> {
    public String from_province;
    public String from_city;
    public String to_province;
    public String to_city;
    protected List<CityBean> cityData = new ArrayList<>();

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);

    }

    public List<CityBean> getCityData() {
        cityData.clear();
        // The list is replaced by ObtainAddress's result, so the clear above only empties the old
        // list; anyone still holding that earlier reference sees it empty.
        cityData =  ObtainAddress.getProvinceAndCity();
        return cityData;
    }

    /**
     * 添加物流线路
     */
    public void addLine() {
        // Origin is checked before destination, so at most one toast is shown; when all four
        // fields are filled, addLine does nothing further in this class.
        if (TextUtils.isEmpty(from_province)|| TextUtils.isEmpty(from_city)){
            ToastUtils.showCustomMessage("出发地不能为空");
        }else if (TextUtils.isEmpty(to_city) || TextUtils.isEmpty(to_province)){
            ToastUtils.showCustomMessage("目的地不能为空");
        }
    }
}
