/*
 * Banner showing an approval state. setType maps code 0 to hidden, 1 to in progress, 2 to failed
 * with a reason, and 3 to approved. Each shown state sets the status text, icon, text colours and
 * a background tint. Codes outside 0..3 leave the current display unchanged.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvidor.common.R;

/**
 * Description:审批状态view
 */

public class ApproveStatusView extends RelativeLayout{
    TextView statusText;
    TextView descriptionText;
    ImageView statusImage;

    public ApproveStatusView(Context context) {
        this(context,null);
    }

    public ApproveStatusView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ApproveStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with a null root drops the layout_* attributes on the layout's root, so the
        // view is added with this layout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_approve_status,null);
        addView(view);
        statusText = (TextView) view.findViewById(R.id.tv_approve_status);
        descriptionText = (TextView) view.findViewById(R.id.tv_approve_description);
        statusImage = (ImageView) view.findViewById(R.id.iv_image);
    }

    /**
     * Hiding leaves texts, icon and colours as they were; the next shown state sets them again.
     */
    private void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Each show method resets visibility, status text, icon, status colour and background, so
     * switching states carries nothing over except a hidden description's old text.
     */
    private void showApproving(){
        setVisibility(View.VISIBLE);
        statusText.setText(R.string.base_approve_status_ing);
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setText(R.string.approve_need_time);
        descriptionText.setTextColor(getContext().getResources().getColor(R.color.C5));
        // The icon is set as the ImageView background, so each state replaces the previous one.
        statusImage.setBackgroundResource(R.mipmap.approve_ing);
        statusText.setTextColor(getContext().getResources().getColor(R.color.C02));
        setBackgroundColor(getContext().getResources().getColor(R.color.C02_20p));
    }

    private void showFailed(String reason){
        setVisibility(View.VISIBLE);
        statusText.setText(R.string.base_approve_status_failed);
        descriptionText.setVisibility(View.VISIBLE);
        // The reason is appended directly after the title string; a null reason appears as the
        // text null.
        descriptionText.setText(getContext().getString(R.string.approve_reason_title)+reason);
        descriptionText.setTextColor(getContext().getResources().getColor(R.color.C5));
        statusImage.setBackgroundResource(R.mipmap.approve_failed);
        setBackgroundColor(getContext().getResources().getColor(R.color.C21_20p));
        statusText.setTextColor(getContext().getResources().getColor(R.color.C21));
    }

    private void showApproved(){
        setVisibility(View.VISIBLE);
        statusText.setText(R.string.base_approve_status_ok);
        // Only this state hides the description, and the other states show it again.
        descriptionText.setVisibility(View.GONE);
        statusImage.setBackgroundResource(R.mipmap.approve_ok);
        setBackgroundColor(getContext().getResources().getColor(R.color.C1_20p));
        statusText.setTextColor(getContext().getResources().getColor(R.color.C1));
    }

    /**
     * 根据审批情况，修改UI状态
     * @param approveType 审批的类型，0未申请，1审批中，2审批失败，3审批成功
     * @param reason      审批失败的原因
     */
    public void setType(int approveType,String reason){
        switch (approveType){
            case 0:
                hide();
                break;
            case 1:
                showApproving();
                break;
            case 2:
                showFailed(reason);
                break;
            case 3:
                showApproved();
                break;
            default:
                break;
        }
    }

}
