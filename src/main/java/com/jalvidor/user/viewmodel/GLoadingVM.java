/*
 * View model for a loading screen that does nothing extra on bind. getHtmlUrl fetches the H5 URL
 * and leaves all handling of the response to ProcessHtmlUrlCallback, with no progress indicator
 * and no view update here.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.utils.ProcessHtmlUrlCallback;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GLoadingActivity;

public class GLoadingVM  extends AbstractViewModel<GLoadingActivity>{
    @Override
    public void onBindView(@NonNull GLoadingActivity view) {
        super.onBindView(view);
    }


    //获取H5地址
    public void getHtmlUrl(){
        Net.get().htmlurl(1)
                .execute(new ProcessHtmlUrlCallback());

    }
}
