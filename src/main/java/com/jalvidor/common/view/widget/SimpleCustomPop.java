/*
 * Builds its four text items in code with fixed ids, looks them up again in the constructor and
 * keeps them in items by position. The caller then sets what the menu shows with setState, from
 * the order's data, or setBPersonalState, with explicit visibilities and texts; both decide
 * pendingApplyId, which onClick reads to tell a revocation tap from a plain one. Plain taps are
 * passed on and close the menu; a revocation opens a confirm dialog and leaves the menu open.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.CancelApplyBean;
import com.jalvidor.common.utils.DialogUtils;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.dialoglib.dialog.widget.popup.base.BasePopup;

import java.util.List;

/**
 * The "more" menu of an order: four items ({@code R.id.tv_item_1} to {@code tv_item_4}) under the
 * title bar. A tap on an item goes to {@link OnPopListener#onItemClick(View)} and closes the menu,
 * except on the
 * "revoke" item shown while the current user's own cancel request is pending: that asks for
 * confirmation and hands the dialog and the request id to
 * {@link OnPopListener#cancelApplyOrder(NormalDialog, long)}.
 */
public class SimpleCustomPop extends BasePopup<SimpleCustomPop> implements View.OnClickListener {
    /**
     * Item ids in menu order; index i in items, ITEM_TEXTS and setItem all refer to the same item.
     */
    private static final int[] ITEM_IDS = {R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4};
    private static final String[] ITEM_TEXTS = {"查看报价", "编辑", "打印托运单", "取消订单"};
    private static final String TEXT_REVOKE = "撤销取消申请";

    private final OnPopListener listener;
    /**
     * Compared with each pending request's applicant in setState.
     */
    private final long uid;
    private final TextView[] items = new TextView[ITEM_IDS.length];
    /** Id of the current user's pending cancel request, or 0 when item 4 cancels the order. */
    private long pendingApplyId;

    /**
     * @param type the menu's owner side; both order screens pass 1
     * @param uid  the logged-in user, to tell that user's own cancel request from the other side's
     */
    public SimpleCustomPop(Context context, OnPopListener listener, int type, long uid) {
        super(context);
        this.listener = listener;
        this.uid = uid;
        widthScale(0);
        // The items are looked up by the ids that onCreatePopupView assigns.
        View root = getCreateView();
        for (int i = 0; i < ITEM_IDS.length; i++) {
            items[i] = (TextView) root.findViewById(ITEM_IDS[i]);
            items[i].setOnClickListener(this);
        }
        // Until the order is known only the waybill can be printed.
        setBPersonalState(View.GONE, ITEM_TEXTS[0], View.GONE, ITEM_TEXTS[1], View.VISIBLE, ITEM_TEXTS[2],
                View.GONE, ITEM_TEXTS[3]);
    }

    @Override
    public View onCreatePopupView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(4));
        root.setBackground(bg);
        // One full-width TextView per id, in menu order; text and visibility come later from
        // setItem.
        for (int id : ITEM_IDS) {
            TextView item = new TextView(mContext);
            item.setId(id);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(15);
            item.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /**
     * Left empty: the items are filled by setState or setBPersonalState.
     */
    @Override
    public void setUiBeforShow() {
    }

    /**
     * Fits the items to the order: quotes and editing only while it waits for a carrier (state 20,
     * editing needs the project), the waybill always, and cancelling until the goods are unloaded
     * (below state 50). A pending cancel request of this user turns item 4 into its revocation; one
     * of the other side hides it.
     */
    public void setState(int orderState, int pubType, int tenderStatus, List<CancelApplyBean> cancelApply,
                         String projectId) {
        setItem(0, orderState == 20 ? View.VISIBLE : View.GONE, ITEM_TEXTS[0]);
        setItem(1, orderState == 20 && !TextUtils.isEmpty(projectId) ? View.VISIBLE : View.GONE, ITEM_TEXTS[1]);
        setItem(2, View.VISIBLE, ITEM_TEXTS[2]);
        // Cleared first so a revocation id never outlives the request it came from.
        pendingApplyId = 0;
        CancelApplyBean pending = null;
        if (cancelApply != null) {
            for (CancelApplyBean apply : cancelApply) {
                // With several requests at op_status 0, the last one in list order wins.
                if (apply != null && apply.getOp_status() == 0) {
                    pending = apply;
                }
            }
        }
        // Past unloading no cancel item shows at all, even with a pending request.
        if (orderState >= 50) {
            setItem(3, View.GONE, ITEM_TEXTS[3]);
        } else if (pending == null) {
            setItem(3, View.VISIBLE, ITEM_TEXTS[3]);
        } else if (pending.getApply_user_id() == uid) {
            pendingApplyId = pending.getApply_id();
            setItem(3, View.VISIBLE, TEXT_REVOKE);
        } else {
            setItem(3, View.GONE, ITEM_TEXTS[3]);
        }
    }

    /** Sets the visibility and text of each of the four items. */
    public void setBPersonalState(int visible1, String text1, int visible2, String text2,
                                  int visible3, String text3, int visible4, String text4) {
        // Explicit texts never carry a revocation, so item 4 taps go straight to the listener
        // afterwards.
        pendingApplyId = 0;
        setItem(0, visible1, text1);
        setItem(1, visible2, text2);
        setItem(2, visible3, text3);
        setItem(3, visible4, text4);
    }

    private void setItem(int index, int visibility, String text) {
        items[index].setVisibility(visibility);
        items[index].setText(text);
    }

    @Override
    public void onClick(View v) {
        // With no listener a tap does nothing and the menu stays open.
        if (listener == null) {
            return;
        }
        // Checked by id and pendingApplyId together, so only item 4 in its revoke form opens the
        // dialog.
        if (v.getId() == R.id.tv_item_4 && pendingApplyId != 0) {
            // Copied at tap time so a later setState cannot change which request this dialog
            // revokes.
            final long applyId = pendingApplyId;
            final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(mContext, "确定撤销取消订单申请吗?");
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    // The dialog stays open until the revocation is answered.
                    listener.cancelApplyOrder(dialog, applyId);
                }
            });
            dialog.show();
            // Returns without dismiss, so the menu stays open under the dialog.
            return;
        }
        // Every other tap, including item 4 as a plain cancel, goes to the listener and closes the
        // menu.
        listener.onItemClick(v);
        dismiss();
    }

    public interface OnPopListener {
        void onItemClick(View view);

        /**
         * Receives the apply id taken from the pending CancelApplyBean in setState.
         */
        void cancelApplyOrder(NormalDialog dialog, long applyId);
    }
}
