/*
 * Shows queued in-app push messages as a dialog-style activity over the lock screen, one message
 * at a time. On create it sets window flags and briefly wakes the screen. When the bundle's type
 * is TYPE_PUSH, it inflates the push layout into rl_win, binds the dialog widgets and shows the
 * first message. Messages are copied from the shared PushRule.pushBeanList into the local
 * pushBeanLists, and each is marked as shown so it is collected once. The close icon and the back
 * key clear the shared list and record PushRule.closeTime; onDestroy clears the shared list as
 * well. Next drops the current message, and skip acts on it through the view model or ARouter.
 */
package com.jalvidor.common.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.audio.MessageAudio;
import com.jalvidor.common.bean.PushBean;
import com.jalvidor.common.utils.PushRule;
import com.jalvidor.common.utils.PushUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.viewmodel.BaseWindowInfoVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内推送弹窗信息页基类
 */

public abstract class BaseWindowInfoActivity<T extends BaseWindowInfoVM<BaseWindowInfoActivity>> extends BaseActivity<BaseWindowInfoActivity, T> implements IView {
    /**
     * Bundle key read in getBundleExtras; of its values, only TYPE_PUSH makes initView build the
     * push dialog.
     */
    public final static String  TYPE          = "type";
    public final static int     TYPE_PUSH     = 1;  // 应用内推送弹窗


