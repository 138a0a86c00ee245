/*
 * Customer screen for changing a route: reuses BaseAddRouteActivity with CAddRouteVM as its view
 * model, and sets its own title and confirm button text.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;

import com.jalvidor.common.view.activity.BaseAddRouteActivity;
import com.jalvidor.user.viewmodel.CAddRouteVM;

/**
 * 客户--添加/修改路线
 */

public class CAddRouteActivity extends BaseAddRouteActivity<CAddRouteVM> {
    @Override
    public Class<CAddRouteVM> getViewModelClass() {
        return CAddRouteVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("修改路线");
        btn_confirmAdd.setText("确定");
    }

    /**
     * Shows each end as fromPro plus fromCity and toPro plus toCity, joined with no separator.
     */
    public void refreshAddress(CAddRouteVM.TiananRoute route) {
        tv_start.setText(route.fromPro + route.fromCity);
        tv_end.setText(route.toPro + route.toCity);
    }
}
