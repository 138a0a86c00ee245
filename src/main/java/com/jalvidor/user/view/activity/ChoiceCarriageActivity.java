package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.fragment.ChiceAgentItemFragment;
import com.jalvidor.user.view.fragment.ChiceDriverItemFragment;
import com.jalvidor.user.viewmodel.ChoiceCarriageVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the carriage for goods just published (CSendProjectVM, GOODSID) or for a project
 * under bidding (CQuotedPriceActivity, showBid): a familiar driver or a carrier, one tab each, in
 * choosing mode (ORDERTYPE false shows the choose buttons, as the user manager does when it picks
 * for goods); the goods themselves come through DataCache "ProjectDetailBean". The fragments
 * place the order and close this screen.
 */
public class ChoiceCarriageActivity extends BaseActivity<ChoiceCarriageActivity, ChoiceCarriageVM> implements IView {
    ViewPager contentViewPager;
    TabLayout tablayout;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_choicedriver;
    }

    @Override
    public Class<ChoiceCarriageVM> getViewModelClass() {
        return ChoiceCarriageVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择承运");
        contentViewPager = (ViewPager) findViewById(R.id.contentViewPager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        Bundle driverArgs = new Bundle();
        driverArgs.putBoolean("ORDERTYPE", false);
        ChiceDriverItemFragment driverFragment = new ChiceDriverItemFragment();
        driverFragment.setArguments(driverArgs);
        fragments.add(driverFragment);
        titles.add("熟车");
        Bundle agentArgs = new Bundle();
        agentArgs.putBoolean("ORDERTYPE", false);
        ChiceAgentItemFragment agentFragment = new ChiceAgentItemFragment();
        agentFragment.setArguments(agentArgs);
        fragments.add(agentFragment);
        titles.add("承运商");
        contentViewPager.setOffscreenPageLimit(fragments.size());
        contentViewPager.setAdapter(new BaseFragmentAdapter<>(getSupportFragmentManager(), fragments, titles));
        tablayout.setupWithViewPager(contentViewPager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