    /**
     * Container for the window content: addWindInfoView appends children to it and setAnimator
     * scales it.
     */
    protected LinearLayout rl_win;
    /**
     * Stays 0 when the bundle has no TYPE entry, and 0 builds no dialog, so the push widgets are
     * then never bound.
     */
    protected int          type;
    /**
     * Inflated only for TYPE_PUSH; initToolbar finds every push widget inside it, so those fields
     * stay null otherwise.
     */
    private   View         dialogView;
    // 应用内推送dialog相关按键
    private   ImageView    delView;
    private   Button       nextButton,skipButton;
    private   TextView     titleText, timeText, startText, endText, pushStartText, pushEndText, goodNameText, weightText, countText, volumeText, sendTimeText, tipText;
    private   View         lineWeight,lineVolume,lineCount;
    /**
     * Index of the message on screen; nothing in this class changes it, so it stays 0 and the next
     * button moves forward by removing the head of the list.
     */
    private int pushIndex = 0;
    /**
     * Local queue filled by collectPushBeans; each call, including the one from onNewIntent,
     * appends, so newly arrived messages line up behind those already queued.
     */
    public List<PushBean> pushBeanLists = new ArrayList<>();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_windowinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are added before super.onCreate so they are in place before the base
        // class's creation work runs.
        addWindowFlags(getWindow());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initStatusBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rl_win=(LinearLayout)findViewById(R.id.rl_win);
        // 应用内弹窗初始化
        if (type == TYPE_PUSH) {
            // Inflated with a null parent, so the root's layout_ attributes in dialog_push are
            // dropped and rl_win gives the view default LinearLayout params.
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_push, null);
            addWindInfoView(dialogView);
            // initToolbar must run before showFirstPush, because refreshPushView and the
            // nextButton calls use the widgets it binds.
            initToolbar();
            showFirstPush();
        }
    }

    protected void addWindInfoView(View child){
         rl_win.addView(child);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, which matches no dialog type.
        type = bundle.getInt(TYPE);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the running instance is reused, the screen is woken again, newly arrived messages
        // are collected and the head of the queue is redrawn, and any message sound is stopped.
        super.onNewIntent(intent);
        initStatusBar();
        showFirstPush();
        stopAudio();
    }

    /**
     * 屏幕未亮时点亮屏幕
     */
    private void initStatusBar() {
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire; the lock is released at once,
        // leaving it to FLAG_KEEP_SCREEN_ON to keep the screen on while this window shows.
        PowerManager pManager = ((PowerManager) getSystemService(POWER_SERVICE));
        if (!pManager.isScreenOn()) {
            PowerManager.WakeLock mWakelock = pManager.newWakeLock(PowerManager
                    .SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            mWakelock.acquire();
            mWakelock.release();
        }

    }

    /**
     * 设置窗口标志：锁屏时显示、解除锁屏、保持常亮、点亮屏幕
     *
     * @param window
     */
    private void addWindowFlags(Window window){
        // These flags let the window appear over the keyguard, dismiss a non-secure keyguard, turn
        // the screen on and keep it on.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * android属性动画
     */
    protected void setAnimator(){
       // Stretches rl_win horizontally from zero to full width over 3000 ms; a repeat count of 2
       // with RESTART runs it three times, about 9 seconds, each starting again from zero.
       ObjectAnimator oa =  ObjectAnimator.ofFloat(rl_win, "scaleX", 0.0f, 1.0f);
        oa.setDuration(3000);
        oa.setRepeatCount(2);
        oa.setRepeatMode(ValueAnimator.RESTART);
        oa.start();

    }


    /**
     * Binds the dialog widgets and their click handlers, only when the type is TYPE_PUSH and
     * dialogView was inflated.
     */
    private void initToolbar() {
        if (type == TYPE_PUSH) {
            if (dialogView != null) {
                delView = ((ImageView) dialogView.findViewById(R.id.iv_del));
                nextButton = ((Button) dialogView.findViewById(R.id.tv_next));
                titleText = ((TextView) dialogView.findViewById(R.id.tv_title));
                skipButton = ((Button) dialogView.findViewById(R.id.tv_skip));
                timeText = ((TextView) dialogView.findViewById(R.id.tv_time));
                sendTimeText = ((TextView) dialogView.findViewById(R.id.tv_sendtime));
                startText = ((TextView) dialogView.findViewById(R.id.tv_start));
                endText = ((TextView) dialogView.findViewById(R.id.tv_end));
                pushStartText = ((TextView) dialogView.findViewById(R.id.pushStartTv));
                pushEndText = ((TextView) dialogView.findViewById(R.id.pushEndTv));
                tipText = ((TextView) dialogView.findViewById(R.id.tvTip));
                goodNameText = ((TextView) dialogView.findViewById(R.id.pushGoodName));
                weightText = ((TextView) dialogView.findViewById(R.id.pushWeightTv));
                countText = ((TextView) dialogView.findViewById(R.id.pushCountTv));
                volumeText = ((TextView) dialogView.findViewById(R.id.pushVolumeTv));
                lineVolume =  dialogView.findViewById(R.id.lineVolume);
                lineWeight =dialogView.findViewById(R.id.lineWeight);
                lineCount =dialogView.findViewById(R.id.lineCount);


                // Skip acts on the current message. Event type 2 sends its from/to city and
                // province, the flag 1 and the URI from PushUtil to the view model's addline; any
                // other type is routed through ARouter. The activity finishes only when this
                // message is the last in the queue. The outer catch swallows every failure,
                // including an index error on an empty queue.
                skipButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (pushBeanLists.get(pushIndex).getContent() != null && pushBeanLists.get(pushIndex).getContent().getEvent_type() == 2) {
                                getViewModel().addline(pushBeanLists.get(pushIndex).getContent().getFrom_city(), pushBeanLists.get(pushIndex).getContent().getFrom_province(),
                                        pushBeanLists.get(pushIndex).getContent().getTo_city(), pushBeanLists.get(pushIndex).getContent().getTo_province(), 1,
                                        PushUtil.getUri(pushBeanLists.get(pushIndex).getUrl()));

                            } else {
                                try {
                                    Uri uri = Uri.parse(PushUtil.getUri(pushBeanLists.get(pushIndex).getUrl()));
                                    ARouter.getInstance().build(uri).navigation(context);
                                }catch (IndexOutOfBoundsException e){
                                    e.printStackTrace();
                                }
                            }
                            if (pushBeanLists.size() - 1 == pushIndex) {
                                finish();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                // Closing through the icon also empties the shared queue and stamps the close time
                // before finishing.
                delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePush();
                        finish();
                    }
                });

                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the entry at pushIndex shifts the next message into that slot.
                        // With three queued, one tap leaves two and shows the new head with next
                        // still enabled, since 2 - 1 != 0. A second tap leaves one, shows it and
                        // disables next. If the list becomes empty, the view is not redrawn.
                        pushBeanLists.remove(pushIndex);
                         if(pushBeanLists!=null&&pushIndex< pushBeanLists.size()&&pushBeanLists!=null){
                             refreshPushView(pushBeanLists.get(pushIndex));
                             if(pushBeanLists.size() - 1 == pushIndex){
                                 nextButton.setEnabled(false);
                             }
                         }

                    }
                });

            }

        }

    }



    /**
     * Fills the dialog from one message. A null message changes nothing, and a message without
     * content only updates the skip button's visibility.
     */
    public void refreshPushView(PushBean pushBean) {
        if (pushBean != null) {
            // Message type 5 hides the skip button; every other type shows it.
            if (pushBean.getType() == 5) {
                skipButton.setVisibility(View.GONE);
            } else {
                skipButton.setVisibility(View.VISIBLE);
            }
            if(pushBean.getType()==5){
                skipButton.setVisibility(View.GONE);
            }else{
                skipButton.setVisibility(View.VISIBLE);
            }
            if (pushBean.getContent() != null) {
                titleText.setText(pushBean.getContent().getEvent_name());
                skipButton.setText(pushBean.getContent().getButton_name());
                // Event types 1 and 2 hide the time and full addresses. Other types show time_now
                // and start/end texts built from province and city, each passed through
                // getSubLastString, followed by district and street address.
                if (pushBean.getContent().getEvent_type() == 1 || pushBean.getContent().getEvent_type() == 2) {
                    timeText.setVisibility(View.GONE);
                    startText.setVisibility(View.GONE);
                    endText.setVisibility(View.GONE);
                } else {
                    timeText.setText(pushBean.getContent().getTime_now());
                    timeText.setVisibility(View.VISIBLE);
                    startText.setVisibility(View.VISIBLE);
                    endText.setVisibility(View.VISIBLE);
                    startText.setText(mContext.getString(R.string.push_start, StringUtil.getSubLastString(pushBean.getContent().getFrom_province()) +
                            StringUtil.getSubLastString(pushBean.getContent().getFrom_city()) +
                            pushBean.getContent().getFrom_district() + pushBean.getContent().getFrom_addr()));
                    endText.setText(mContext.getString(R.string.push_end, StringUtil.getSubLastString(pushBean.getContent().getTo_province()) +
                            StringUtil.getSubLastString(pushBean.getContent().getTo_city()) + pushBean.getContent().getTo_district() + pushBean.getContent().getTo_addr()));
                }
                // Event types 4 and 5 hide the send time; every other type shows from_time through
                // the push_push_time string.
                if (pushBean.getContent().getEvent_type() == 4 || pushBean.getContent().getEvent_type() == 5) {
                    sendTimeText.setVisibility(View.GONE);
                } else {
                    sendTimeText.setText(mContext.getString(R.string.push_push_time, pushBean.getContent().getFrom_time()));
                    sendTimeText.setVisibility(View.VISIBLE);
                }

                pushEndText.setText(StringUtil.getSubLastString(pushBean.getContent().getTo_province()) + StringUtil.getSubLastString(pushBean.getContent().getTo_city()));
                pushStartText.setText(StringUtil.getSubLastString(pushBean.getContent().getFrom_province()) + StringUtil.getSubLastString(pushBean.getContent().getFrom_city()));
                
                // Weight, volume and item count are each shown with their divider only when
                // greater than 0. Each value is formatted by keepStringNum with 2 and given its
                // unit suffix.
                if (pushBean.getContent().getWeight() > 0) {
                    weightText.setText(StringUtil.keepStringNum("" + pushBean.getContent().getWeight(), 2) + "吨");
                    lineWeight.setVisibility(View.VISIBLE);
                    weightText.setVisibility(View.VISIBLE);
                } else {
                    lineWeight.setVisibility(View.GONE);
                    weightText.setVisibility(View.GONE);
                }
                if (pushBean.getContent().getVolume() > 0) {
                    volumeText.setText(StringUtil.keepStringNum("" + pushBean.getContent().getVolume(), 2) + "方");
                    lineVolume.setVisibility(View.VISIBLE);
                    volumeText.setVisibility(View.VISIBLE);
                } else {
                    lineVolume.setVisibility(View.GONE);
                    volumeText.setVisibility(View.GONE);
                }
                if (pushBean.getContent().getItems() > 0) {
                    countText.setText(StringUtil.keepStringNum("" + pushBean.getContent().getItems(), 2) + "件");
                    countText.setVisibility(View.VISIBLE);
                    lineCount.setVisibility(View.VISIBLE);
                } else {
                    countText.setVisibility(View.GONE);
                    lineCount.setVisibility(View.GONE);
                }
                goodNameText.setText(pushBean.getContent().getGoods_name());
                // For event type 2 the count tip is set only when sub_flag is false; when it is
                // true, the tip keeps the state left by the previous message. Type 3 shows a fixed
                // reminder. Every other type hides the tip with INVISIBLE, so its space is kept.
                if (pushBean.getContent().getEvent_type() == 2) {
                    if (!pushBean.getContent().isSub_flag()) {
                        tipText.setVisibility(View.VISIBLE);
                        tipText.setTextColor(getResources().getColor(R.color.C06));
                        tipText.setText(getString(R.string.push_tip1, "" + pushBean.getContent().getCounts()));
                    }
                } else if (pushBean.getContent().getEvent_type() == 3) {
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setTextColor(getResources().getColor(R.color.C04));
                    tipText.setText("请尽快安排司机运输");
                } else {
                    tipText.setVisibility(View.INVISIBLE);
                }
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back empties the shared queue and records the close time, then falls through to the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            closePush();
        }

        return super.onKeyDown(keyCode, event);
    }

    //收集并展示首条推送信息
    private void showFirstPush() {
        collectPushBeans();
        if (pushBeanLists != null) {
            if (pushBeanLists.size() > 0) {
                refreshPushView(pushBeanLists.get(0));
                if (pushBeanLists.size() <=1) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                }
            }
        }
    }

    //关闭弹窗，记录关闭时间
    private void closePush() {
        // The timestamp is in milliseconds. Clearing the shared list also drops messages that were
        // never collected.
        PushRule.closeTime = System.currentTimeMillis();
        PushRule.pushBeanList.clear();
    }

    /**
     * Copies every shared entry not yet marked shown and marks it. Entries stay in the shared list
     * until it is cleared, and this flag keeps a later call from queuing them twice. For example,
     * a shared list of A (shown), B and C adds B and C.
     */
    private void collectPushBeans() {
        if (PushRule.pushBeanList != null && PushRule.pushBeanList.size() > 0) {
            for (int i = 0; i < PushRule.pushBeanList.size(); i++) {
                if (!PushRule.pushBeanList.get(i).isShow()) {
                    PushRule.pushBeanList.get(i).setShow(true);
                    pushBeanLists.add(PushRule.pushBeanList.get(i));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("ww", "============");
        // Clears the shared queue when the activity goes away, so messages queued but never
        // collected are dropped.
        PushRule.pushBeanList.clear();
    }

    private void stopAudio(){
        // Stops the shared MessageAudio instance that plays the message sound.
        MessageAudio.instance().stop();
    }
}
