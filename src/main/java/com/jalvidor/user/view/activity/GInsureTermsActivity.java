/*
 * Terms screen that shows one tab per document, with a WebView as each page. loadView takes the
 * ready-made web views and their titles, wraps them in a pager adapter and links the tab strip to
 * the pager. Until that call, both the tab strip and the pager are empty.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.adapter.BasePagerAdapter;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.InsureTermsVM;

import java.util.List;

public class GInsureTermsActivity extends BaseActivity<GInsureTermsActivity, InsureTermsVM> implements IView {


    private BasePagerAdapter termsPagerAdapter;

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_insureterms;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("天安保险投保条款");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }


    public void loadView(List<WebView> webViews,List<String> titles){
        termsPagerAdapter=new BasePagerAdapter(webViews,titles);

        // The limit equals the number of web views, e.g. 4 for four documents, so the pager keeps
        // every page while the user switches tabs.
        viewpager.setOffscreenPageLimit(webViews.size());
        viewpager.setAdapter(termsPagerAdapter);
        viewpager.setCurrentItem(0);
        // The tab strip takes its labels from the adapter, so it is linked only after setAdapter.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(R.color.bg_white));

    }

    @Override
    public Class<InsureTermsVM> getViewModelClass() {
        return InsureTermsVM.class;
    }

}
