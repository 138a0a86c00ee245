/*
 * Builds a side navigation drawer for an activity: a header view holding a user avatar, a user
 * name and a menu list is inflated, filled with one entry per title and added to the activity's
 * NavigationView. Tapping a menu row closes the drawer, and each close then calls switchFragment
 * unless isClickHead was set, in which case the flag is just reset. Subclasses are expected to
 * override switchFragment and the click callbacks. initDrawerLayout must run first, since every
 * other method relies on the views and adapter it creates.
 */
package com.jalvidor.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.NavigationBean;
import com.jalvidor.common.view.adapter.DLAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseDrawerLayoutManager implements OnItemChildClickListener, OnRVItemClickListener {

    protected ActionBarDrawerToggle actionBarDrawerToggle;
    protected DrawerLayout mDrawerLayout;
    private NavigationView navigationView;
    protected ImageView iv_userHead;

    private RecyclerView menuRecyclerView;

    protected DLAdapter mAdapter;

    private List<NavigationBean> navigationBeans = new ArrayList<>();

    public DrawerLayout getmDrawerLayout() {
        return mDrawerLayout;
    }

    private View headerView;


    protected TextView tv_userName;
    protected RelativeLayout rl_user_center;
    /**
     * When true, the next drawer close skips switchFragment and resets this flag to false, so it
     * suppresses exactly one switch.
     */
    protected boolean isClickHead;

    protected Context context;

    private String[] titles;
    private int[] selectIconIds;
    private int[] unselectIconIds;

    protected Activity activity;


    /**
     * selectIconIds and unselectIconIds must be at least as long as titles, or populateNavigation
     * throws an index error. The drawer starts locked closed, so a swipe gesture cannot open it.
     */
    public void initDrawerLayout(Activity activity, Context context, String[] titles, int[] selectIconIds, int[] unselectIconIds) {
        this.activity = activity;
        this.context = context;
        this.titles = titles;
        this.selectIconIds = selectIconIds;
        this.unselectIconIds = unselectIconIds;
        mDrawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) activity.findViewById(R.id.navigationView);
        headerView = View.inflate(context, R.layout.drawerlayout_head_view, null);
        iv_userHead = (ImageView) headerView.findViewById(R.id.iv_userHead);
        tv_userName = (TextView) headerView.findViewById(R.id.tv_userName);
        menuRecyclerView = (RecyclerView) headerView.findViewById(R.id.lv_menu);
        rl_user_center= (RelativeLayout) headerView.findViewById(R.id.rl_user_center);

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The adapter must exist before initListener attaches click listeners to it and before
        // populateNavigation gives it data.
        setupRecyclerView();
        initListener();
        //初始化数据
        populateNavigation();
        // The header is added only after its list is filled.
        navigationView.addView(headerView);
    }


    /**
     * The listener passed to setDrawerListener is the one this method registers on the layout. Its
     * close handler repeats the toggle's own isClickHead check.
     */
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnRVItemClickListener(this);

        //创建ActionBarDrawerToggle
        actionBarDrawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout,
                R.mipmap.ic_launcher, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                Log.d("drawer", "关闭");
                if (isClickHead) {//点击头像不需要切换fragment
                    isClickHead = false;
                } else {//切换Fragment
                    switchFragment();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Log.i("drawer", "打开");
            }


        };
        //同步状态
        actionBarDrawerToggle.syncState();
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i("drawer", "打开");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.d("drawer", "关闭");
                if (isClickHead) {//点击头像不需要切换fragment
                    isClickHead = false;
                } else {//切换Fragment
                    switchFragment();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Empty hook that subclasses override. It runs after every drawer close that was not flagged
     * by isClickHead.
     */
    public void switchFragment() {

    }

    private void setupRecyclerView() {
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DLAdapter(menuRecyclerView);
        menuRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The list is cleared first, so repeated calls do not add duplicate entries. For example, with
     * three titles this builds entries 0 to 2, each with the icon ids at the same index, and only
     * entry 0 starts selected.
     */
    private void populateNavigation() {
        navigationBeans.clear();
        for (int i = 0; i < titles.length; i++) {
            NavigationBean item = new NavigationBean();
            item.title = titles[i];
            item.iconSelectIds = selectIconIds[i];
            item.iconUnSelectIds=unselectIconIds[i];
            if (i == 0) {
                item.isSelected = true;
            }
            navigationBeans.add(item);
        }
        mAdapter.setDatas(navigationBeans);
    }


    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {

    }


    /**
     * Closing the drawer fires onDrawerClosed, which in turn calls switchFragment unless
     * isClickHead is set.
     */
    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
        mDrawerLayout.closeDrawers();
    }
}
