/*
 * Binds GumEnterpriseBean entries to item_user_manager_enterprise rows, showing a circular avatar,
 * the name and a title. Two choose views are hidden when setGone(true) has been called. The
 * contact and choose views are registered as item child click targets so the row's click handling
 * can tell them apart.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GumEnterpriseBean;

public class GumEnterpriseAdapter extends RecyclerViewAdapter<GumEnterpriseBean> {
    private long uid;
    private String phone;

    public GumEnterpriseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_manager_enterprise);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, GumEnterpriseBean model) {
        // chooseTv and chooseTv1 are instance fields, so after binding they refer to the views of
        // the last row bound.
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
        // The role view is written only when the title is not the empty string.
        if(!model.getTitle().equals("")){
            helper.setText(R.id.tvRoleName, model.getTitle());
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
