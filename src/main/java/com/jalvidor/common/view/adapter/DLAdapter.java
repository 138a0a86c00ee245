/*
 * Fills a drawer navigation list from NavigationBean items, choosing the selected or unselected
 * icon and the title colour from each bean's isSelected flag. restSelected clears every flag but
 * does not notify the list, so the change shows only after the list is refreshed.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.NavigationBean;

/**
 * @describe 侧边栏导航适配器
 */
public class DLAdapter extends RecyclerViewAdapter<NavigationBean> {

    public DLAdapter( RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_drawer);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, NavigationBean navigationBean) {
     // Selection state lives on the beans themselves, not in the adapter.
     if(navigationBean.isSelected){
         helper.setImageResource(R.id.iv_icon,navigationBean.iconSelectIds);
         helper.setTextColor(R.id.tv_title, R.color.C1);
     }else {
         helper.setImageResource(R.id.iv_icon,navigationBean.iconUnSelectIds);
         helper.setTextColor(R.id.tv_title, R.color.C3);
     }
        helper.setText(R.id.tv_title,navigationBean.title);
    }
    /**
     * Walks every item by index and resets its flag; the views keep their old look until they are
     * rebound.
     */
    public void restSelected(){
        for (int i = 0; i < getDatas().size(); i++) {
            getItem(i).isSelected = false;
        }
    }
}
