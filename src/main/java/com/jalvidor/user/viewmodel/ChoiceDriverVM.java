/*
 * Sets up the driver chooser's two tabs. On each bind it clears and refills the titles and creates
 * one ChiceDriverItemFragment per tab with contract_type 1 or 2. Both lists go to the activity in
 * matching order.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.ChoiceDriverActivity;
import com.jalvidor.user.view.fragment.ChiceDriverItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDriverVM extends AbstractViewModel<ChoiceDriverActivity> {
    private List<String> titles = new ArrayList<>();
    private int tabIndex;

    @Override
    public void onBindView(@NonNull ChoiceDriverActivity choiceDriverActivity) {
        super.onBindView(choiceDriverActivity);
        // Titles are replaced on each bind; the view is checked before use.
        if (null != getView()) {
            titles.clear();
            titles.add("熟车");
            titles.add("合同");
            getView().loadFragment(createFragments(), titles);
        }
    }

    private List<Fragment> createFragments() {
        final List<Fragment> fragments = new ArrayList<>();
        // Order matters: the type 1 fragment pairs with the first title, the type 2 fragment with
        // the second.
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        return fragments;
    }

    private ChiceDriverItemFragment createFragment(int DriverType) {
        ChiceDriverItemFragment chiceDriverItemFragment= new ChiceDriverItemFragment();
        Bundle bundle = new Bundle();
        // The same key ChiceDriverItemFragVM.onCreate reads into contractType.
        bundle.putInt("contract_type", DriverType);
        chiceDriverItemFragment.setArguments(bundle);
        return chiceDriverItemFragment;
    }
}
