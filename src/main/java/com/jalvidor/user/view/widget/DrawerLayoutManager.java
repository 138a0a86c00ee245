/*
 * Adapts the shared navigation drawer for the main screen: it ties the drawer to MainActivity,
 * puts two menu entries behind login, and fills the header with the user's avatar and name. An
 * item click stores its position in the static MainActivity.clickPosition. switchFragment later
 * reads that value to show the page and move the adapter's selection highlight. A header tap opens
 * the profile screen for a logged-in user and the login screen otherwise. Profile data is
 * requested once during drawer setup, cached under MINE_MYINFO and then shown in the header.
 */
package com.jalvidor.user.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.NavigationBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.widget.BaseDrawerLayoutManager;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GMyInfoActivity;
import com.jalvidor.user.view.activity.MainActivity;

public class DrawerLayoutManager extends BaseDrawerLayoutManager implements View.OnClickListener {

    private MainActivity mainActivity;
    private MyInfoBean myInfo;

    @Override
    public void initDrawerLayout(Activity context, Context baseContext, String[] mCategoryTitles, int[] mCategoryIcons, int[] homeCategoryIcons) {
        // Throws ClassCastException if the host activity is not a MainActivity; switchFragment and
        // onClick both depend on this field.
        mainActivity = (MainActivity) context;
        super.initDrawerLayout(context, baseContext, mCategoryTitles, mCategoryIcons, homeCategoryIcons);
        mDrawerLayout.setDrawerLockMode(3);

        // The request is asynchronous; on success the header is filled later through setUserInfo.
        getMyInfoData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        rl_user_center.setOnClickListener(this);
    }

    @Override
    public void switchFragment() {
        // positions 1 and 2 require a logged-in user
        if (MainActivity.clickPosition != 1 && MainActivity.clickPosition != 2){
            mainActivity.switchFragment(MainActivity.clickPosition, null);
        }else {
            if (NetCommon.isLogin()){
                mainActivity.switchFragment(MainActivity.clickPosition, null);
            }else {
                MyApplication.logoutClearData();
                mainActivity.readyGoForResult(GLoginMsgActivity.class,2);
            }
        }
        if (MainActivity.clickPosition == 0){

        }
        // Clears every item's flag first, so only the clicked entry is highlighted after the
        // refresh.
        mAdapter.restSelected();
        ((NavigationBean) mAdapter.getItem(MainActivity.clickPosition)).isSelected = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        super.onRVItemClick(parent, itemView, position);
        // switchFragment reads this shared static value later, so it must be set on every item
        // click.
        MainActivity.clickPosition = position;
    }

    public void setUserInfo(MyInfoBean userInfo) {
        // A null bean leaves the header unchanged. An empty real name keeps the name text already
        // shown, while the avatar is still reloaded, with the default head as placeholder and
        // error image.
        if (userInfo!=null) {
            NetCommon.imageCircleLoader(context, userInfo.getAvatar(), iv_userHead, R.mipmap.default_head_big, R.mipmap.default_head_big);
            if (!TextUtils.isEmpty(userInfo.getRealname())){
                tv_userName.setText(userInfo.getRealname());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // While logged out, any tap goes to login, whichever view was clicked.
        if (!NetCommon.isLogin()){
            MyApplication.logoutClearData();
            mainActivity.readyGoForResult(GLoginMsgActivity.class,2);
        }else {
            switch (v.getId()){
                case R.id.rl_user_center:
                    // Sets the flag before opening the profile screen and closing the drawer.
                    isClickHead = true;
                    mainActivity.readyGo(GMyInfoActivity.class);
                    mDrawerLayout.closeDrawers();
                    break;
            }
        }

    }

    public void getMyInfoData(){
        Net.get().getMyInfo().execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The result is cached before it is displayed, so other screens can read
                // MINE_MYINFO even if setUserInfo fails.
                myInfo = (MyInfoBean) event.getNetResult();
                DataCache.saveDirect("MINE_MYINFO",myInfo);
                setUserInfo(myInfo);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // A failed request leaves both the cache and the header as they were.
                return false;
            }
        });
    }
}
