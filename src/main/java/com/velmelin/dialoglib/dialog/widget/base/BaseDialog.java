/*
 * Builds a full-screen, transparent dialog window that holds the subclass's view inside two
 * LinearLayouts. onCreate builds that layout once, on the first show. onStart runs on every show:
 * it reapplies the window settings, calls setUiBeforShow and plays the show animation. dismiss
 * plays the dismiss animation before the dialog closes. Gravity and widthScale are read only in
 * onCreate, so they must be set before the first show. A tap beside the content is a click on the
 * outer layout, and mCancelOutside decides whether it dismisses.
 */
package com.velmelin.dialoglib.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velmelin.dialoglib.animation.BaseAnimatorSet;

/**
 * A dialog whose window fills the screen: the view of {@link #onCreateView()} sits in it at
 * {@link #mGravity}, {@link #widthScale(float)} of the screen wide; a tap beside it dismisses the
 * dialog when that is allowed. {@link #setUiBeforShow()} runs on every show.
 */
@SuppressWarnings("unchecked")
public abstract class BaseDialog<T> extends Dialog {
    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    /** Fills the window; holds {@link #mLlControlHeight}. */
    protected LinearLayout mLlTop;
    /** Holds the view of onCreateView; the animations play on it. */
    protected LinearLayout mLlControlHeight;
    protected int mGravity = Gravity.CENTER;
    /** Width as a share of the screen width; 0 or less wraps the content. */
    protected float mWidthScale = 1f;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mCancelOutside = true;
    private boolean mDimEnabled = true;
    /**
     * True while the dismiss animation runs, so further dismiss calls in that time do nothing.
     */
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        // Read once here; the width in onCreate and dp2px both take their values from it.
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        // A window feature must be requested before the content is set, so this happens here and
        // not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's own view; called once, when the dialog is first shown. */
    public abstract View onCreateView();

    /** Binds the view before each show. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(mGravity);
        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        // Being clickable, the content takes taps on itself, so they never reach mLlTop's
        // listener, which would dismiss the dialog.
        mLlControlHeight.setClickable(true);
        mLlControlHeight.addView(onCreateView());
        // Example: on a screen 1080 px wide, a scale of 0.88 gives (int) 950.4 = 950 px.
        int width = mWidthScale > 0 ? (int) (mDisplayMetrics.widthPixels * mWidthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlTop.addView(mLlControlHeight, new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // mLlTop fills the window, so a click on it is a tap beside the content; the dismissal
        // therefore also goes through the animated dismiss.
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelOutside) {
                    dismiss();
                }
            }
        });
        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A match-parent window lets mLlTop cover the screen, so mGravity alone places the
        // content; the transparent background hides the default frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Applied again on every show, so a dimEnabled change between shows takes effect at the
        // next one.
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setUiBeforShow();
        BaseAnimatorSet.reset(mLlControlHeight);
        if (mShowAnim != null) {
            final BaseAnimatorSet anim = mShowAnim;
            // Posted so the animation starts only after the view has been attached and laid out.
            mLlControlHeight.post(new Runnable() {
                @Override
                public void run() {
                    anim.listener(null).playOn(mLlControlHeight);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Closes at once when there is no animation, when onCreate has not yet built the views, or
        // when the dialog is not showing.
        if (mDismissAnim == null || mLlControlHeight == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mDismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDismissing = false;
                // Calls Dialog.dismiss directly; going through this class's dismiss, with
                // mDismissing already reset, would start the animation again.
                BaseDialog.super.dismiss();
            }
        }).playOn(mLlControlHeight);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Kept in this class because mLlTop's click listener reads it; the super call keeps
        // Dialog's own flag in step.
        mCancelOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    public T canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        // Unchecked cast: T is expected to be the subclass itself, so chained calls keep the
        // caller's type.
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    /** null dismisses at once. */
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    protected int dp2px(float dp) {
        // Rounds to the nearest pixel. Example: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // becomes 28 px.
        return (int) (dp * mDisplayMetrics.density + 0.5f);
    }
}
