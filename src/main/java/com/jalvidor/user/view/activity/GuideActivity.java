/*
 * Supplies three guide images to BaseGuideActivity, which pages through them and calls
 * readyGoMainActivity when the user leaves.
 */
package com.jalvidor.user.view.activity;

import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseGuideActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GuideVM;

/**
 * First-run intro pager (started by GLoadingActivity on the first launch); tapping the last page
 * goes on to the main screen when logged in, else to the SMS login.
 */
public class GuideActivity extends BaseGuideActivity<GuideVM> {

    @Override
    public Class<GuideVM> getViewModelClass() {
        return GuideVM.class;
    }

    @Override
    protected void initImageRes() {
        setImageResIDs(new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3});
    }

    @Override
    protected void readyGoMainActivity() {
        // The login state is read at this moment, and finish drops the guide so that Back from the
        // next screen does not return to it.
        readyGo(NetCommon.isLogin() ? MainActivity.class : GLoginMsgActivity.class);
        finish();
    }
}
