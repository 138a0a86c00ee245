/*
 * Binds vehicles to item_bmycars rows and lets the screen reset the list or insert entries. Clicks
 * come only from each row's button, which reads 恢复 for the order's initial vehicle and 更换 for the
 * others.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.net.NetCommon;

/**
 * The carrier's vehicles that an order can be switched to. The initial vehicle of the order, when
 * shown, is the first row and its button restores it; every other row's button switches to it.
 */
public class BMyCarsAdapter extends RecyclerViewAdapter<BMyCarsBean> {

    public BMyCarsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bmycars);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BMyCarsBean bean) {
        ImageView image = helper.getView(R.id.iv_car);
        NetCommon.imageLoader(mContext, bean.getImage_url(), image, R.mipmap.default_icon, R.mipmap.default_icon);
        helper.setText(R.id.tv_plate_no, TextUtils.isEmpty(bean.getPlate_no()) ? "" : bean.getPlate_no());
        helper.setText(R.id.tv_vehicle_desc, TextUtils.isEmpty(bean.getVehicle_desc()) ? "" : bean.getVehicle_desc());
        helper.setText(R.id.tv_cert_status, bean.getCertRealnameStatusStr());
        helper.setText(R.id.tvBtn, bean.isOldVehicle() ? "恢复" : "更换");
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // Only the button is registered, so tapping elsewhere on the row raises no item-child
        // click.
        helper.setItemChildClickListener(R.id.tvBtn);
    }

    /**
     * Empties the list.
     */
    public void clear() {
        mDatas.clear();
        // Every row is gone, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Puts one vehicle at the given row.
     */
    public void addItem(int position, BMyCarsBean bean) {
        // position must lie from 0 to the current count; 0 puts the vehicle first, and
        // notifyItemInserted animates just that row.
        mDatas.add(position, bean);
        notifyItemInserted(position);
    }
}
