/*
 * Builds three transaction list tabs for the activity after the base class's own setup. Each
 * fragment gets a bundle whose TRANSDETAILSSTATUS equals its tab index (0, 1 or 2), plus the
 * inherited isOil flag. The fragments are then passed to the view together with list_title.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalvidor.common.view.activity.BaseTransactionListActivity;
import com.jalvidor.common.viewmodel.BaseTransactionListVM;
import com.jalvidor.user.view.fragment.GTranscationListFragment;

/**
 *     交易明细
 */

public class GTransListVM extends BaseTransactionListVM<BaseTransactionListActivity>{

    @Override
    public void onBindView(@NonNull BaseTransactionListActivity view) {
        super.onBindView(view);
    }

    @Override
    protected void loadViewPagerFragment() {
        super.loadViewPagerFragment();
        // Tab i gets status i, so the second tab gets 1. The three branches differ only in that
        // value.
        for (int i = 0; i < 3; i++) {
            GTranscationListFragment fragment=new GTranscationListFragment();
            if(i==0)
            {
                Bundle bundle=new Bundle();
                bundle.putInt("TRANSDETAILSSTATUS",0);
                bundle.putBoolean("isOil",isOil);
                fragment.setArguments(bundle);
            }else if(i==1) {
                Bundle bundle=new Bundle();
                bundle.putInt("TRANSDETAILSSTATUS",1);
                bundle.putBoolean("isOil",isOil);
                fragment.setArguments(bundle);
            }
            else if(i==2) {
                Bundle bundle=new Bundle();
                bundle.putInt("TRANSDETAILSSTATUS",2);
                bundle.putBoolean("isOil",isOil);
                fragment.setArguments(bundle);
            }
            // Fragments are appended in loop order, so tab order follows i.
            fragmentList.add(fragment);
        }
        getView().loadViewPagerFragment(fragmentList,list_title);
    }

}
