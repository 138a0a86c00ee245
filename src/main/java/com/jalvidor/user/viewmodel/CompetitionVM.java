/*
 * Builds the two tabs of the bidding screen: titles "竞价中" and "已取消", each paired with a
 * CBiddingFragment whose arguments carry status 1 or 4. Both lists are handed to the view's
 * loadFragment in the same order.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.fragment.CBiddingFragment;
import com.jalvidor.user.view.fragment.CompetitionFragment;

import java.util.ArrayList;
import java.util.List;

public class CompetitionVM extends AbstractViewModel<CompetitionFragment> {

    private int bidStatus;
    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void onBindView(@NonNull CompetitionFragment view) {
        super.onBindView(view);
        // The titles are rebuilt on each bind, so binding again does not add duplicate tab titles.
        if (getView() != null) {
            tabTitles.clear();
            tabTitles.add("竞价中");
            tabTitles.add("已取消");
            // Titles and fragments pair up by index: position 0 is "竞价中" with status 1, and
            // position 1 is "已取消" with status 4. Reordering one list without the other mismatches
            // the tabs.
            getView().loadFragment(createFragments(), tabTitles);
        }
    }

    /**
     * 创建Fragment
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createBiddingFragment(1));
        fragments.add(createBiddingFragment(4));
        return fragments;
    }

    /**
     * 根据订单状态创建对应竞价Fragment
     * @param bidStatus 订单状态
     */
    private CBiddingFragment createBiddingFragment(int bidStatus) {
        CBiddingFragment fragment = new CBiddingFragment();
        Bundle bundle = new Bundle();
        // The status is stored in the fragment's arguments under the key "BIDSTATUS".
        bundle.putInt("BIDSTATUS", bidStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

}
