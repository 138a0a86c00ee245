/*
 * Insurance record screen that shows record pages as tabs above a swipeable pager. The tab strip
 * and pager start empty. loadFragment receives the fragments and their titles, attaches them
 * through a fragment adapter and links the tab strip to the pager, so the tab labels come from
 * that adapter.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.InsureRecordVM;

import java.util.List;

public class GInsureRecordActivity extends BaseActivity<GInsureRecordActivity, InsureRecordVM> implements IView {


    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private BaseFragmentAdapter recordAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_insurerecord;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("投保记录");

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    public void loadFragment(List<Fragment> fragments,List<String > titles) {
        recordAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments,titles);
        // The limit equals the page count, e.g. 2 for two fragments, so switching tabs never
        // recreates a page.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(recordAdapter);
        viewpager.setCurrentItem(0);
        // Linking after setAdapter lets the tab strip build one tab per page at once; the colors
        // are applied after that.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(R.color.bg_white));

    }

    @Override
    public Class<InsureRecordVM> getViewModelClass() {
        return InsureRecordVM.class;
    }

}
