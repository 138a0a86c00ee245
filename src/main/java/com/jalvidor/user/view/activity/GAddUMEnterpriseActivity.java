/*
 * Screen for adding a person to the enterprise structure. initView sets the title and creates an
 * image picker, and onCreate binds five views. Tapping the head image sets targetImageView and
 * opens the picker popup. onActivityResult then loads the compressed image into that view and
 * dismisses the popup.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.imagepickerlib.ABImagePicker;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddUMEnterpriseVM;

import java.io.File;

/**
 * 添加企业架构人员
 */

public class GAddUMEnterpriseActivity extends BaseActivity<GAddUMEnterpriseActivity, GAddUMEnterpriseVM> implements IView {
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.rlHead)
    RelativeLayout rlHead;
    @Bind(R.id.tvContact)
    TextView tvContact;
    @Bind(R.id.rlBizAddress)
    RelativeLayout rlBizAddress;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    ABImagePicker imagePicker;
    ImageView targetImageView;
    /**
     * Assigned in onActivityResult only when the target view's id is R.id.iv_photo.
     */
    String photoPath;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gaddumenterprise;
    }

    @Override
    public Class<GAddUMEnterpriseVM> getViewModelClass() {
        return GAddUMEnterpriseVM.class;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle("添加企业架构人员");
        // Created here and released in onDestroy. onActivityResult and onRequestPermissionsResult
        // use it between those two calls.
        imagePicker =new ABImagePicker(activity,2,0);
    }

    /**
     * Reads no extras from the launching intent.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivHead, R.id.rlHead, R.id.tvContact, R.id.rlBizAddress, R.id.tvAdd})
    public void onClick(View view) {
        // All five bound views call this method, but only ivHead has a case. Taps on the others
        // match nothing and do nothing.
        switch (view.getId()) {
            case R.id.ivHead:
                targetImageView = ivHead;
                showImagePopup();
                break;
        }
    }

    /**
     * 处理选图结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-empty compressed path from the picker triggers loading into targetImageView.
        String executedPath = imagePicker.getCompressPath(requestCode,resultCode,data);
        if (!TextUtils.isEmpty(executedPath)) {
            NetCommon.imageLoaderFile(this, new File(executedPath), targetImageView);
            if(targetImageView.getId()==R.id.iv_photo){
                photoPath = executedPath;
            }
        }
        // Dismisses the popup after every result, whether or not an image came back.
        imagePicker.dismiss();
    }
    private void showImagePopup(){
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent),Gravity.CENTER,0,0);
    }

    /**
     * 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker handles the permission result before the base class does.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the picker's cache, then drops the reference. The null check covers a picker that
        // was never created.
        if (imagePicker != null) imagePicker.clearCache();
        imagePicker = null;
    }
}
