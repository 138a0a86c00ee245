/*
 * Fills the profile fragment from the cache alone, without a network request. It reads the profile
 * saved by MainVM under MINE_MYINFO and the logged-in user.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.view.fragment.MineFragment;

public class MineVM extends AbstractViewModel<MineFragment> {
    public static final String MYINFO = "MINE_MYINFO";
    public MyInfoBean bean;
    public User user;
    @Override
    public void onBindView(@NonNull MineFragment v) {
        super.onBindView(v);
        getMyInfoData();
    }

    public void getMyInfoData(){
        bean = (MyInfoBean) DataCache.getSerializableDirect(MYINFO);
        user = (User) DataCache.getSerializableDirect("USER_INFO");
        // Both entries are required; if either is missing, the view is not refreshed. Otherwise
        // the real name is copied into the user, which is cached again before the view shows it
        // with the invite QR.
        if(bean == null || user == null){
            return;
        }
        user.setUsername(bean.getRealname());
        DataCache.save("USER_INFO",user);
        Log.d("zhou",user.getUsername());
        getView().refreshView(bean,user.getInvite_qr());
    }
}
