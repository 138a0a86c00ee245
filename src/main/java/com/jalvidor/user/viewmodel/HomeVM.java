/*
 * Sets up the home fragment. On bind it requests the banner and builds three goods list pages with
 * matching tab titles. Each page is a ZGoodsListFragment given a GOODSSTATUS argument. The banner
 * reply is split into an image list and the original bean list, and both go to the view.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.BannerBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.HomeFragment;
import com.jalvidor.user.view.fragment.ZGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeVM extends AbstractViewModel<HomeFragment> {

    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void onBindView(@NonNull HomeFragment view) {
        super.onBindView(view);
        loadZoomView();
        // Titles are rebuilt on every bind, as createFragmentList always makes three pages.
        tabTitles.clear();
        tabTitles.add("全部");
        tabTitles.add("询价中");
        tabTitles.add("待安排");
        getView().loadFragment(createFragmentList(),tabTitles);
    }

    /**
     * Page order must match the titles added in onBindView. The first page gets both statuses
     * "10,20", and the next two get "10" and "20" alone.
     */
    private List<Fragment> createFragmentList(){
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createGoodsFragment("10,20"));
        fragments.add(createGoodsFragment("10"));
        fragments.add(createGoodsFragment("20"));
        return fragments;
    }

    /**
     * Each call makes a new fragment and bundle, so pages share no arguments.
     */
    private ZGoodsListFragment createGoodsFragment(String status){
        ZGoodsListFragment fragment = new ZGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GOODSSTATUS", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadZoomView(){
        Net.get().banner(1).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {

                List<BannerBean> lists = ((CommonList<BannerBean>)netEvent.getNetResult()).getList();
                List<String> listsImg = new ArrayList<>();
                // listsImg holds each banner's img in the same order as lists, so index i refers
                // to the same banner in both lists passed to the view.
                for(int i=0;i<lists.size();i++){
                    listsImg.add(lists.get(i).img);
                }
                getView().loadZoomView(listsImg,lists);
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }
}
