/*
 * Configures the main screen: tab and drawer menu labels with selected and unselected icons, an
 * app-wide location client, and a profile request on every onStart. The profile response is cached
 * and copied into the cached user, then used to reload permissions and announced on the event bus.
 * The latest profile request is cancelled in onStop.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.util.Log;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBuilder;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.LocationModel;
import com.jalvidor.common.view.activity.BaseMainActivity;
import com.jalvidor.common.viewmodel.BaseMainVM;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.widget.DrawerLayoutManager;

public class MainVM extends BaseMainVM<BaseMainActivity> {

    private DrawerLayoutManager drawerManager;
    /**
     * Counts only the first profile request: it goes from 0 to 1 once and then stays at 1.
     */
    private int requestCount;
    @Override
    public void onBindView(@NonNull BaseMainActivity v) {
        super.onBindView(v);
    }

    @Override
    protected void initNavigation() {
        super.initNavigation();
        mMenuList = getView().getResources().getStringArray(R.array.menuList);
        mIconSelectIds = new int[]{R.mipmap.my_home, R.mipmap.my_order, R.mipmap.my_mine};
        mIconUnselectIds = new int[]{R.mipmap.my_home_unsel, R.mipmap.my_order_unsel, R.mipmap.my_mine_unsel};
        drawerManager = new DrawerLayoutManager();
        drawerManager.initDrawerLayout(activity, getView(), mMenuList, mIconSelectIds, mIconUnselectIds);
    }

    public DrawerLayoutManager getDrawerLayoutManager() {
        return drawerManager;
    }

    @Override
    public void onStart() {
        super.onStart();
        getMyInfoData();
    }

    @Override
    protected void setInitCommonTabLayout() {
        mTabList = getView().getResources().getStringArray(R.array.tabList);
        mIconSelectIds = new int[]{R.mipmap.my_home, R.mipmap.my_order, R.mipmap.my_mine};
        mIconUnselectIds = new int[]{R.mipmap.my_home_unsel, R.mipmap.my_order_unsel, R.mipmap.my_mine_unsel};
    }

    @Override
    protected void initLocation() {
        super.initLocation();
        // The client comes from the application object instead of the base class. The listener is
        // registered here because setRegisterLocationListener is left empty.
        abLocationClient = MyApplication.getUserDefABLocationClient();
        abLocationClient.registerLocationListener(this);
    }


    /**
     * Left empty on purpose: the shared client is registered in initLocation and keeps running
     * while other screens are shown.
     */
    @Override
    protected void setRegisterLocationListener(){

    }
    /**
     * Also empty and without a super call, so leaving the screen does not unregister the location
     * listener.
     */
    @Override
    public void setUnRegisterLocationListener(){

    }

    @Override
    protected void setLocationSuccess(LocationModel location) {
        super.setLocationSuccess(location);
    }

    OnABNetEventListener myInfoListener = new OnABNetEventListener<MyInfoBean>() {
        @Override
        public void netRequestSuccess(ABNetEvent<MyInfoBean> netEvent) {
            MyInfoBean bean = netEvent.getNetResult();
            DataCache.saveDirect("MINE_MYINFO",bean);
            // Rewrites the user cached at login with the fresh privileges, project privileges and
            // real name, so that later readers of "USER_INFO" see them.
            User user = (User) DataCache.getSerializableDirect("USER_INFO");
            user.setPrivilege(bean.getPrivilege());
            user.setProject_privilege(bean.getProject_privilege());
            user.setUsername(bean.getRealname());
            DataCache.saveDirect("USER_INFO",user);
            MyApplication.initAuthority();
            Log.d("zhou","myinfo ok");

            // Posted only after the cache and permissions are updated, so subscribers to what
            // 10015 read the fresh data.
            ABEvent event = new ABEventBuilder().what(10015).create();
            ABEventBusManager.instance.post(event);
        }

        @Override
        public boolean netRequestFail(ABNetEvent<MyInfoBean> netEvent) {
            return false;
        }
    };

    NetRequest netRequest;
    public void getMyInfoData(){
        // The first call shows a progress dialog. Later calls, one for each onStart after the
        // first, run silently and only attach the view afterwards with setIView.
        if(requestCount ==0){
            requestCount ++;
            netRequest = Net.get().getMyInfo().showProgress(getView()).execute(myInfoListener);
        }else {
            netRequest = Net.get().getMyInfo().execute(myInfoListener).setIView(getView());
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only the latest request. The catch also absorbs the case where netRequest was
        // never set.
        try {
            netRequest.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
