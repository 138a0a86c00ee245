/*
 * Holds a URL and post data read from the creation bundle under the keys "URL" and "POSTDATA",
 * each falling back to an empty string when its key is absent, for the activity to read.
 */
package com.jalvidor.common.viewmodel;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.PayInsuranceActivity;

public class PayInsuranceVM extends AbstractViewModel<PayInsuranceActivity> {

    public String url;
    public String postData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        this.url = savedInstanceState.getString("URL","");
        this.postData = savedInstanceState.getString("POSTDATA","");
    }
}
