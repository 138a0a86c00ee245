/*
 * Insurance entry screen with two rows: one opens a goods search and the other opens the insurance
 * record list. refresh takes a CountMyInsure and shows its total_rows as the record row's
 * right-hand text. onClick dispatches on the tapped view's id and starts the matching activity
 * through readyGo.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.bean.CountMyInsure;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GInsuranceVM;

public class GInsuranceActivity extends BaseActivity<GInsuranceActivity, GInsuranceVM> implements IView {

    @Bind(R.id.cci_user_manager_factory)
    ItemView cciUserManagerFactory;
    @Bind(R.id.cci_user_manager_receive)
    ItemView cciUserManagerReceive;

    public void refresh(CountMyInsure countMyInsure) {
        // Concatenating with an empty string turns the count into text, so a total of 3 shows as
        // "3"; a null countMyInsure throws here.
        cciUserManagerReceive.setRightText(countMyInsure.getTotal_rows() + "");
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_insurance;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("保险服务");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @OnClick({R.id.cci_user_manager_factory, R.id.cci_user_manager_receive})
    public void onClick(View view) {
        // Only these two ids are wired to this handler, so no other branch is needed.
        switch (view.getId()) {
            case R.id.cci_user_manager_factory:
                readyGo(GSearchGoodsActivity.class);
                break;
            case R.id.cci_user_manager_receive:
                readyGo(GInsureRecordActivity.class);
                break;
        }
    }

    @Override
    public Class<GInsuranceVM> getViewModelClass() {
        return GInsuranceVM.class;
    }

}
