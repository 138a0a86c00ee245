/*
 * Hosts a tabbed list of transaction fragments. initView binds the fragment manager, pager and tab
 * bar from the layout, and a subclass or its view model then calls loadViewPagerFragment to fill
 * the pager with fragments and titles. The isOil flag from the launch bundle is copied into the
 * view model.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.common.viewmodel.BaseTransactionListVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

public abstract class BaseTransactionListActivity<T extends BaseTransactionListVM<BaseTransactionListActivity>> extends BaseActivity<BaseTransactionListActivity, T> implements IView {
    protected FragmentManager fragmentManager;
    protected ViewPager viewPager;
    protected TabLayout tablayout;
    protected BaseFragmentAdapter mAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_transactionlist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("明细");
        fragmentManager = getSupportFragmentManager();
        viewPager = (ViewPager) findViewById(R.id.viewPagerTrans);
        tablayout = (TabLayout) findViewById(R.id.tabLayoutTrans);

    }

    /**
     * Needs initView to have run first, since viewPager and tablayout are bound there.
     * fragmentList and titles are handed to the adapter together, one title per page.
     */
    public void loadViewPagerFragment(List<Fragment> fragmentList, List<String> titles) { //fragment适配器
        mAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager(), fragmentList, titles);

        // The offscreen limit equals the fragment count, so every page stays alive while swiping;
        // three fragments keep all three.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // TabLayout builds its tabs from the pager's adapter, so this has to follow setAdapter.
        tablayout.setupWithViewPager(viewPager);  // 关联tabLayout
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing isOil key yields false.
        getViewModel().isOil = extras.getBoolean("isOil");
    }

}
