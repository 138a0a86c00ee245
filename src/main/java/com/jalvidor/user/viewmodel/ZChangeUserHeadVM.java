/*
 * Changes the user's avatar with two chained requests. The chosen image file goes to the shared
 * file-upload API, and the file name in its response is then sent through the user-info update.
 * Binding the view first asks it to show the current avatar. Both steps show progress on the view
 * and a toast on failure. Only success of the second step posts an event with what = 1002 on the
 * shared bus.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.ZChangeUserHeadActivity;

import java.io.File;

/**
 * des  更新用户头像
 * 传递成功，获取filename，更新个人信息
 */
public class ZChangeUserHeadVM extends AbstractViewModel<ZChangeUserHeadActivity> {

    @Override
    public void onBindView(@NonNull ZChangeUserHeadActivity view) {
        super.onBindView(view);
         getView().setUserHead();
    }

    public void uploadHeadImage(String path){
        NetCommon.getFileApi().uploadFile(new File(path)).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                CommonFileUploadRes fileUploadRes = (CommonFileUploadRes) event.getNetResult();
                // A success with a null result stops here without any message and without updating
                // the user info.
                if(fileUploadRes!=null) {
                    saveUserHead(fileUploadRes.getFilename());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                ToastUtils.showCustomMessage("头像上传失败，请重新上传");
                return true;
            }
        });
    }

    private void saveUserHead(String filename) {
        // Only the first of the three arguments is filled and the other two are empty strings.
        // This is the same call the info screen makes with only its third argument filled.
        Net.get().uploadInfo(filename,"","").showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("头像上传成功");
                ABEvent abEvent = new ABEvent();
                abEvent.what = 1002;
                ABEventBusManager.instance.post(abEvent);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                ToastUtils.showCustomMessage("头像上传失败，请重新上传");
                return true;
            }
        });
    }
}
