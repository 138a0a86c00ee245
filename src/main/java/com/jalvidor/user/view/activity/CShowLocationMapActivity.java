/*
 * Shows a location map for an order and its driver. The six identifying strings come from the
 * launching intent through ARouter injection, and any left empty are filled from the extras
 * bundle. The getters hand these fields to the base class. Two boolean extras set the view model's
 * history and trace flags. The right-hand action runs locate only after a permission check.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.interfaces.OnMyMapLoadedListener;
import com.jalvidor.common.view.activity.BaseShowLocationMapActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.CShowLocationMapVM;

@Route(path = "/halisagent/maplocation")
public class CShowLocationMapActivity extends BaseShowLocationMapActivity<CShowLocationMapVM> implements IView, OnMyMapLoadedListener {
    @Autowired
    public String phone;
    @Autowired
    public String plate_no;
    @Autowired
    public String order_id;
    @Autowired
    public String driver_id;
    @Autowired
    public String driver_avatar;
    @Autowired
    public String driver_realname;
    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPlate_no() {
        return plate_no;
    }

    @Override
    public String getOrder_id() {
        return order_id;
    }

    @Override
    public String getDriver_id() {
        return driver_id;
    }

    @Override
    public String getDriver_avatar() {
        return driver_avatar;
    }

    @Override
    public String getDriver_realname() {
        return driver_realname;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public Class<CShowLocationMapVM> getViewModelClass() {
        return CShowLocationMapVM.class;
    }

    /**
     * Runs the parent's extraction first, then ARouter injection, then the fallbacks. Injection
     * fills the fields from lowercase intent keys. Only fields still null or empty are then passed
     * to getBundleValue with an uppercase key, except phone, which uses the lowercase key both
     * times.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

        super.getBundleExtras(extras);
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(phone)) {
            phone = getViewModel().getBundleValue(extras, "phone", phone);
        }
        if (TextUtils.isEmpty(plate_no)) {
            plate_no = getViewModel().getBundleValue(extras, "PLATE_NO", plate_no);
        }
        if (TextUtils.isEmpty(order_id)) {
            order_id = getViewModel().getBundleValue(extras, "ORDER_ID", order_id);
        }
        if (TextUtils.isEmpty(driver_id)) {
            driver_id = getViewModel().getBundleValue(extras, "DRIVER_ID", driver_id);
        }
        if (TextUtils.isEmpty(driver_avatar)) {
            driver_avatar = getViewModel().getBundleValue(extras, "DRIVER_AVATAR", driver_avatar);
        }
        if (TextUtils.isEmpty(driver_realname)) {
            driver_realname = getViewModel().getBundleValue(extras, "DRIVER_REALNAME", driver_realname);
        }
        // getBoolean gives false for a missing key, while ISPOSTRACE defaults to true. For
        // example, if ISLOCATEHISTORY is true, isPostrace becomes false whatever ISPOSTRACE says.
        // If neither key is present, isLocatehistory is false and isPostrace is true.
        getViewModel().isLocatehistory = extras.getBoolean("ISLOCATEHISTORY");
        if (getViewModel().isLocatehistory) {
            getViewModel().isPostrace = false;
        }else{
            getViewModel().isPostrace = extras.getBoolean("ISPOSTRACE", true);
        }
    }

    /**
     * After the parent has handled it, stores the plate number passed in, replacing any injected
     * or extras value. Only then is the view model's loadData called.
     */
    @Override
    public void readLoad(String plate_no) {
        super.readLoad(plate_no);
        this.plate_no = plate_no;
        getViewModel().loadData();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Permission is checked against the ORDER integer resource and a fixed flag value. When
        // the check fails, a toast message is shown and locate is not called.
        boolean isPermission = AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 256L, "");
        if (isPermission) {
            getViewModel().locate();
        } else {
            ToastUtils.showCustomMessage("无权限操作");
        }

    }
}
