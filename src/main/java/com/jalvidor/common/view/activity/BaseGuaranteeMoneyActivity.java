/*
 * Shows the guarantee deposit screen. initView binds the refresh layout, the two action text views
 * and the amount view, sets the title, and registers this activity as click listener and refresh
 * delegate. Subclasses supply the view model and the click handling. They call setNetData with the
 * fetched amount, which displays it and also keeps it in guaranteeMoney as text.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.BaseGuaranteeMoneyVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

/**
 * 保证金
 */

public  abstract class BaseGuaranteeMoneyActivity<T extends BaseGuaranteeMoneyVM<BaseGuaranteeMoneyActivity>> extends BaseActivity<BaseGuaranteeMoneyActivity, T> implements View.OnClickListener,IView, ABRefreshLayout.RefreshLayoutDelegate{

    public static final String GGUARANTEEMONEYACTIVITY = "GGuaranteeMoneyActivity";

    protected ABRefreshLayout mRefreshLayout;

    protected TextView tvHandOverGuaranteeMoney;
    protected TextView tvHandBackGuaranteeMoney;
    protected TextView tvMoney;

    /**
     * Starts empty and then holds the last amount passed to setNetData as decimal text; for
     * example, 500 becomes "500".
     */
    protected String guaranteeMoney = "";

    /**
     *  界面布局
     */
    @Override
    protected int tellMeLayout() {
        return  R.layout.activity_gguaranteemoney;
    }

    /**
     *  初始化界面
     */
   @Override
   protected void initView(Bundle savedInstanceState) {
       super.initView(savedInstanceState);

        mRefreshLayout = (ABRefreshLayout) findViewById(R.id.rl_refresh);

        tvHandOverGuaranteeMoney = (TextView) findViewById(R.id.tvHandOverGuaranteeMoney);
        tvHandBackGuaranteeMoney = (TextView) findViewById(R.id.tvHandBackGuaranteeMoney);
        tvMoney = (TextView) findViewById(R.id.tvMoney);

        setTitle("保证金");

        tvHandOverGuaranteeMoney.setOnClickListener(this);
        tvHandBackGuaranteeMoney.setOnClickListener(this);

       mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
       mRefreshLayout.setDelegate(this);
    }

    /**
     *  获取传递过来的参数
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    /**
     * A pull gesture reaches this callback, but nothing is reloaded here.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {

    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        return false;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * Writes the same String.valueOf(money) to the screen and to guaranteeMoney, so after this
     * call the field matches what tvMoney shows. It must run after initView, because tvMoney is
     * bound there.
     */
    public void setNetData(final int money){
        tvMoney.setText(String.valueOf(money));
        guaranteeMoney = String.valueOf(money);
    }
}
