/*
 * Supplies the preset list layout animations and replays one of them over a RecyclerView's rows.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.AnimationItem;

/**
 * 列表进场动画
 */
public class MyAnimationUtil {

    /** The preset list animations: 0 fall down, 1 slide from right, 2 slide from bottom. */
    public static AnimationItem[] getAnimationItems() {
        // A new array on each call; its order gives the indices named above.
        return new AnimationItem[]{
                new AnimationItem("Fall down", R.anim.layout_animation_fall_down),
                new AnimationItem("Slide from right", R.anim.layout_animation_from_right),
                new AnimationItem("Slide from bottom", R.anim.layout_animation_from_bottom)
        };
    }

    /** Lays the list's rows out again, running the item's animation over them. */
    public static void runLayoutAnimation(Context context, RecyclerView recyclerView, AnimationItem item) {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, item.getResourceId());
        recyclerView.setLayoutAnimation(controller);
        // Rebinding all rows makes the next layout pass lay every child out again, which is when
        // the layout animation runs.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // Marks the animation to start at the next layout; without the adapter call above, no new
        // layout may come.
        recyclerView.scheduleLayoutAnimation();
    }
}
