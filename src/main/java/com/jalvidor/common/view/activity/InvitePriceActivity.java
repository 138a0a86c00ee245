/*
 * Shows the invite screen with a single button that opens a share-invite dialog, passing the
 * invite type read from the INVITE_TYPE extra.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.windowdialog.ShareInviteDialog;
import com.jalvidor.common.viewmodel.InvitePriceVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

public class InvitePriceActivity extends BaseActivity<InvitePriceActivity, InvitePriceVM>  implements View.OnClickListener {


    LinearLayout container;
    View inviteView;

    int inviteMode;
    public static final String INVITE_TYPE = "INVITE_TYPE";
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_invite_price;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<InvitePriceVM> getViewModelClass() {
        return InvitePriceVM.class;
    }
    /**
     * Default invite type, kept when there are no extras or INVITE_TYPE is missing.
     */
    String inviteType = "app_qrcode_3pl";

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            inviteType = extras.getString(INVITE_TYPE, "app_qrcode_3pl");
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("邀请有奖");
        findViewById(R.id.btn).setOnClickListener(this);
    }
    ShareInviteDialog inviteDialog;

    @Override
    public void onClick(View view) {
        // The dialog is created on the first click and reused afterwards, so later clicks show the
        // same instance built with the inviteType read at launch.
        if (inviteDialog == null) {
            View dialogView = View.inflate(mContext, R.layout.dialog_invite, null);
            inviteDialog = new ShareInviteDialog(this, activity, dialogView, "", inviteType);
            inviteDialog.show();
        } else {
            inviteDialog.show();
        }

    }
}
