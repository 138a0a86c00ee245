/*
 * Binds the preview map screen to CShowPreviewMapVM and passes every click it receives through
 * onClick to the base class's onBtnClick.
 */
package com.jalvidor.user.view.activity;

import android.view.View;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.activity.BaseShowPreviewMapActivity;
import com.jalvidor.user.viewmodel.CShowPreviewMapVM;

public class CShowPreviewMapActivity extends BaseShowPreviewMapActivity<CShowPreviewMapVM> implements IView {

    @Override
    public Class<CShowPreviewMapVM> getViewModelClass() {
        return CShowPreviewMapVM.class;
    }


    @Override
    public void onClick(View view) {
        onBtnClick(view);
    }
}
