/*
 * Shares an invite-registration web page to WeChat Moments or a WeChat chat. The page address
 * comes from the cached h5_invite_reg entry with the current user's invite code added as a query
 * parameter. The link card carries a fixed title and the share logo as thumbnail, and only the
 * chat share adds a description; the dialog closes right after each share is handed off.
 */
package com.jalvidor.common.view.widget.windowdialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BaseUser;
import com.jalvidor.common.bean.HtmlUrlBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareInviteDialog extends BaseCustomCenterDialog<String> implements View.OnClickListener {
    private LinearLayout wechatLayout;
    private LinearLayout friendCircleLayout;


    public ShareInviteDialog(Context context, Activity activity, View dialogCustomView, String data, String appType) {
        super(context, activity, dialogCustomView, data, appType);
        initViews();
        initShare();
    }

    private void initViews() {
        wechatLayout = (LinearLayout) view.findViewById(R.id.ll_weixin);
        friendCircleLayout = (LinearLayout) view.findViewById(R.id.ll_pyq);

    }

    @Override
    protected void setListener() {
        super.setListener();
        wechatLayout.setOnClickListener(this);
        friendCircleLayout.setOnClickListener(this);
    }

    /**
     * Picks the separator by whether the cached address already has a query, e.g. "…/reg" becomes
     * "…/reg?invitecode=X" and "…/reg?a=1" becomes "…/reg?a=1&invitecode=X". Both cache entries
     * must exist, since each lookup's result is dereferenced directly.
     */
    private String buildInviteUrl() {
        HtmlUrlBean inviteUrl = (HtmlUrlBean) DataCache.getSerializableDirect("h5_invite_reg");
        String url = inviteUrl.getValue();
        if (url.contains("?")) {
            url = url + "&invitecode=" + ((BaseUser) DataCache.getSerializableDirect("USER_INFO")).getMy_invite_code();
        } else {
            url = url + "?invitecode=" + ((BaseUser) DataCache.getSerializableDirect("USER_INFO")).getMy_invite_code();
        }
        return url;
    }


    @Override
    public void onClick(View view) {
        // The Moments share sets only title and thumbnail on the web media, while the chat share
        // below also sets a description.
        if (view.getId() == R.id.ll_pyq) {
            String url = buildInviteUrl();
            UMImage thumb = new UMImage(context, R.mipmap.share_logo);
            //构建分享网页url媒体对象并设置缩略图
            UMWeb web = new UMWeb(url);
            web.setTitle("您有一个搜货网注册奖励红包未领取！");
            web.setThumb(thumb);
            shareWeiXin(wxcircleShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, null, web);
            dismiss();
        }
        if (view.getId() == R.id.ll_weixin) {
            String url = buildInviteUrl();
            UMImage thumb = new UMImage(context, R.mipmap.share_logo);
            //构建分享网页url媒体对象并设置缩略图
            UMWeb web = new UMWeb(url);
            web.setTitle("您有一个搜货网注册奖励红包未领取！");
            web.setThumb(thumb);
            web.setDescription("快来看看吧");
            shareWeiXin(wxShareAction, SHARE_MEDIA.WEIXIN, null, web);
            dismiss();
        }
    }
}
