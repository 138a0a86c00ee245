/*
 * Plugs GTransListVM into the shared BaseTransactionListActivity screen; all other behavior is
 * inherited.
 */
package com.jalvidor.user.view.activity;

import com.jalvidor.common.view.activity.BaseTransactionListActivity;
import com.jalvidor.user.viewmodel.GTransListVM;

public class GTransactionListActivity extends BaseTransactionListActivity<GTransListVM> {

    @Override
    public Class<GTransListVM> getViewModelClass() {
        return GTransListVM.class;
    }
}
