/*
 * Resizes an activity's content view so it stays above the soft keyboard. A global layout listener
 * on the first child of the content frame measures the visible window height after each layout.
 * When that height changes, it sets the child's height to the visible height if the keyboard seems
 * open, or to the full root height otherwise, and then requests layout. assistActivity must run
 * after the content view is set, because the constructor reads child 0 of the content frame.
 */
package com.jalvidor.common.view.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 该类将帮助你的布局避免键盘overlap输入视图.
 * 仅仅只需要在 "onCreate" 方法中调用如下代码:
 * AndroidBug5497Workaround.assistActivity(this);
 */
public class AndroidBug5497Workaround {

    private View contentView;
    /**
     * Starts at 0, so the first layout pass always recomputes the height.
     */
    private int previousHeight;
    private FrameLayout.LayoutParams contentParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    /**
     * 构造方法
     * @param activity
     */
    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resizeContentForKeyboard();
                    }
                });

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 重新计算contentView的高度,达到窗口大小动态改变的目的
     */
    private void resizeContentForKeyboard() {
        int currentHeight = computeUsableHeight();
        if (currentHeight != previousHeight) {
            //计算根视图高度与可见高度之差
            int rootHeight = contentView.getRootView().getHeight();
            int heightDifference = rootHeight - currentHeight;
            // The keyboard counts as open when it takes more than a quarter of the root height.
            // Example: root 1920 and visible 1000 give a difference of 920, above 480, so the
            // height becomes 1000; visible 1800 gives 120, so the height is 1920.
            if (heightDifference > (rootHeight / 4)) {
                // 键盘显示状态.重新设置可见高度
                contentParams.height = rootHeight - heightDifference;
            } else {
                // 键盘隐藏状态
                contentParams.height = rootHeight;
            }
            //重绘布局
            contentView.requestLayout();
            previousHeight = currentHeight;
        }
    }

    /**
     * 计算窗口可见区域的高度
     * @return
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

}
