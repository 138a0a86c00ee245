/*
 * Help-center screen. The base class builds the page, and this class only supplies the raw help
 * image resource after super.initView has run.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.activity.BaseHelpCenterActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.GHelpCenterVM;

//帮助中心
public class GHelpCenterActivity extends BaseHelpCenterActivity<GHelpCenterVM> implements IView {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImageResource(R.raw.pto_help_center);
    }
}
