/*
 * Full-screen guide whose background is a drawable resource id passed under GUIDE_UTILS. Tapping
 * anywhere on it finishes the activity.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.GuideVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public class GuideActivity extends BaseActivity<GuideActivity, GuideVM> {
    public static final String GUIDE_UTILS = "GUIDE_UTILS";
    LinearLayout rootLayout;
    int guideBackground;
    View statusView;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public Class<GuideVM> getViewModelClass() {
        // Returns null, so the base class gets no view model class for this screen.
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            // A missing extra reads as 0, and setBackgroundResource(0) then leaves the root with
            // no background.
            guideBackground = extras.getInt(GUIDE_UTILS);

        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusView =  findViewById(R.id.view);
        rootLayout = (LinearLayout) findViewById(R.id.ll_main);

        rootLayout.setBackgroundResource(guideBackground);


        // The listener sits on the root layout, so a tap anywhere on the screen dismisses the
        // guide.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }



}
