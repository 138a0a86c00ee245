/*
 * Shows a red-packet prompt whose label is built from route arguments that ARouter injects into
 * the public fields. Tapping the close image finishes the screen, and tapping the open image asks
 * the view model to fetch data. Views are bound in onCreate, and initView injects the arguments
 * before it reads them.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GRedPacketVM;

@Route(path = "/halispl3/redpacket")
public class GRedPacketActivity extends BaseActivity<GRedPacketActivity, GRedPacketVM> implements IView {
    @Bind(R.id.ivRedClose)
    ImageView ivRedClose;
    @Bind(R.id.ivRedOpen)
    ImageView ivRedOpen;
    @Bind(R.id.tvRedPackName)
    TextView tvRedPackName;

    /**
     * These fields are filled by ARouter.inject from the route's extras. Only activity_name and
     * redpack_name are read here.
     */
    @Autowired
    public long activity_id;
    @Autowired
    public long redpack_id;
    @Autowired
    public String redpack_name;
    @Autowired
    public long my_redpack_id;
    @Autowired
    public String activity_name;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gred_packet;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<GRedPacketVM> getViewModelClass() {
        return GRedPacketVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //绑定输入源解耦
        ARouter.getInstance().inject(this);
        // For example, activity_name "Spring" and redpack_name "Cash" give "获得SpringCash红包". A
        // name that was never passed is joined in as the text null.
        tvRedPackName.setText("获得" + activity_name + redpack_name + "红包");

    }

    @OnClick({R.id.ivRedClose, R.id.ivRedOpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRedClose:
                finish();
                break;
            case R.id.ivRedOpen:
                getViewModel().getData();
                break;
        }
    }
}
