/*
 * Binds each receipt upload entry into an item_photoview row showing its title and a detail icon.
 * When the entry has receipt images, the row also shows their count and a thumbnail of the last
 * one. The uploaded-photo block and the default photo icon each get permission settings tied to
 * the project id. Taps on those two views and on the detail icon are reported as item child
 * clicks.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.authority.AuthorityImageView;
import com.jalvidor.common.authority.AuthorityRelativeLayout;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BSpellOrderUploadBean;
import com.jalvidor.user.bean.SpellReceiptBean;

public class SpellReceiptAdapter extends RecyclerViewAdapter<BSpellOrderUploadBean> {

    private String projectId;

    public SpellReceiptAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_photoview);
    }

    /**
     * Call this before rows bind, because fillData passes projectId to both permission checks and
     * the field stays null until it is set.
     */
    public void setProject_id(String project_id) {
        this.projectId = project_id;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int pos, BSpellOrderUploadBean model) {
        helper.setText(R.id.tvTitle, model.getTitle());
        helper.setVisibility(R.id.ivDetail, View.VISIBLE);
        final AuthorityRelativeLayout rlAlreadyPto = helper.getView(R.id.rlAlreadyPto);
        rlAlreadyPto.setAuth(mContext.getResources().getInteger(R.integer.ORDER), 33554432L, projectId);
        final AuthorityImageView ivDefaultPto = helper.getView(R.id.ivDefaultPto);
        ivDefaultPto.setAuth(mContext.getResources().getInteger(R.integer.ORDER), 4194304L, projectId);
        // A null or empty receipt list hides the uploaded-photo block. With three images, for
        // example, the count reads 3 and the thumbnail loads the third entry, the last in the
        // list, showing the loading and failure icons meanwhile.
        if (model.getReceipturl() != null && model.getReceipturl().size() > 0) {
            helper.setVisibility(R.id.rlAlreadyPto, View.VISIBLE);
            helper.setText(R.id.tvNum, model.getReceipturl().size() + "");
            NetCommon.imageLoader(mContext, ((SpellReceiptBean.UriBean) model.getReceipturl().get(model.getReceipturl().size() - 1)).getPic(),
                    helper.getIamgeView(R.id.ivPto), R.mipmap.icon_loading, R.mipmap.icon_loadfail);
        } else {
            helper.setVisibility(R.id.rlAlreadyPto, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.ivDefaultPto);
        helper.setItemChildClickListener(R.id.rlAlreadyPto);
        helper.setItemChildClickListener(R.id.ivDetail);
    }
}
