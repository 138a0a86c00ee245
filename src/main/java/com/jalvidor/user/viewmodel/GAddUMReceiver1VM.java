/*
 * The first step of adding a receiver to a project. It supplies a phone number by opening the
 * contact picker, after asking for the contacts permission if needed, and checks that number
 * against the project's receivers (checkData) or the registered accounts (findUser). When the
 * number is not a duplicate, it starts GAddUMReceiver2Activity for a result with the phone number,
 * project id and project name, then finishes the bound activity. The shared pageSign reaches the
 * server callback through checkData, and setAction is how the activity changes it.
 */
package com.jalvidor.user.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.runtimepermission.PermissionsManager;
import com.velmelin.baselib.runtimepermission.PermissionsResultAction;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.UserFindBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.GumReceiverBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddUMReceiver1Activity;
import com.jalvidor.user.view.activity.GAddUMReceiver2Activity;

import java.util.ArrayList;
import java.util.List;

public class GAddUMReceiver1VM extends AbstractViewModel<GAddUMReceiver1Activity> {


    /**
     * Paging state handed to the callback in checkData. checkData always asks for page 1, but the
     * callback receives this object with the reply, and setAction is the only place this class
     * changes it.
     */
    PageSign pageSign = new PageSign();
    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull GAddUMReceiver1Activity view) {
        super.onBindView(view);
    }

    /**
     * Only READ_CONTACTS is ever collected. If it is already held, the picker opens at once;
     * otherwise it opens only from onGranted. Either way the pick comes back to the activity with
     * request code 0.
     */
    public void getPermission(){
        List<String> permissions = new ArrayList<>();
        if(!PermissionsManager.getInstance().hasPermission(getView(), Manifest.permission.READ_CONTACTS)){
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        if(permissions.size() > 0 ){
            // The array is sized to the list, so toArray fills this array instead of allocating
            // another one.
            String[] strings = new String[permissions.size()];
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getView(), permissions.toArray(strings), new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    getView().startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                }

                @Override
                public void onDenied(String permission) {
                    // A denial asks again unless the user chose never to be asked; then the user
                    // is told to enable the permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getView(), permission)) {
                        // Each denial that still allows a rationale starts a new request, so the
                        // user is asked again and again until they grant the permission or block
                        // it.
                        getPermission();
                    } else {
                        ToastUtils.showCustomMessage("请开启通讯录权限");
                    }
                }
            });
        }else{
            getView().startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
        }
    }

    /**
     * The server is asked for the project's receivers, with blank filters and only the phone
     * number set. A non-empty reply means the number is already a receiver, so a toast warns and
     * nothing else happens. A reply with no rows may instead arrive through emptyCallback, which
     * takes the same path to the second step.
     */
    public void checkData(final String phone){
        Net.get().getReceiversList(1, "","","","",phone,getView().projectId)
                .showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<GumReceiverBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<GumReceiverBean> data) {
                if(data.getList().size()>0 ){
                    ToastUtils.showCustomMessage("本手机号已经添加，请不要重复添加");
                }else {
                    // The same three bundle keys are built in four places in this class, so a
                    // change to one must be repeated in all of them.
                    Bundle b = new Bundle();b.putString("add_receiver_phone",phone);b.putInt("PROJECT_ID",getView().projectId);b.putString("PROJECT_NAME",getView().projectName);
                    getView().readyGoForResult(GAddUMReceiver2Activity.class,getView().GAddUMReceiver1RequestCode,b);
                    getView().finish();
                }
            }

            @Override
            public void loadMoreOkCallback(CommonList<GumReceiverBean> data) {

            }

            @Override
            public boolean requestFail(ABNetEvent event) {
                // Returns false, unlike the true that emptyCallback returns after it handles the
                // NO_MORE_DATA case itself.
                return false;
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                // Only NO_MORE_DATA counts as "no existing receiver"; any other empty status
                // returns false and does not navigate.
                if(event.netStatus == ABNET_STATUS.NO_MORE_DATA){
                    Bundle b = new Bundle();b.putString("add_receiver_phone",phone);b.putInt("PROJECT_ID",getView().projectId);b.putString("PROJECT_NAME",getView().projectName);
                    getView().readyGoForResult(GAddUMReceiver2Activity.class,getView().GAddUMReceiver1RequestCode,b);
                    getView().finish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Looks up accounts for the phone number and user type. If any returned account has the type
     * "3pl", a toast warns that the number is already a platform receiver. Otherwise the flow
     * continues to the second step.
     */
    public void findUser(final String phone,String userType){
        Net.get().findUser(phone,userType)
                .showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                UserFindBean findBean = (UserFindBean) event.getNetResult();
                // A successful reply with an empty list shows nothing and does not navigate; only
                // a NO_MORE_DATA failure leads onward in that case.
                if(findBean.getList().size()>0){
                    boolean flag = false;
                    for(int i=0;i<findBean.getList().size();i++){
                        // The loop has no break, so every entry is checked, and getUser_type must
                        // not be null for any of them. For example, types ["shipper", "3pl"] set
                        // the flag on the second entry.
                        if(findBean.getList().get(i).getUser_type().equals("3pl")){
                            flag = true;
                        }
                    }
                    if(flag){
                        ToastUtils.showCustomMessage("本手机号已经是平台收货方账号，请不要重复添加");
                    }else{

                        Bundle b = new Bundle();b.putString("add_receiver_phone",phone);b.putInt("PROJECT_ID",getView().projectId);b.putString("PROJECT_NAME",getView().projectName);
                        getView().readyGoForResult(GAddUMReceiver2Activity.class,getView().GAddUMReceiver1RequestCode,b);
                        getView().finish();
                    }
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // A NO_MORE_DATA status means no account matched, so it is treated as a success
                // and navigates to the second step.
                if(event.netStatus == ABNET_STATUS.NO_MORE_DATA){

                    Bundle b = new Bundle();b.putString("add_receiver_phone",phone);b.putInt("PROJECT_ID",getView().projectId);b.putString("PROJECT_NAME",getView().projectName);
                    getView().readyGoForResult(GAddUMReceiver2Activity.class,getView().GAddUMReceiver1RequestCode,b);
                    getView().finish();
                    return true;
                }
                return false;
            }

        });
    }
}
