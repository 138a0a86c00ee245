/*
 * Builds the two agent list pages for the agent management screen. Each page is a
 * ChiceAgentItemFragment, and their arguments differ only in contract_type: 1 for the first page,
 * then 2.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GUserManagerAgentActivity;
import com.jalvidor.user.view.fragment.ChiceAgentItemFragment;

import java.util.ArrayList;
import java.util.List;

public class GUserManagerAgentVM extends AbstractViewModel<GUserManagerAgentActivity> {

    /**
     * aBoolean and jumpType are copied into each fragment's arguments when getListAgentFragment
     * runs, so they must be set beforehand. Later changes don't reach fragments that were already
     * built.
     */
    public boolean aBoolean;
    public int jumpType;

    @Override
    public void onBindView(@NonNull GUserManagerAgentActivity view) {
        super.onBindView(view);
    }

    public List<Fragment> getListAgentFragment() {
        List<Fragment> fragments = new ArrayList<>();

        ChiceAgentItemFragment allAgent = new ChiceAgentItemFragment();
        Bundle args = new Bundle();
        args.putBoolean("ORDERTYPE", aBoolean);
        args.putInt("GAgentDetailActivity", jumpType);
        // The first page gets contract_type 1 and the second, built below, gets 2, so the list
        // order fixes which page shows which.
        args.putInt("contract_type", 1);
        allAgent.setArguments(args);
        fragments.add(allAgent);

        ChiceAgentItemFragment freeAgent = new ChiceAgentItemFragment();
        Bundle args2 = new Bundle();
        args2.putBoolean("ORDERTYPE", aBoolean);
        args2.putInt("GAgentDetailActivity", jumpType);
        args2.putInt("contract_type", 2);
        freeAgent.setArguments(args2);
        fragments.add(freeAgent);

        return fragments;

    }
}
