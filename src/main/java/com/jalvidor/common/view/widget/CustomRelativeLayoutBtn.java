/*
 * Toggle bar that expands or collapses a linked CustomLinearLayout when its switch area is tapped,
 * and shows the new state in one of two header styles. initViews inflates R.layout.switchbtn,
 * caches its child views and adds it at full width with wrapped height. Taps do nothing until
 * setCustomLinearLayout has linked a layout. onClick asks the linked layout for its state through
 * ismAnimateOnClick, closes or opens it, then updates the header: appType "app_qrcode_3pl" uses
 * the text-and-icon header, and any other value, including null, uses the icon-only header.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.utils.ViewUtils;

public class CustomRelativeLayoutBtn extends RelativeLayout implements View.OnClickListener {
    private View contentView;
    CustomLinearLayout linkedLayout;
    private ImageView openIcon, switchIcon;
    private LinearLayout switchOneLayout, switchTwoLayout;
    private TextView openText;
    private RelativeLayout switchLayout;
    private boolean expanded;
    /**
     * Picks the header style in onClick; while it is null the first header is used.
     */
    private String appType;

    public CustomRelativeLayoutBtn(Context context) {
        super(context);
        initViews();
    }

    public CustomRelativeLayoutBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomRelativeLayoutBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        contentView = View.inflate(getContext(), R.layout.switchbtn, null);
        openText = (TextView) contentView.findViewById(R.id.tv_open);
        openIcon = (ImageView) contentView.findViewById(R.id.iv_open);
        switchIcon = (ImageView) contentView.findViewById(R.id.iv_switch);
        switchOneLayout = (LinearLayout) contentView.findViewById(R.id.switch_one);
        switchTwoLayout = (LinearLayout) contentView.findViewById(R.id.switch_two);
        switchLayout = (RelativeLayout) contentView.findViewById(R.id.rl_switch);
        switchLayout.setOnClickListener(this);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        addView(contentView, param);
    }

    public void setCustomLinearLayout(CustomLinearLayout layout) {
        linkedLayout = layout;
    }


    @Override
    public void onClick(View view) {
        // Clicks are ignored until a layout has been linked.
        if (view.getId() == R.id.rl_switch && linkedLayout != null) {
            // A true result is taken to mean the layout is open, so this branch collapses it.
            if (linkedLayout.ismAnimateOnClick()) {
                linkedLayout.animateClose();
                if ("app_qrcode_3pl".equals(appType)) {
                    setSwitchTwo(false);
                } else {
                    setSwitchOne(false);
                }
            } else {
                // The open height is recomputed on every open from the layout's current height
                // plus 80, so content of height 300 opens to 380.
                linkedLayout.setAnimationHeight(ViewUtils.getViewHeight(linkedLayout) + 80);
                linkedLayout.animateOpen();
                if ("app_qrcode_3pl".equals(appType)) {
                    setSwitchTwo(true);
                } else {
                    setSwitchOne(true);
                }
            }
        }
    }

    /**
     * Shows the first header and hides the second; expanded picks the switch_close image,
     * collapsed the switch_open image.
     */
    public void setSwitchOne(boolean expanded) {
        switchOneLayout.setVisibility(View.VISIBLE);
        switchTwoLayout.setVisibility(View.GONE);
        if (expanded) {
            switchIcon.setImageResource(R.mipmap.switch_close);
        } else {
            switchIcon.setImageResource(R.mipmap.switch_open);
        }
    }

    /**
     * Shows the second header and hides the first; the label and icon swap between the collapse
     * text with hy_icon_sq_xh and the expand-all text with hy_icon_zk_xh.
     */
    public void setSwitchTwo(boolean expanded) {
        switchOneLayout.setVisibility(View.GONE);
        switchTwoLayout.setVisibility(View.VISIBLE);
        if (expanded) {
            openText.setText("收起");
            openIcon.setImageResource(R.mipmap.hy_icon_sq_xh);
        } else {
            openText.setText("展开全部");
            openIcon.setImageResource(R.mipmap.hy_icon_zk_xh);
        }
    }

    /**
     * Only stored; it takes effect on the next click and does not redraw the header shown now.
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }
}
