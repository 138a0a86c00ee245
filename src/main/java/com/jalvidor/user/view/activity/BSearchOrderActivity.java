/*
 * Order search screen built on BaseSearchOrderActivity. It identifies itself with the client tag
 * "app_qrcode_3pl", closes on the cancel button and opens a tapped result in
 * BPersonalOrderDetailActivity.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.activity.BaseSearchOrderActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.BOrderDetailVM;
import com.jalvidor.user.viewmodel.BSearchOrderVM;

public class BSearchOrderActivity extends BaseSearchOrderActivity<BSearchOrderVM> {

    @Override
    protected String getClient() {
        return "app_qrcode_3pl";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        Bundle bundle = new Bundle();
        bundle.putInt("ORDERCLASSIFY",1);
        bundle.putInt("STATE", mAdapter.getItem(position).getStatus());
        // The order id goes into the bundle twice, under BOrderDetailVM.ORDERID and under
        // "ORDER_ID".
        bundle.putString(BOrderDetailVM.ORDERID, mAdapter.getItem(position).getOrder_id());
        // Province and city are joined with no separator, so province "Hebei" and city "Baoding"
        // give "HebeiBaoding".
        bundle.putString("start", mAdapter.getItem(position).getFrom_province() + mAdapter.getItem(position).getFrom_city());
        bundle.putString("end", mAdapter.getItem(position).getTo_province() + mAdapter.getItem(position).getTo_city());

        bundle.putString("ORDER_ID", mAdapter.getItem(position).getOrder_id());
        readyGo(BPersonalOrderDetailActivity.class, bundle);
    }


    @Override
    public Class<BSearchOrderVM> getViewModelClass() {
        return BSearchOrderVM.class;
    }
}
