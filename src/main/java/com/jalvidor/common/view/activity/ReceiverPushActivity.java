/*
 * Takes the data URI of the launching intent, hands it to ARouter to open the matching route and
 * then finishes at once, so it never shows its own screen.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiverPushActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent=getIntent();
        Uri uri = intent.getData();
        ARouter.getInstance().build(uri).navigation();
        finish();
    }
}
