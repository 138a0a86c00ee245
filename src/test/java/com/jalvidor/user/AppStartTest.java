/*
 * Robolectric tests of the start path, each with a fresh AppHost built in setUp and stopped in
 * tearDown. startFromLauncher launches the splash screen, lets its delayed work run and follows
 * the screen it starts. One test checks that a first start goes through the guide to the SMS login
 * screen. The other seeds a saved login and checks each of the main screen's three tabs for the
 * right fragment and the right words.
 */
package com.jalvidor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvidor.user.bean.User;
import com.jalvidor.user.view.activity.GLoadingActivity;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GuideActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.view.fragment.BProvisionalOrderFragment;
import com.jalvidor.user.view.fragment.HomeFragment;
import com.jalvidor.user.view.fragment.MineFragment;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The start: splash, guide on a first start, SMS login; the main screen and its tabs when logged in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * A new host per test, so each one has its own server and cleared static state.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * 1600 ms of looper time lets the splash screen's delayed work run before its next start is
     * followed; the result is null when it started nothing.
     */
    private Activity startFromLauncher() throws Exception {
        AppHost.launch(GLoadingActivity.class, new Intent(host.app, GLoadingActivity.class));
        AppHost.run(1600);
        return host.followNextStart();
    }

    @Test
    public void newUserSeesGuideThenSmsLogin() throws Exception {
        Activity guide = startFromLauncher();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.jazzy_pager);
        // Index 2 is the third guide page; run(100) lets the pager settle before its children are
        // searched.
        pager.setCurrentItem(2);
        AppHost.run(100);
        // Every page child with a click listener is clicked, whichever pages the pager currently
        // holds.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        Activity login = host.followNextStart();
        assertTrue(login instanceof GLoginMsgActivity);
        assertNotNull(login.findViewById(R.id.btn_login));
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertTrue(login.findViewById(R.id.edit_login_pass).isShown());
    }

    @Test
    public void savedUserOpensMainScreenWithItsTabs() throws Exception {
        // Preferences and the cached user are written before the splash starts, so it finds a
        // returning, logged-in user.
        SPUtils.put("ISFIRSTOPENAPP", false);
        SPUtils.put("IS_LOGIN", true);
        User user = new User();
        user.setUsername("13800000000");
        DataCache.saveDirect("USER_INFO", user);

        Activity main = startFromLauncher();
        assertTrue(main instanceof MainActivity);
        MainActivity activity = (MainActivity) main;
        Class<?>[] tabs = {HomeFragment.class, BProvisionalOrderFragment.class, MineFragment.class};
        // Tab index i must show the fragment at tabs[i]: 0 HomeFragment, 1
        // BProvisionalOrderFragment, 2 MineFragment.
        for (int i = 0; i < tabs.length; i++) {
            activity.switchFragment(i, null);
            AppHost.run(100);
            Fragment shown = null;
            // If more than one fragment is visible, the last one in the manager's list wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown = f;
                }
            }
            assertNotNull("tab " + i, shown);
            assertEquals(tabs[i], shown.getClass());
            // One title bar and one tab bar, in the app's words: no toolbar "+" or "Menu" under the
            // main title, no publish-price button over the tabs, no word made of an id.
            for (int id : new int[]{R.id.toolbar_title, R.id.toolbar_right, R.id.tv_menu_add, R.id.tv_publishPrice}) {
                View view = activity.findViewById(id);
                // An id missing from the layout passes just as a hidden one does.
                assertTrue("tab " + i, view == null || !view.isShown());
            }
            List<String> words = new ArrayList<>();
            shownWords(activity.findViewById(R.id.main_title), words);
            shownWords(activity.findViewById(R.id.bottom_layout), words);
            // (?s) lets the dot cross line breaks, so any Latin letter anywhere in the joined
            // words fails the check.
            assertFalse(words.toString(), words.toString().matches("(?s).*[A-Za-z].*"));
        }
    }

    /**
     * Unlike visibleTexts, takes text only, no hints, and starts at a given view; a hidden view is
     * skipped together with its children, through the isShown test in the loop.
     */
    private static void shownWords(View view, List<String> words) {
        if (view.isShown() && view instanceof TextView) {
            words.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownWords(((ViewGroup) view).getChildAt(i), words);
        }
    }
}
