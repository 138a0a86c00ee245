/*
 * Shows a claimed red packet, with its name, value and description taken from a RedPacketBean
 * passed as a serializable extra. Tapping the close view finishes the screen.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.RedPacketBean;
import com.jalvidor.common.viewmodel.GRedPacketDetailsVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public class GRedPacketDetailsActivity extends BaseActivity<GRedPacketDetailsActivity, GRedPacketDetailsVM> implements View.OnClickListener, IView {

    TextView closeView;
    TextView tv3View;
    TextView redPackNameView;
    TextView showMoneyView;
    TextView redPackRemarkView;

    /**
     * Starts as an empty bean, but getBundleExtras replaces it, and the replacement is null when
     * the extra is absent.
     */
    public RedPacketBean mRedPacketBean = new RedPacketBean();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gred_packet_details;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        mRedPacketBean = (RedPacketBean) extras.getSerializable("mRedPacketBean");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        closeView = (TextView) findViewById(R.id.tvClose);
        tv3View = (TextView) findViewById(R.id.tv3);
        redPackNameView = (TextView) findViewById(R.id.tvRedPackName);
        showMoneyView = (TextView) findViewById(R.id.tvShowMoney);
        redPackRemarkView = (TextView) findViewById(R.id.tvRedPackRemark);

        closeView.setOnClickListener(this);
        tv3View.setOnClickListener(this);
        // Guards against that null so the screen still opens, showing the layout's default text.
        if (mRedPacketBean != null){
            showRedPacket(mRedPacketBean);
        }
    }

    private void showRedPacket(RedPacketBean packetBean) {
        // Example: a packet named X shows as "成功领取X红包" ("successfully claimed X red packet"), and
        // its value is prefixed with the yuan sign.
        redPackNameView.setText("成功领取"+packetBean.getRedpack_name()+"红包");
        showMoneyView.setText("￥"+packetBean.getRedpack_value());
        redPackRemarkView.setText(packetBean.getDesc());
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. The views used here are still looked up with
        // findViewById in initView.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close view finishes the activity.
        if (view.getId() == R.id.tvClose) {
            finish();
        }
        if (view.getId() == R.id.tvClose) {
        }
    }

    @Override
    public Class<GRedPacketDetailsVM> getViewModelClass() {
        return GRedPacketDetailsVM.class;
    }
}
