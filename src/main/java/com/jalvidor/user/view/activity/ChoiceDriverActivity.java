/*
 * Shows a set of fragments as swipeable pages, each with a matching tab. The base activity gets
 * the layout id and the view-model class from the overrides here. loadFragment, called with the
 * fragments and their tab names, then connects the pager, its adapter and the tab layout.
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
import com.jalvidor.user.viewmodel.ChoiceDriverVM;

import java.util.List;

/**
 * 描述说明：选择司机
 */
public class ChoiceDriverActivity extends BaseActivity<ChoiceDriverActivity, ChoiceDriverVM> implements IView {

    /**
     * Built fresh on each loadFragment call, so a second call replaces the pager's pages rather
     * than adding to them.
     */
    private BaseFragmentAdapter fragmentAdapter;

    @Bind(R.id.contentViewPager)
    ViewPager contentViewPager;

    @Bind(R.id.tablayout)
    TabLayout tablayout;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_choicedriver;
    }

    @Override
    public Class<ChoiceDriverVM> getViewModelClass() {
        return ChoiceDriverVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择司机");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * fragments and names go to the adapter together and are paired by index. The offscreen limit
     * equals the page count, so with three fragments all three stay alive once created.
     * setupWithViewPager runs after setAdapter so it finds the adapter already on the pager and
     * makes one tab per page. The indicator and background colors are set last, once the tabs
     * exist.
     */
    public void loadFragment(List<Fragment> fragments, List<String> names) {
        fragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager(), fragments, names);
        contentViewPager.setOffscreenPageLimit(fragments.size());
        contentViewPager.setAdapter(fragmentAdapter);
        contentViewPager.setCurrentItem(0);
        tablayout.setupWithViewPager(contentViewPager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

}
