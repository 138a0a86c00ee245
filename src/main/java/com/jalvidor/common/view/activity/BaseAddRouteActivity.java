/*
 * Abstract screen for adding a route between a start city and an end city. initView binds the
 * views first and then attaches the listeners, since the listeners need the views to exist.
 * Tapping the start or end text opens a CustomCityPop anchored below the toolbar. Each popup is
 * built on its first use with the view model's city list and current province and city, and reused
 * afterwards. Choosing an item writes the province and city names into the view model's from_ or
 * to_ fields and shows them in the tapped text. The confirm button, wrapped in
 * NoDoubleClickListener, calls the view model's addLine, which presumably reads those fields.
 */
package com.jalvidor.common.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.view.widget.CustomCityPop;
import com.jalvidor.common.viewmodel.BaseAddRouteVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加路线
 */
public abstract class BaseAddRouteActivity<T extends BaseAddRouteVM<BaseAddRouteActivity>> extends BaseActivity<BaseAddRouteActivity, T>
        implements View.OnClickListener, IView {

    /**
     * All assigned in initStatusBar; none may be used before initView runs.
     */
    protected TextView btn_confirmAdd, tv_start, tv_end;
    protected Toolbar idToolbar;
    /**
     * Replaced with the view model's list whenever a popup is first built. Later reopenings pass
     * this stored list back in instead of fetching again.
     */
    protected List<CityBean> cityData = new ArrayList<>();
    /**
     * Built lazily on the first tap and kept for the life of the activity.
     */
    protected CustomCityPop customEndCityPop, customStartCityPop;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_caddroute;
    }

    /**
     * This screen reads no launch extras.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initStatusBar must come before the setOnClickListener calls below, because it assigns
        // the views they use.
        initToolbar();
        initStatusBar();
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        btn_confirmAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getViewModel().addLine();
            }
        });

    }

    /**
     * Despite its name, this only looks up views, including the toolbar the popups anchor to.
     */
    private void initStatusBar() {
        btn_confirmAdd = (TextView) findViewById(R.id.btn_confirmAdd);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        idToolbar = (Toolbar) findViewById(R.id.baseToolbar);
    }

    private void initToolbar() {
        setTitleRes("添加路线", 0, 0);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start) {
            showStartCityPopu();
        }
        if (v.getId() == R.id.tv_end) {
            showEndCityPopu();
        }
    }

    /**
     * First tap: the popup is null, so the city data is fetched and a popup is built from
     * to_province and to_city, then shown. Later taps refresh the same popup with the current to_
     * values and the stored list, then show it.
     */
    private void showEndCityPopu() {
        if (customEndCityPop == null) {
            cityData = getViewModel().getCityData();

            customEndCityPop = new CustomCityPop(context, getViewModel().to_province, getViewModel().to_city, cityData);
            // The popup is shown as it is built, with no dimming, and the listeners are attached
            // right after.
            customEndCityPop.alignCenter(true).anchorView(idToolbar).gravity(Gravity.BOTTOM).offset(0f, 0f).dimEnabled(false).show();
            customEndCityPop.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            customEndCityPop.setOnCustomPopItemClickListener(new CustomCityPop.OnCustomPopItemClickListener() {
                @Override
                public void onCustomPopItemClick(int adapterPosition, CityBean provinceName, CityBean cityName) {
                    customEndCityPop.dismiss();
                    getViewModel().to_province = provinceName.getAreaName();
                    getViewModel().to_city = cityName.getAreaName();
                    tv_end.setText(provinceName.getAreaName() + " " + cityName.getAreaName());
                }
            });
        } else {
            customEndCityPop.setCityData(getViewModel().to_province, getViewModel().to_city, cityData);
            customEndCityPop.show();
        }
    }

    /**
     * Works the same way as the end picker but uses the from_ fields, and unlike the end picker it
     * is public.
     */
    public void showStartCityPopu() {
        if (customStartCityPop == null) {
            cityData = getViewModel().getCityData();

            customStartCityPop = new CustomCityPop(context, getViewModel().from_province, getViewModel().from_city, cityData);
            customStartCityPop.alignCenter(true).anchorView(idToolbar).gravity(Gravity.BOTTOM).offset(0f, 0f).dimEnabled(false).show();
            // The height is set only for the start popup, after its first show, and is not
            // reapplied when the popup is reused.
            customStartCityPop.setPopuViewHeight(800);
            customStartCityPop.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            customStartCityPop.setOnCustomPopItemClickListener(new CustomCityPop.OnCustomPopItemClickListener() {
                @Override
                public void onCustomPopItemClick(int adapterPosition, CityBean provinceName, CityBean cityName) {
                    customStartCityPop.dismiss();
                    getViewModel().from_province = provinceName.getAreaName();
                    getViewModel().from_city = cityName.getAreaName();
                    tv_start.setText(provinceName.getAreaName() + " " + cityName.getAreaName());

                }
            });
        } else {
            // Reopening resets the selection to the last chosen from_ values.
            customStartCityPop.setCityData(getViewModel().from_province, getViewModel().from_city, cityData);
            customStartCityPop.show();
        }
    }

}
