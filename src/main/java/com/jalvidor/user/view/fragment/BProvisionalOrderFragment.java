/*
 * Shows a tab strip over a pager of child fragments and handles two toolbar icons: one opens the
 * host activity's navigation drawer and the other starts an order search screen. initView installs
 * a listener that posts the pager's scroll position on the event bus. The pages and titles arrive
 * later through loadFragment. The @Route annotation lets the router look up this fragment by its
 * path.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.BSearchOrderActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.viewmodel.BProvisionalOrderVM;

import java.util.List;

@Route(path = "/test/fragment")
public class BProvisionalOrderFragment extends BaseFragment<BProvisionalOrderFragment, BProvisionalOrderVM> implements IView {

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.provisionalViewPager)
    ViewPager provisionalViewPager;
    private BaseFragmentAdapter pagerAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_bprovisionalorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This uses the same mapping as the contract pager: position 0 posts arg1 1, 1 posts 2, 2
        // posts 5, and 3 posts 3. So a swipe between the third and fourth pages reports 5. Any
        // other position posts without this code assigning arg1. The event is posted on every
        // scroll callback, not once per page.
        provisionalViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                }
                else if (position ==3){
                    event.arg1 = 3;
                }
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
    public Class<BProvisionalOrderVM> getViewModelClass() {
        return BProvisionalOrderVM.class;
    }

    @OnClick({R.id.iv_menu, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // This case requires the host activity to be MainActivity, whose view model owns the
            // drawer. The drawer opens from the start edge, which is the left edge in
            // left-to-right layouts.
            case R.id.iv_menu:
                ((MainActivity) activity).getViewModel().getDrawerLayoutManager().getmDrawerLayout().openDrawer(GravityCompat.START);
                break;
            case R.id.iv_search:
                // The search screen gets order_type as the int 1 and order_status as the string
                // "0", so the receiver must read the status with getString.
                Bundle options = new Bundle();
                options.putInt("order_type", 1);
                options.putString("order_status", "0");
                readyGo(BSearchOrderActivity.class, options);
                break;
        }
    }

    public void loadFragment(List<Fragment> fragments, List<String> titleLeftlist) {
        pagerAdapter = new BaseFragmentAdapter<>(getChildFragmentManager(), fragments, titleLeftlist);
        // With the limit set to the page count, every child fragment stays alive after its first
        // creation.
        provisionalViewPager.setOffscreenPageLimit(fragments.size());
        provisionalViewPager.setAdapter(pagerAdapter);
        provisionalViewPager.setCurrentItem(0);
        // Tabs are linked after the adapter is set, so their titles come straight from
        // titleLeftlist.
        tablayout.setupWithViewPager(provisionalViewPager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(com.jalvidor.user.R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(com.jalvidor.user.R.color.bg_white));
    }


}
