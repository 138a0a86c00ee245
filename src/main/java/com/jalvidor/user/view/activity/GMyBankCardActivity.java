/*
 * Bank card list. It sets the title and an 添加 toolbar action, then either returns a tapped card to
 * the caller or opens its details, depending on the base class's type field.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.view.activity.BaseBankCardActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GMyBankCardVM;

import java.io.Serializable;

/**我的银行卡
 *
 */

public class GMyBankCardActivity extends BaseBankCardActivity<GMyBankCardVM> {
    @Override
    public Class<GMyBankCardVM> getViewModelClass() {
        return GMyBankCardVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("我的银行卡");
        tvMenu.setText("添加");
        tvMenu.setTextColor(Color.parseColor("#2f62d3"));
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        //type为1时把选中的银行卡返回给上一页
        if(type == 1){
            Intent mapIntent = new Intent();
            mapIntent.putExtra("GMyBankCardEntity",
                    (Serializable) mAdapter.getDatas().get(position));
            setResult(RESULT_OK, mapIntent);
            finish();
        }else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("GMyBankCardEntity", (Serializable) mAdapter.getDatas().get(position));
            readyGo(GBankCardDetailsActivity.class, bundle);
        }

    }


    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // The action is set before loadData, which runs on every pull-to-refresh.
        getViewModel().setAction(0);
        getViewModel().loadData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        // Load-more starts no loading here; data is reloaded only through pull-to-refresh.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens GAddBankCardStep1Activity with SHOWIDCARD true; other clicks do nothing, and
            // the base onClick is not called.
            case R.id.toolbar_right:
                Bundle bundle = new Bundle();
                bundle.putBoolean("SHOWIDCARD", true);
                readyGo(GAddBankCardStep1Activity.class,bundle);
        }
    }
}
