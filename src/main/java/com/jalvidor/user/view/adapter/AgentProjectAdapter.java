/*
 * Binds each AgentProjectBean to an item_agent_project row in a RecyclerView, showing only its
 * name in tvAgentProjectName. The base RecyclerViewAdapter calls fillData for each position and
 * setItemChildListener for child click registration, and this adapter registers no child views.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.AgentProjectBean;

/**
 * @aboutContent: 项目
 */

public class AgentProjectAdapter extends RecyclerViewAdapter<AgentProjectBean> {
    public AgentProjectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_agent_project);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, AgentProjectBean model) {
        helper.setText(R.id.tvAgentProjectName, model.getName());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
