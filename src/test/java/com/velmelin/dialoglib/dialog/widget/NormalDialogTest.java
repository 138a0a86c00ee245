/*
 * A Robolectric test that shows a two-button NormalDialog on a started activity, finds a button by
 * its text in the window's view tree and clicks it. It then checks that only the listener
 * belonging to that button ran, and that the dialog closed. Before each check it advances the main
 * looper by one second, so that work posted by show and dismiss has run.
 */
package com.velmelin.dialoglib.dialog.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmelin.dialoglib.animation.BounceEnter.BounceTopEnter;
import com.velmelin.dialoglib.animation.SlideExit.SlideBottomExit;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NormalDialogTest {

    @Test
    public void buttonReportsToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        final NormalDialog dialog = new NormalDialog(activity);
        // The test expects the listeners to pair with these texts by position, so clicking the
        // text 删除 must run the second listener.
        dialog.title("提示").content("确定删除该地址?").btnNum(2).btnText("取消", "删除")
                .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit());
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                clicks.add("取消");
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                clicks.add("删除");
                // Nothing else in the test closes the dialog, so the final isShowing check depends
                // on this call.
                dialog.dismiss();
            }
        });
        dialog.show();
        // Advances the paused main looper's clock by a second and runs everything due in that
        // time, including delayed posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertNotNull(find(root, "确定删除该地址?"));

        // If no view shows this text, find returns null and this line fails the test with a
        // NullPointerException instead of a clear assertion.
        find(root, "删除").performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A size of exactly one also shows that the first listener never ran.
        assertEquals(1, clicks.size());
        assertEquals("删除", clicks.get(0));
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first, parent-before-children search that returns the first TextView (buttons
     * included) whose text equals the given string. contentEquals compares the CharSequence's
     * characters, so styled text still matches. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
