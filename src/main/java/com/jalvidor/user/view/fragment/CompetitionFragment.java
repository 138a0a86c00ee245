/*
 * Hosts a tabbed ViewPager of child fragments. The pages and their titles are supplied from
 * outside through loadFragment. The fragment signs up for bus events in initView, and
 * onABEventMain then switches between the first two pages when events 10001 and 10009 arrive.
 * getContentViewPager and getFragmentList let callers reach the pager and the current page list.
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
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.CompetitionVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompetitionFragment extends BaseFragment<CompetitionFragment, CompetitionVM>
        implements IView {
    public ViewPager getContentViewPager() {
        return contentViewPager;
    }


    @Bind(R.id.contentViewPager)
    ViewPager contentViewPager;

    @Bind(R.id.tablayout)
    TabLayout tablayout;

    private List<Fragment> fragments = new ArrayList<Fragment>();
    private BaseFragmentAdapter pagerAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_competition;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This opts the fragment into event delivery, which onABEventMain depends on.
        setIsRegistYDEvent(true);
    }

    /**
     * Replaces the page list and builds a new adapter over the child fragment manager. Setting the
     * offscreen limit to the page count keeps every page alive; with 2 fragments the limit is 2.
     * setupWithViewPager comes after setAdapter so the tabs can take their titles from the
     * adapter.
     */
    public void loadFragment(List<Fragment> fragments, List<String> titleLists) {
        this.fragments = fragments;
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titleLists);
        contentViewPager.setOffscreenPageLimit(fragments.size());
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(0);
        tablayout.setupWithViewPager(contentViewPager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
    }

    /**
     * Only 0 and 1 are handled. Any other value leaves the current page as it is.
     */
    public void switchFragment(int type) {
        switch (type) {
            case 0:
                contentViewPager.setCurrentItem(0);
                break;
            case 1:
                contentViewPager.setCurrentItem(1);
                break;
        }

    }

    public List<Fragment> getFragmentList() {
        return fragments;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // The two checks are independent ifs, so an event matching either code switches the page.
        if (event.whatEquals(10009)) {
            switchFragment(1);
        }
        if (event.whatEquals(10001)) {
            switchFragment(0);
        }
    }

    @Nullable
    @Override
    public Class<CompetitionVM> getViewModelClass() {
        return CompetitionVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        // Returns null, so this fragment gives its base class no view to target.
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
}
