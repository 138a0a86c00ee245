/*
 * Lists drivers to invite or assign as item_chicedriver1 rows, one per DriverBean. Each row shows
 * the name, with the phone as a fallback, the plate, city, avatar and rating. It also shows
 * certification and idle state and the time of the last location fix. setGone hides the choose
 * buttons. Contact and choose buttons in two variants, plus the head area, are registered for
 * child clicks.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.DriverBean;

import java.util.Date;

/**
 * 选司机(邀请、指派)
 */
public class ChiceDriverAdapter extends RecyclerViewAdapter<DriverBean> {
    /**
     * Defaults to false. It is only ever used to hide the two choose buttons, never to show them.
     */
    boolean gone;  //权限

    public ChiceDriverAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_chicedriver1);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DriverBean model) {
        if (gone) {
            helper.getView(R.id.tvChoose).setVisibility(View.GONE);
            helper.getView(R.id.tvChoose1).setVisibility(View.GONE);
        }
        //如果名字为空,显示手机号
        if (!model.getRealname().equals("")) {
            helper.setText(R.id.tvName, model.getRealname());
        } else {
            helper.setText(R.id.tvName, model.getPhone());
        }
        // An empty or null plate hides the plate view. Otherwise the plate is shown.
        if (!TextUtils.isEmpty(model.getPlate_no())) {
            helper.setText(R.id.tvLicencePlate, model.getPlate_no());
            helper.getView(R.id.tvLicencePlate).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvLicencePlate).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvLocation, model.getCity());

        NetCommon.imageCircleLoader(mContext, model.getAvatar(), (ImageView) helper.getView(R.id.ivHead), R.mipmap.default_head_small, R.mipmap.default_head_small);
        // A 0.0 rating clears the star text. Any other value is shown as a decimal.
        if(model.getAverage_star()!=0.0){
            helper.setText(R.id.tvStarNum, "" + model.getAverage_star());
        } else {
            helper.setText(R.id.tvStarNum, "");
        }
        // The status view is enabled only when the realname and vehicle certification codes are
        // both 3.
        if (model.getCert_realname() == 3 && model.getCert_vehicle() == 3) {
            helper.getView(R.id.tv_car_approve_status).setEnabled(true);
        } else {
            helper.getView(R.id.tv_car_approve_status).setEnabled(false);
        }
        if (!model.getCity().equals("")) {
            helper.setText(R.id.tvLocation, model.getCity());
        }
        // locate_time is in seconds; multiplying by 1000 gives the milliseconds Date expects, e.g.
        // 1500000000 becomes 1500000000000. Zero clears the text.
        if (model.getLocate_time() != 0) {
            helper.setText(R.id.tvLocationTime, DateUtils.format(new Date(model.getLocate_time() * 1000L)) + "定位");
        } else {
            helper.setText(R.id.tvLocationTime, "");
        }
        // The status view is enabled exactly when idle_flag is 1 and disabled for any other value.
        helper.getView(R.id.tv_car_status).setEnabled(model.getIdle_flag()==1);
    }

    public void setGone(boolean gone) {
        this.gone = gone;
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // The same four buttons as the agent list are registered here.
        helper.setItemChildClickListener(R.id.tvContact);
        helper.setItemChildClickListener(R.id.tvChoose);

        helper.setItemChildClickListener(R.id.tvContact1);
        helper.setItemChildClickListener(R.id.tvChoose1);

        // rlHead is registered as well, so taps on the avatar area reach the child click listener.
        helper.setItemChildClickListener(R.id.rlHead);
    }
}
