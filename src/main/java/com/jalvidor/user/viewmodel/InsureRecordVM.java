/*
 * Builds the three tabs of the insurance record screen and hands them to the activity together
 * with their titles. Each tab is a GInsureRecorFragment whose only argument is a filter string.
 * That fragment's view model reads the string back under the same "insure_title" key.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GInsureRecordActivity;
import com.jalvidor.user.view.fragment.GInsureRecorFragment;

import java.util.ArrayList;
import java.util.List;

public class InsureRecordVM extends AbstractViewModel<GInsureRecordActivity> {

    private List<String> tabTitles = new ArrayList<>();


    @Override
    public void onBindView(@NonNull GInsureRecordActivity v) {
        super.onBindView(v);
        if (getView() != null){
            tabTitles.add("未支付");
            tabTitles.add("生效中");
            tabTitles.add("已失效");
            getView().loadFragment(createTabFragments(),tabTitles);
        }
    }

    /**
     * The fragment order must match tabTitles: the unpaid tab gets "0,2", the in-effect tab gets
     * "1" and the expired tab gets "3".
     */
    private List<Fragment> createTabFragments() {
        List<Fragment> tabs = new ArrayList<>();
        tabs.add(createRecordFragment("0,2"));
        tabs.add(createRecordFragment("1"));
        tabs.add(createRecordFragment("3"));
        return tabs;
    }

    private GInsureRecorFragment createRecordFragment(String insureTitle) {
        GInsureRecorFragment fragment = new GInsureRecorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("insure_title",insureTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
}
