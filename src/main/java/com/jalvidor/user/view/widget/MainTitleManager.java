/*
 * Sets up the main screen's toolbar for the page being shown and handles taps on its left and
 * right buttons. setMainTitle takes a page type. Type 0 shows the home title with menu and message
 * icons, and type 2 shows the mine page with the user's name as its title. Each applies its own
 * alpha and colour to the title text and background, then reapplies lp to the content frame.
 * onClick checks currentState from the base class to decide whether the left button opens the
 * drawer and whether the right one opens messages, login or settings. initTitle must run first so
 * that mainActivity and mainContent are set.
 */
package com.jalvidor.user.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.widget.BaseMainTitleManager;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GSettingActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.view.activity.MessageCenterActivity;

public class MainTitleManager extends BaseMainTitleManager implements View.OnClickListener {
    /**
     * Passed to readyGoForResult when settings is opened from the mine page.
     */
    private static final int REQUEST_CODE = 2001;
    private MainActivity mainActivity;
    private FrameLayout mainContent;

    @Override
    public void initTitle(Activity context, Context baseContext) {
        mainActivity =(MainActivity)context;
        super.initTitle(mainActivity,baseContext);
        mainContent = (FrameLayout) context.findViewById(R.id.fl_main_content);
    }

    @Override
    public void setMainTitle(int type) {
        // Types other than 0 and 2 change no views but still reapply lp to the content frame.
        switch (type) {
            case 0:
                lp.addRule(RelativeLayout.ALIGN_TOP);
                toolbar.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
                btn_left.setVisibility(View.VISIBLE);
                btn_center.setVisibility(View.VISIBLE);
                btn_center.setText("搜货网");
                btn_left.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.white_menu,0,0,0);
                if (!haveMessage) {//判断有无消息
                    btn_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.message, 0, 0, 0);
                } else {
                    btn_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.have_message, 0, 0, 0);
                }
                setTitleColor(alpha);
                setTitleBg(alpha,color_2);
                break;
            case 2:
                btn_left.setVisibility(View.VISIBLE);
                btn_left.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.white_menu,0,0,0);
                refreshMine();
                setTitleColor(mineAlpha);
                setTitleBg(mineAlpha,mineColor);
                break;
        }
        mainContent.setLayoutParams(lp);
    }

    @Override
    public void refreshMine() {
        btn_center.setVisibility(View.VISIBLE);
        // Only acts when the stored FRAGMENTPAGE value is 2; on any other page it just shows the
        // center button. The cast assumes this preference holds an Integer.
        if (((Integer)SPUtils.get("FRAGMENTPAGE", 0)) == 2){
            super.refreshMine();
            User user = (User) DataCache.getSerializableDirect("USER_INFO");
            // With no cached user, or one with an empty username, the title falls back to the
            // stored PHONE_NUM, or 我的 if none is stored. The empty-string concatenation turns
            // whatever SPUtils returns into text.
            if (user==null){
                btn_center.setText(""+SPUtils.get("PHONE_NUM","我的"));
            }else {
                if (TextUtils.isEmpty(user.getUsername())){
                    btn_center.setText(""+SPUtils.get("PHONE_NUM","我的"));
                }else {
                    btn_center.setText(user.getUsername());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                // Only pages 0 and 2 open the drawer from the left button; in any other state the
                // tap is ignored here.
                if(currentState == 0  || currentState == 2){
                    mainActivity.getViewModel().getDrawerLayoutManager().getmDrawerLayout().openDrawer(Gravity.START);
                }

                break;
            case R.id.tv_menu:
                // On home, the right button opens the message center when logged in, otherwise the
                // login screen with plain startActivity, so no result comes back.
                if (currentState == 0){
                    if (NetCommon.isLogin()){
                        startActivity(MessageCenterActivity.class);
                    }else {
                        context.startActivity(new Intent(context, GLoginMsgActivity.class));
                    }
                }
                // On the mine page, the right button opens settings and expects a result under
                // REQUEST_CODE.
                if (currentState == 2){
                    mainActivity.readyGoForResult(GSettingActivity.class, REQUEST_CODE);
                }

                break;
        }
    }
}
