/*
 * Detail screen that shows a set of fragments in a swipeable pager. The pager is looked up by id
 * in initView rather than through field binding. It stays empty until loadViewPagerFragment
 * receives the fragments and their titles, builds a fragment adapter from them and shows the first
 * page.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GInsuranceDetailVM;

import java.util.List;

/**
 * Description :  保险详情
 */
public class GInsuranceDetailActivity extends BaseActivity<GInsuranceDetailActivity, GInsuranceDetailVM> implements IView {

    ViewPager viewPager;

    private BaseFragmentAdapter fragmentAdapter;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ginsurancedetail;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // loadViewPagerFragment relies on this lookup, so it must only be called after initView
        // has run.
        viewPager = (ViewPager) findViewById(R.id.viewPagerTrans);

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }


    @Override
    public Class<GInsuranceDetailVM> getViewModelClass() {
        return GInsuranceDetailVM.class;
    }

    public void loadViewPagerFragment(List<Fragment> fragments,List<String > titles) {
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments,titles);
        // The limit equals the number of pages, e.g. 3 for three fragments, so no fragment is torn
        // down while the user swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);

    }
}
