/*
 * Plugs GTranscationDetailVM into the shared BaseTranscationDetailActivity screen; the layout and
 * behavior come from that base class.
 */
package com.jalvidor.user.view.activity;

import com.jalvidor.common.view.activity.BaseTranscationDetailActivity;
import com.jalvidor.user.viewmodel.GTranscationDetailVM;

public class GTranscationDetailActivity extends BaseTranscationDetailActivity<GTranscationDetailVM> {


    @Override
    public Class<GTranscationDetailVM> getViewModelClass() {
        return GTranscationDetailVM.class;
    }

}
