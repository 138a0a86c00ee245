/*
 * Turns the base dialog into a popup anchored to a view. The content is laid out from the top-left
 * corner of the full-screen window. After each show, place() reads the screen positions of the
 * anchor and the window and sets the content's margins so it sits beside the anchor. The content
 * view is made once, in the constructor, and onCreateView hands it to the base.
 */
package com.velmelin.dialoglib.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.velmelin.dialoglib.dialog.widget.base.BaseDialog;

/**
 * A dialog placed next to an anchor view, like a popup window: below it ({@link Gravity#BOTTOM})
 * or above it ({@link Gravity#TOP}), at the anchor's left edge or centered on it, moved by the
 * offset (dp). The view of {@link #onCreatePopupView()} is made in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T> extends BaseDialog<T> {
    private final View mCreateView;
    private View mAnchorView;
    private int mPopupGravity = Gravity.BOTTOM;
    private boolean mAlignCenter;
    private float mOffsetX;
    private float mOffsetY;

    public BasePopup(Context context) {
        super(context);
        mCreateView = onCreatePopupView();
    }

    public abstract View onCreatePopupView();

    public View getCreateView() {
        return mCreateView;
    }

    @Override
    public View onCreateView() {
        return mCreateView;
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        // With top-left gravity, the margins set in place() count from the window's corner;
        // without an anchor, the popup stays centered like a plain dialog.
        mGravity = anchorView != null ? Gravity.TOP | Gravity.LEFT : Gravity.CENTER;
        return (T) this;
    }

    public T gravity(int gravity) {
        mPopupGravity = gravity;
        return (T) this;
    }

    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return (T) this;
    }

    public T offset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return (T) this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnchorView != null) {
            // Posted so the anchor and the content have been laid out and report real sizes and
            // positions.
            mLlTop.post(new Runnable() {
                @Override
                public void run() {
                    place();
                }
            });
        }
    }

    /** Moves the popup next to the anchor, keeping it inside the window. */
    private void place() {
        int[] anchor = new int[2];
        int[] root = new int[2];
        mAnchorView.getLocationOnScreen(anchor);
        mLlTop.getLocationOnScreen(root);
        int width = mLlControlHeight.getWidth();
        // Positions are taken relative to mLlTop, because the margins are measured from it.
        int x = anchor[0] - root[0];
        if (mAlignCenter) {
            x += (mAnchorView.getWidth() - width) / 2;
        }
        int y = anchor[1] - root[1];
        if (mPopupGravity == Gravity.TOP) {
            y -= mLlControlHeight.getHeight();
        } else {
            y += mAnchorView.getHeight();
        }
        // Keeps the popup within the window's width, while y is only kept non-negative. Example:
        // window 1080, popup 400, anchor x 900 and no offset give min(900, 680) = 680.
        x = Math.max(0, Math.min(x + dp2px(mOffsetX), mLlTop.getWidth() - width));
        y = Math.max(0, y + dp2px(mOffsetY));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLlControlHeight.getLayoutParams();
        // The params are set only when they change, which avoids a needless layout pass.
        if (lp.leftMargin != x || lp.topMargin != y) {
            lp.leftMargin = x;
            lp.topMargin = y;
            mLlControlHeight.setLayoutParams(lp);
        }
    }
}
