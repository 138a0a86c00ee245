/*
 * Lists companies or affiliated fleets as item_chice_agent rows, one per ChiceAgentBean. Each row
 * shows a name, rating, circular avatar, company, certification state and role label. The gone
 * flag, set through setGone, hides both choose buttons. Contact and choose buttons, in a plain and
 * a 1-suffixed pair, are registered for child clicks.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ChiceAgentBean;

/**
 * 公司/挂靠车队   管理查询
 */
public class ChiceAgentAdapter extends RecyclerViewAdapter<ChiceAgentBean> {
    /**
     * Defaults to false. fillData only hides the buttons and never sets them visible, so when this
     * is false the rows keep the layout's own visibility.
     */
    boolean gone;//权限

    public ChiceAgentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_chice_agent);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ChiceAgentBean model) {
        if (gone) {
            helper.getView(R.id.tvChoose).setVisibility(View.GONE);
            helper.getView(R.id.tvChoose1).setVisibility(View.GONE);
        }
        //如果名字为空,显示手机号
        if (model.getRealname().equals("")) {
            helper.setText(R.id.tvName, model.getPhone());
        } else {
            helper.setText(R.id.tvName, model.getRealname());
        }
        // Rating zero clears the star text.
        if (model.getAverage_star() != 0) {
            helper.setText(R.id.tvStarNum, "" + model.getAverage_star());
        } else {
            helper.setText(R.id.tvStarNum, "");
        }
        // default_head_small serves as both the loading and the failure image.
        NetCommon.imageCircleLoader(mContext, model.getAvatar(), (ImageView) helper.getView(R.id.ivHead), R.mipmap.default_head_small, R.mipmap.default_head_small);
        if (!model.getCompany().equals("")) {
            helper.setText(R.id.tvAgentName, model.getCompany());
        } else {
            helper.setText(R.id.tvAgentName, "");
        }

        // The status view is enabled only when the realname and company certification codes are
        // both 3. Any other combination disables it.
        if (model.getCert_realname() == 3 && model.getCert_company() == 3) {
            helper.getView(R.id.tv_car_approve_status).setEnabled(true);
        } else {
            helper.getView(R.id.tv_car_approve_status).setEnabled(false);
        }

        // Roles 1, 2 and 3 map to 车队, 经纪人 and 物流公司. Any other role leaves tvCarTeam with whatever
        // text the view already held.
        if(model.getRole() == 1){
            helper.setText(R.id.tvCarTeam, "车队");
        }else if(model.getRole() == 2){
            helper.setText(R.id.tvCarTeam, "经纪人");
        }else if(model.getRole() == 3){
            helper.setText(R.id.tvCarTeam, "物流公司");
        }
    }

    /**
     * Only stores the flag. Rows pick it up the next time fillData runs for them.
     */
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
