/*
 * Transfer view model that reuses the shared transfer logic and sets the client type to 1 once a
 * view is bound.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.jalvidor.common.view.activity.BaseTransferActivity;
import com.jalvidor.common.viewmodel.BaseTransferVM;

public class GTransferVM extends BaseTransferVM<BaseTransferActivity> {

    @Override
    public void onBindView(@NonNull BaseTransferActivity view) {
        super.onBindView(view);
        clientType = 1;
    }
}
