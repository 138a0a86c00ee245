/*
 * Builds a card in onCreateView from a title, a colored line, either mChildView or a content
 * TextView, a divider and an empty button row. setUiBeforShow then applies the stored settings and
 * rebuilds the buttons from scratch, so it needs onCreateView to have run. The child-or-text
 * choice is made in onCreateView, so addChildView has effect only if called before it. Button
 * texts, colors and listeners are matched to buttons by index, with defaults filling any gaps.
 */
package com.velmelin.dialoglib.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.utils.CornerUtils;
import com.velmelin.dialoglib.dialog.widget.base.CenterBaseDialog;

/**
 * An alert: a title, a text (or a view of the caller's layout, see {@link #addChildView(int)})
 * and one to three buttons in a row. Button texts, colors and listeners are given in the order
 * the buttons stand, left to right; a button without a listener dismisses the dialog.
 */
public class NormalDialog extends CenterBaseDialog<NormalDialog> {
    /** Title at the left over a colored line. */
    public static final int STYLE_ONE = 0;
    /** Title centered, no line. */
    public static final int STYLE_TWO = 1;

    /**
     * Any value other than STYLE_ONE behaves as STYLE_TWO.
     */
    private int mStyle = STYLE_ONE;
    private boolean mIsTitleShow = true;
    private String mTitle = "温馨提示";
    private float mTitleTextSize = 18;
    private int mTitleTextColor = Color.parseColor("#61AEDC");
    private int mTitleLineColor = Color.parseColor("#61AEDC");
    private String mContent;
    /**
     * Used only for the content TextView; a child view ignores all content settings.
     */
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private float mContentTextSize = 16;
    private int mContentTextColor = Color.parseColor("#383838");
    /**
     * Kept within 1 to 3 by btnNum, which ignores other values.
     */
    private int mBtnNum = 2;
    /**
     * Null or shorter than mBtnNum: the missing buttons take default texts.
     */
    private String[] mBtnTexts;
    private int[] mBtnTextColors;
    private float mBtnTextSize = 15;
    /**
     * Never null; any button past its end dismisses when clicked.
     */
    private OnBtnClickL[] mOnBtnClickLs = new OnBtnClickL[0];
    private View mChildView;

    private TextView mTvTitle;
    private View mVLineTitle;
    private TextView mTvContent;
    private LinearLayout mLlBtns;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));

        mTvTitle = new TextView(mContext);
        mTvTitle.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(10));
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mVLineTitle = new View(mContext);
        root.addView(mVLineTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(1)));

        if (mChildView != null) {
            // Takes the content's slot; mTvContent then stays null, which setUiBeforShow checks.
            root.addView(mChildView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mTvContent = new TextView(mContext);
            mTvContent.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(15));
            mTvContent.setMinHeight(dp2px(68));
            root.addView(mTvContent, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View divider = new View(mContext);
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        // 1 px high; the separators between buttons are likewise 1 px wide.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mLlBtns = new LinearLayout(mContext);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 45 dp high, and the buttons fill its height.
        root.addView(mLlBtns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(45)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setGravity(mStyle == STYLE_ONE ? Gravity.LEFT | Gravity.CENTER_VERTICAL
                : Gravity.CENTER);
        mVLineTitle.setBackgroundColor(mTitleLineColor);
        // The line shows only with a visible title in STYLE_ONE.
        mVLineTitle.setVisibility(mIsTitleShow && mStyle == STYLE_ONE ? View.VISIBLE : View.GONE);
        if (mTvContent != null) {
            mTvContent.setText(mContent);
            mTvContent.setGravity(mContentGravity);
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
            mTvContent.setTextColor(mContentTextColor);
        }

        // Cleared first so a repeated setUiBeforShow doesn't add a second set of buttons.
        mLlBtns.removeAllViews();
        // One button takes the single-entry default array; two or three take the first entries of
        // the three-entry array, so index i always has a default.
        String[] defaults = mBtnNum == 1 ? new String[]{"确定"} : new String[]{"取消", "确定", "继续"};
        for (int i = 0; i < mBtnNum; i++) {
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#DCDCDC"));
                mLlBtns.addView(line, new LinearLayout.LayoutParams(1,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            // E.g. btnText("A") with three buttons gives "A", then defaults[1] and defaults[2].
            btn.setText(mBtnTexts != null && i < mBtnTexts.length ? mBtnTexts[i] : defaults[i]);
            // Colors fall back the same way, to a translucent black.
            btn.setTextColor(mBtnTextColors != null && i < mBtnTextColors.length
                    ? mBtnTextColors[i] : Color.parseColor("#8a000000"));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSize);
            // Copies i into a final local so the click listener sees this button's own index.
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The array is read at click time, so setOnBtnClickL after showing still
                    // applies to the existing buttons.
                    OnBtnClickL l = index < mOnBtnClickLs.length ? mOnBtnClickLs[index] : null;
                    if (l != null) {
                        l.onBtnClick();
                    } else {
                        // With a listener, the dialog stays open unless the listener dismisses it.
                        dismiss();
                    }
                }
            });
            // Width 0 with weight 1 gives every button an equal share of the row.
            mLlBtns.addView(btn, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** The listeners of the buttons, left to right. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // A null argument becomes an empty array, so every button then dismisses.
        mOnBtnClickLs = onBtnClickLs != null ? onBtnClickLs : new OnBtnClickL[0];
    }

    /** Shows the given layout in place of the text; {@link #getChildView()} has it at once. */
    public NormalDialog addChildView(int layoutId) {
        // Inflated without a parent, so the layout's root params are dropped and onCreateView
        // supplies its own; a later call replaces the view, and the layout shows whichever view
        // was set when onCreateView ran.
        mChildView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return this;
    }

    public View getChildView() {
        return mChildView;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    /** In sp. */
    public NormalDialog titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        mTitleLineColor = titleLineColor;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return this;
    }

    /** In sp. */
    public NormalDialog contentTextSize(float contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    /** 1 to 3 buttons. */
    public NormalDialog btnNum(int btnNum) {
        if (btnNum >= 1 && btnNum <= 3) {
            // Values outside 1 to 3 leave the count unchanged, e.g. btnNum(4) keeps the default 2.
            mBtnNum = btnNum;
        }
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        mBtnTextColors = btnTextColors;
        return this;
    }

    /** In sp. */
    public NormalDialog btnTextSize(float btnTextSize) {
        mBtnTextSize = btnTextSize;
        return this;
    }
}
