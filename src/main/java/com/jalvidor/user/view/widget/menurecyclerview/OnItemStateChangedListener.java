package com.jalvidor.user.view.widget.menurecyclerview;

import android.support.v7.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Callback to notify when the Item in ItemTouchHelper is changed.
 */

public interface OnItemStateChangedListener {

    /**
     * Idle state.
     */
    int ACTION_STATE_IDLE = 0;
    /**
     * When an Item is being dragged by the user
     */
    int ACTION_STATE_DRAG = 2;

    /**
     * 侧滑删除状态
     */
    int ACTION_STATE_SWIPE = 1;

    /**
     * Callback when Item changed to ItemTouchHelper.
     *
     * @param viewHolder  The ViewHolder which is controlled by({@link OnItemStateChangedListener})
     *                    ItemTouchHelper.
     * @param actionState One of {@link OnItemStateChangedListener#ACTION_STATE_IDLE},
     *                    {@link OnItemStateChangedListener#ACTION_STATE_SWIPE} or
     *                    {@link OnItemStateChangedListener#ACTION_STATE_DRAG}.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, @ActionStateMode int actionState);


    /**
     * SOURCE retention means the annotation is dropped at compile time. The three ACTION_STATE
     * values match ItemTouchHelper's IDLE 0, SWIPE 1 and DRAG 2, so they can be passed straight
     * through.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionStateMode {
    }
}
