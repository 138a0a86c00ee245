/*
 * Bottom sheet that offers four share targets through the Umeng share SDK: WeChat Moments, WeChat,
 * QQ and QQ Zone. onCreateView inflates the layout and stores the four button rows in fields.
 * setUiBeforShow then attaches a click listener to each row, so onCreateView has to run first or
 * those fields are still null. Each click builds a ShareAction on hostActivity with the text
 * "hello", calls share() and dismisses the dialog. Every share reports back to the one
 * umShareListener, which shows a toast built from hostContext.
 */
package com.jalvidor.common.utils.sharedialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velmelin.dialoglib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.velmelin.dialoglib.dialog.widget.base.BottomBaseDialog;
import com.jalvidor.common.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {

    /**
     * Assigned only in onCreateView and null before it; setUiBeforShow dereferences all four.
     */
    LinearLayout shareWechatCircleBtn, shareWechatFriendBtn, shareQqBtn, shareQqZoneBtn;
    /**
     * Used both to inflate the layout and to show the result toasts, so it must stay valid while a
     * share is in progress.
     */
    private Context hostContext;
    /**
     * Passed to every ShareAction and to the QQ image; only the constructor that takes an Activity
     * assigns it.
     */
    private Activity hostActivity;
    /**
     * Assigned only by the first constructor.
     */
    private OnShareListener shareCallback;

    /**
     * This constructor leaves hostActivity null, so the share clicks build ShareAction with a
     * null activity.
     */
    public ShareBottomDialog(Context context, OnShareListener shareCallback) {
        super(context);
        this.hostContext = context;
        this.shareCallback = shareCallback;
    }

    /**
     * Neither hostActivity nor the callback is set here, so the same null activity applies.
     */
    public ShareBottomDialog(Context context, View animateView) {
        super(context, animateView);
        this.hostContext = context;
    }

    /**
     * The one constructor that supplies the Activity used by the share actions.
     */
    public ShareBottomDialog(Context context, Activity hostActivity) {
        super(context);
        this.hostContext = context;
        this.hostActivity = hostActivity;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        // Inflated without a parent, and the returned view becomes the dialog content.
        View inflate = View.inflate(hostContext, R.layout.dialog_share, null);
        shareWechatCircleBtn = (LinearLayout) inflate.findViewById(R.id.ll_wechat_friend_circle);
        shareWechatFriendBtn = (LinearLayout) inflate.findViewById(R.id.ll_wechat_friend);
        shareQqBtn = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        shareQqZoneBtn = (LinearLayout) inflate.findViewById(R.id.ll_qq_zone);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Every listener calls dismiss() right after share(), so the sheet closes before any
        // result arrives, whatever the outcome.
        shareWechatCircleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ShareAction(hostActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("hello")
                        .setCallback(umShareListener).share();
                dismiss();
            }
        });
        shareWechatFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(hostActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText("hello")
                        .setCallback(umShareListener).share();
                dismiss();
            }
        });
        shareQqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the QQ target attaches media, here the launcher icon loaded against
                // hostActivity.
                UMImage image = new UMImage(hostActivity, R.mipmap.ic_launcher);


                new ShareAction(hostActivity).setPlatform(SHARE_MEDIA.QQ)
                        .withText("hello")
                        .withMedia(image)
                        .setCallback(umShareListener).share();
                dismiss();
            }
        });
        shareQqZoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(hostActivity).setPlatform(SHARE_MEDIA.QZONE)
                        .withText("hello")
                        .setCallback(umShareListener).share();
                dismiss();
            }
        });
    }

    /**
     * One listener instance is shared by all four targets. It reads hostContext only when a
     * callback fires, so the toast uses whatever context the constructor stored. onStart does
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            Toast.makeText(hostContext, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(hostContext, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The error toast is always shown, and the throwable's message is logged only when one
            // is supplied.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(hostContext, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

}
