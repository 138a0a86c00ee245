/*
 * Backs a list of SearchGoodsBean items with item_searchgoods rows. fillData writes nothing and no
 * child click listeners are registered, so each row shows its layout as inflated.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SearchGoodsBean;

public class SearchGoodsAdapter extends RecyclerViewAdapter<SearchGoodsBean> {


    public SearchGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_searchgoods);
    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        //商品信息列表
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SearchGoodsBean bean) {



    }
}
