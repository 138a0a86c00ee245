/*
 * Binds the shared message list screen to GMessageListVM; loading and display come from
 * BaseMessageListActivity.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;

import com.jalvidor.common.view.activity.BaseMessageListActivity;
import com.jalvidor.user.viewmodel.GMessageListVM;

public class GMessageListActivity extends BaseMessageListActivity<GMessageListVM> {

    @Override
    public Class<GMessageListVM> getViewModelClass() {
        return GMessageListVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }
}
