/*
 * Rounded dialog that pages through pending push entries held in the shared static list
 * PushRule.pushBeanList. onCreateView builds the views and shows the first entry. setUiBeforShow
 * wires the next button, which advances an index, marks the shown entry read and clears the list
 * at the last one. It also wires delete, which clears the list and closes the dialog. refreshView
 * fills the text views from one entry.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.dialoglib.dialog.utils.CornerUtils;
import com.velmelin.dialoglib.dialog.widget.base.BaseDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.PushBean;
import com.jalvidor.common.utils.PushRule;

public class PushPop extends BaseDialog<PushPop> {

    private ImageView delButton;//删除按钮
    private TextView nextButton;//下一步
    // 推送内容
    private TextView titleView;//推送标题
    private TextView skipView;//跳转入口
    private TextView timeView;//推送时间
    private TextView sendTimeView;//送达时间
    private TextView startView;//起始地
    private TextView endView;//途径地
    /**
     * Index of the entry on screen in the shared list; it starts at 0 to match the entry
     * onCreateView shows.
     */
    private int position=0;//当前下标

    public PushPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_push, null);
        //取消按钮
        delButton = (ImageView) view.findViewById(R.id.iv_del);
        // 下一条
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        // 推送内容
        titleView = (TextView) view.findViewById(R.id.tv_title);//推送标题
        skipView = (TextView) view.findViewById(R.id.tv_skip);//跳转入口
        timeView = (TextView) view.findViewById(R.id.tv_time);//推送时间
        sendTimeView = (TextView) view.findViewById(R.id.tv_sendtime);//送达时间
        startView = (TextView) view.findViewById(R.id.tv_start);//起始地
        endView = (TextView) view.findViewById(R.id.tv_end);//途径地

        //背景圆角
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), 5.0f));
        // Goes through the override below, which passes 0.8 to the base dialog's width scale.
        widthScale(0.8f);
        //根据存储的List集合 默认展示第一条数据
        if(null !=PushRule.pushBeanList&&PushRule.pushBeanList.size()>0){
            // Runs only when the list holds entries; an empty or null list leaves the views with
            // their layout text.
            refreshView(PushRule.pushBeanList.get(0));
        }

        return view;
    }

    @Override
    public void setUiBeforShow() {

        /**
         * 切换下一条推送内容
         */
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index moves before the bound check; e.g. with 3 entries the first click
                // shows index 1 and the second shows index 2, the last, so the button hides and
                // the list is cleared.
                position++;
                if (position > PushRule.pushBeanList.size() - 1) {return;}
                ToastUtils.showCustomMessage("position:"+position);
                refreshView(PushRule.pushBeanList.get(position));
                // Only entries reached through next are marked read here.
                PushRule.pushBeanList.get(position).setRead(true);
                // 切换到最后一条时隐藏下一条按钮并清空集合
                if(PushRule.pushBeanList.size()-1==position){
                    nextButton.setVisibility(View.GONE);
                    // Clearing empties the shared list for every other reader, while the dialog
                    // keeps showing the last entry it drew.
                    PushRule.pushBeanList.clear();
                }
            }
        });

        //删除推送信息 当前数据集合
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops every pending entry, not only the one on screen.
                PushRule.pushBeanList.clear();
                dismiss();
            }
        });


        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * true shows the next button; false removes it from the layout with GONE.
     */
    public void setTvNextVis( boolean visibility){
        if(visibility){
            nextButton.setVisibility(View.VISIBLE);
        }else {
            nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    public PushPop widthScale(float widthScale) {
        // Typed to return PushPop so the call can be chained on this dialog.
        return super.widthScale(widthScale);
    }

    /**
     * 刷新当前页面到的数据
     * @param info
     */
    public void  refreshView(PushBean info ){
        // Only the entry's content is read, after a fixed prefix; the time and place views get
        // fixed arguments through format string resources, and the skip text is emptied.
        String content = "订阅货源"+info.getContent();
        titleView.setText(content);
        skipView.setText("");
        timeView.setText("2017 7月9日 ");
        sendTimeView.setText(mContext.getString(R.string.push_push_time, "7月9日"));
        startView.setText(mContext.getString(R.string.push_start, "xxxxxx"));
        endView.setText(mContext.getString(R.string.push_end, "xxxxx2"));

    }


}
