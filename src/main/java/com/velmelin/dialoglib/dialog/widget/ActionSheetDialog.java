/*
 * Builds its views in code: onCreateView creates the title, its divider, the list and the cancel
 * button and keeps them in fields. setUiBeforShow copies the chained settings onto them, so it
 * depends on onCreateView having run first. The setters only store values, so they take effect at
 * the next setUiBeforShow. Items come from the array fixed at construction.
 */
package com.velmelin.dialoglib.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velmelin.dialoglib.dialog.listener.OnOperItemClickL;
import com.velmelin.dialoglib.dialog.utils.CornerUtils;
import com.velmelin.dialoglib.dialog.widget.base.BottomBaseDialog;

/**
 * A sheet at the bottom of the screen: an optional title over a list of items, and a cancel
 * button under it. A tap on an item goes to the {@link OnOperItemClickL}; the caller dismisses.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    /**
     * Never null; a null argument becomes an empty array, so the list then shows no rows.
     */
    private final String[] mItems;
    /**
     * The title shows only if this is true and mTitle is non-empty.
     */
    private boolean mIsTitleShow = true;
    private String mTitle;
    private float mTitleTextSize = 14.5f;
    private String mCancelText = "取消";
    private LayoutAnimationController mLac;
    private OnOperItemClickL mOnOperItemClickL;

    private TextView mTvTitle;
    private View mVLineTitle;
    private ListView mLv;
    private TextView mTvCancel;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, animateView);
        mItems = items != null ? items : new String[0];
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // 10 dp of padding frames both the sheet card and the cancel card.
        root.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTvTitle.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
        sheet.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mVLineTitle = new View(mContext);
        mVLineTitle.setBackgroundColor(Color.parseColor("#D7D7D9"));
        // Height 1 is in pixels, not dp, matching the list dividers.
        sheet.addView(mVLineTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mLv = new ListView(mContext);
        mLv.setDivider(new ColorDrawable(Color.parseColor("#D7D7D9")));
        mLv.setDividerHeight(1);
        mLv.setVerticalScrollBarEnabled(false);
        // Resource 0 is never inflated, because getView is overridden and builds its own TextView.
        mLv.setAdapter(new ArrayAdapter<String>(mContext, 0, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused only when they are TextViews, and every style is set
                // again so a recycled row shows the new item correctly.
                TextView tv = convertView instanceof TextView ? (TextView) convertView
                        : new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setMinHeight(dp2px(48));
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv.setText(getItem(position));
                return tv;
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet stays open after an item click; the listener must dismiss it if
                // needed.
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        sheet.addView(mLv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sheet);

        mTvCancel = new TextView(mContext);
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setMinHeight(dp2px(48));
        mTvCancel.setTextColor(Color.parseColor("#44A2FF"));
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The cancel button is its own rounded card, set 7 dp below the sheet.
        mTvCancel.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without telling the item listener.
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp2px(7);
        root.addView(mTvCancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        // E.g. isTitleShow true with title "" hides both the title and its divider line, as does a
        // null title.
        boolean titleShown = mIsTitleShow && !TextUtils.isEmpty(mTitle);
        mTvTitle.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        mVLineTitle.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvCancel.setText(mCancelText);
        // A null controller clears any animation set for an earlier show.
        mLv.setLayoutAnimation(mLac);
    }

    /**
     * Read at click time, so it may be set before or after showing.
     */
    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * The size is in sp, applied at setUiBeforShow.
     */
    public ActionSheetDialog titleTextSize_SP(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    /** Played on the items as they are laid out; null shows them without one. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }
}
