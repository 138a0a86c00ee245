/*
 * Shows a tab strip over a pager of child fragments that a caller supplies, and reports the
 * pager's scroll position on the app event bus. initView installs the scroll listener on the bound
 * pager as soon as the view exists. The pages and tab titles only arrive later, through
 * loadFragment. The listener therefore exists before any page does, and it starts posting once
 * pages can be scrolled. getViewModelClass names BContractOrderVM as the model the base fragment
 * pairs with this view.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.BContractOrderVM;

import java.util.List;

public class BContractOrderFragment extends BaseFragment<BContractOrderFragment, BContractOrderVM> implements IView {

    @Bind(R.id.contractViewPager)
    ViewPager contractViewPager;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    private BaseFragmentAdapter pagerAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_bcontractorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Each scroll callback posts an event with what set to 10016 and with arg1 taken from the
        // leftmost visible page: position 0 gives 1, 1 gives 2, 2 gives 5, and 3 gives 3. For
        // example, dragging from the third page toward the fourth reports position 2, so arg1 is
        // 5. Any other position posts the event without this code assigning arg1.
        contractViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ABEvent event = new ABEvent();
                event.what = 10016;
                if (position == 0) {
                    event.arg1 = 1;
                } else if (position == 1) {
                    event.arg1 = 2;
                }else if (position ==2){
                    event.arg1 = 5;
                }else if (position ==3){
                    event.arg1 = 3;
                }
                // The post runs on every scroll callback, not once per page change, so subscribers
                // can receive many equal events during one swipe.
                ABEventBusManager.instance.post(event);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<BContractOrderVM> getViewModelClass() {
        return BContractOrderVM.class;
    }

    public void loadFragment(List<Fragment> fragments, List<String> titleLeftlist) {
        pagerAdapter = new BaseFragmentAdapter<>(getChildFragmentManager(), fragments, titleLeftlist);
        // The offscreen limit equals the page count, so every child fragment stays alive once
        // created instead of being torn down when swiped away. An empty list gives 0, which
        // ViewPager raises to its minimum of 1.
        contractViewPager.setOffscreenPageLimit(fragments.size());
        contractViewPager.setAdapter(pagerAdapter);
        contractViewPager.setCurrentItem(0);
        // This runs after setAdapter, so the tabs are built at once from the adapter's titles; the
        // indicator and background colors are applied to the strip afterwards.
        tablayout.setupWithViewPager(contractViewPager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(com.jalvidor.user.R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(com.jalvidor.user.R.color.bg_white));
    }

}
