/*
 * Binds GumReceiverBean entries to item_user_manager_receiver rows, showing a circular avatar, the
 * name and an address made of space-separated parts. Two choose views are hidden when
 * setGone(true) has been called. The contact and choose views are registered as item child click
 * targets.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GumReceiverBean;

public class GumReceiverAdapter extends RecyclerViewAdapter<GumReceiverBean> {
    private long uid;
    private String phone;

    public GumReceiverAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_manager_receiver);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, GumReceiverBean model) {
        // These are instance fields, so after binding they point at the choose views of the last
        // row bound.
        chooseTv = (TextView) helper.getView(R.id.tvChoose);
        chooseTv1 = (TextView) helper.getView(R.id.tvChoose1);
        if (gone) {
            chooseTv.setVisibility(View.GONE);
            chooseTv1.setVisibility(View.GONE);
        }
        uid = model.getUid();
        phone = model.getPhone();
        // Loads the avatar as a circle, with default_head_small given for both image resource
        // arguments.
        NetCommon.imageCircleLoader(mContext, model.getAvatar(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.default_head_small, R.mipmap.default_head_small);
        helper.setText(R.id.tvName, model.getName());
        // With both province and city present, the address reads "province city district address",
        // e.g. "P C D A"; if province equals city, the second write replaces it without the
        // province, giving "C D A".
        if(!TextUtils.isEmpty(model.getProvince())&&!TextUtils.isEmpty(model.getCity())){
            helper.setText(R.id.tvAddress, model.getProvince() + " " + model.getCity() + " " + model.getDistrict() + " " + model.getAddress());
            if(model.getProvince().equals(model.getCity())){
                helper.setText(R.id.tvAddress, model.getCity() + " " + model.getDistrict() + " " + model.getAddress());
            }
        }else {
            // This branch means that province and city are not both present, so at most one of the
            // two checks below is true: "P D A" for province only, "C D A" for city only.
            if (!TextUtils.isEmpty(model.getProvince())) {
                helper.setText(R.id.tvAddress, model.getProvince() + " "  + model.getDistrict() + " " + model.getAddress());
            }
            if (!TextUtils.isEmpty(model.getCity())) {
                helper.setText(R.id.tvAddress, model.getCity() + " "  + model.getDistrict() + " " + model.getAddress());
            }
        }
    }
    TextView chooseTv;
    TextView chooseTv1;
    boolean gone;

    public void setGone(boolean gone) {
        this.gone = gone;
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.tvContact);
        helper.setItemChildClickListener(R.id.tvChoose);
        helper.setItemChildClickListener(R.id.tvContact1);
        helper.setItemChildClickListener(R.id.tvChoose1);
    }
}
