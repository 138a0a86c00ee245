/*
 * Shows the user's head image and lets the user view it full size or replace it. The current image
 * URL arrives as the HEADURL extra. The right title button opens the picker popup when there is no
 * URL, or otherwise a menu with a view-full-size entry. A picked image comes back through
 * onActivityResult, where the picker's compressed file is shown at once and handed to the view
 * model to upload. showBigPhoto prefers that newly picked file over the original URL.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.imagepickerlib.ABImagePicker;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.ZChangeUserHeadVM;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZChangeUserHeadActivity extends BaseActivity<ZChangeUserHeadActivity,ZChangeUserHeadVM> implements IView {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    private String headUrl;
    /**
     * Rebuilt on every showBigPhoto call, so it holds at most one path.
     */
    private List<String> photoList=new ArrayList<>();
    ABImagePicker imagePicker;
    /**
     * Overwritten on every activity result, so it can be empty after a result that yields no
     * picked image.
     */
    String compressPath;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_zchangeuserhead;
    }

    @Override
    public Class<ZChangeUserHeadVM> getViewModelClass() {
        return ZChangeUserHeadVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("头像");
        setRightRes("",R.mipmap.icon_more,0);
        // The picker lives for the whole screen: permission and activity results are forwarded to
        // it, and onDestroy clears its cache.
        imagePicker=new ABImagePicker(this,2,0);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPhoto();
            }
        });
    }

    /**
     * Draws headUrl into ivHead through NetCommon.imageCircleLoader, with icon_loading given for
     * both placeholder images.
     */
    public void setUserHead() {
        //头像
        NetCommon.imageCircleLoader(this,headUrl,
                ivHead,R.mipmap.icon_loading,R.mipmap.icon_loading);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        chooseHeadAction();
    }

    //选择头像
    private void chooseHeadAction() {
        // With no URL there is nothing to view full size, so the picker opens directly.
        if (TextUtils.isEmpty(headUrl)) {
            showPickerPopup();
        } else {
            showHeadMenu();
        }
    }

    private void showHeadMenu() {
        imagePicker.showPopupWindow(llParent, getString(R.string.open_big_photo_title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigPhoto();
            }
        });
    }

    private void showPickerPopup() {
        imagePicker.shouPopupWindow(llParent, Gravity.CENTER, 0, 0);
    }

    private void showBigPhoto() {
        // Example: a picked file "/a.jpg" plus a headUrl gives ["/a.jpg"]; with both empty the
        // list stays empty and nothing opens.
        photoList.clear();
        if(!TextUtils.isEmpty(compressPath)){
            photoList.add(compressPath);
        }else if(!TextUtils.isEmpty(headUrl)){
            photoList.add(headUrl);
        }
        if (photoList.size() > 0) {
            // Any open picker popup is closed before the viewer opens.
            imagePicker.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PHOTO_LIST", (Serializable) photoList);
            bundle.putInt("position", 0);
            // Sets up a shared-element transition from ivHead, using the R.string.picture text as
            // the transition name.
            ActivityOptionsCompat options=ActivityOptionsCompat.makeSceneTransitionAnimation(this, ivHead,getResources().getString(R.string.picture));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Intent i=new Intent(this, ShowBigPhotoActivity.class);
                if (bundle != null) {
                    i.putExtras(bundle);
                }
                startActivity(i, options.toBundle());
            } else {
                // Below JELLY_BEAN the viewer opens through readyGo, without the transition
                // options.
                readyGo(ShowBigPhotoActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker receives the result first so it can act on its own permission requests.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        headUrl=extras.getString("HEADURL");
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        compressPath =imagePicker.getCompressPath(requestCode,resultCode,data);
        // An empty path leaves the head image and the server untouched.
        if(!TextUtils.isEmpty(compressPath)){
            NetCommon.imageLoaderFile(activity,new File(compressPath), ivHead);
            if (ivHead.getId() == R.id.iv_head) {//头像
                getViewModel().uploadHeadImage(compressPath);
            }
        }
        // The picker popup is closed after every activity result, whether or not an image was
        // picked.
        imagePicker.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(imagePicker!=null){
            imagePicker.clearCache();
        }
        // Nulled after clearing, so the cleanup runs once even if onDestroy repeats.
        imagePicker=null;
    }

    @Override
    public void tokenVerifyFailed() {
        MyApplication.logoutClearData();
        readyGo(GLoginMsgActivity.class);
    }
}
