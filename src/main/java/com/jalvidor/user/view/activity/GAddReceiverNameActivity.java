/*
 * Screen for entering a new receiver name. The add action rejects an empty entry with a toast and
 * otherwise passes the text to the view model's addReceiverName.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddReceiverNameVM;

public class GAddReceiverNameActivity extends BaseActivity<GAddReceiverNameActivity, GAddReceiverNameVM> implements IView {

    @Bind(R.id.etReceiverName)
    EditText etReceiverName;
    @Bind(R.id.tvAdd)
    TextView tvAdd;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gadd_receiver_name;
    }

    @OnClick(R.id.tvAdd)
    public void onClick() {
        // Only a zero-length entry is rejected; a name made of spaces passes, because the text is
        // not trimmed here or before it is sent.
        if (TextUtils.isEmpty(etReceiverName.getText().toString())) {
            ToastUtils.showCustomMessage("收货方名称不能为空");
            return;
        }
        getViewModel().addReceiverName(etReceiverName.getText().toString());
    }

    @Override
    public Class<GAddReceiverNameVM> getViewModelClass() {
        return GAddReceiverNameVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("新增收货方名称");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are filled only after super.onCreate returns, so anything that runs
        // inside super.onCreate must not use etReceiverName or tvAdd; here initView only sets the
        // title.
        ButterKnife.bind(this);
    }
}
