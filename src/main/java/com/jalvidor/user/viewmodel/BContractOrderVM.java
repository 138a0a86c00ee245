/*
 * Supplies the contract-order screen with four tabs and their order-state fragments, created in
 * matching order. Each fragment receives an order type of 2 and a state code through its arguments
 * bundle.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.fragment.BContractOrderFragment;
import com.jalvidor.user.view.fragment.BOrderStateFragment;

import java.util.ArrayList;
import java.util.List;

public class BContractOrderVM extends AbstractViewModel<BContractOrderFragment> {

    private List<String> tabTitles = new ArrayList<>();


    @Override
    public void onBindView(@NonNull BContractOrderFragment contractOrderFragment) {
        super.onBindView(contractOrderFragment);
        if (getView() != null) {
            // The list is cleared first, so binding again does not duplicate the titles.
            tabTitles.clear();
            tabTitles.add("进行中");
            tabTitles.add("已完成");
            tabTitles.add("已结清");
            tabTitles.add("已取消");
            getView().loadFragment(createFragments(), tabTitles);
        }

    }

    /**
     * Fragment order must match the tab titles. The state codes 1, 2, 5 and 3 map in turn to in
     * progress, completed, settled and cancelled, so the codes are not the same as the tab
     * positions.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createOrderStateFragment(1));
        fragments.add(createOrderStateFragment(2));
        fragments.add(createOrderStateFragment(5));
        fragments.add(createOrderStateFragment(3));
        return fragments;
    }

    private BOrderStateFragment createOrderStateFragment(int position) {
        BOrderStateFragment orderStateFragment = new BOrderStateFragment();
        Bundle bundle = new Bundle();
        // `ORDERTYPE` 2 is fixed for every tab; only `TITLE` changes between fragments.
        bundle.putInt("ORDERTYPE", 2);
        bundle.putInt("TITLE", position);
        orderStateFragment.setArguments(bundle);
        return orderStateFragment;
    }
}
