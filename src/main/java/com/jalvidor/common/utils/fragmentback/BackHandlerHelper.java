/*
 * Lets a fragment offer a back press to its own child fragments before the activity handles it;
 * when false comes back, the caller falls back to its default back behaviour.
 */
package com.jalvidor.common.utils.fragmentback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press down to the fragments: the first visible child that is a
 * {@link FragmentBackHandler} and consumes it wins; else the child back stack is popped.
 */
public class BackHandlerHelper {

    /**
     * @return true when one of the fragment's children took the back press
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Scans from the last child to the first; getFragments can hold nulls, and only a shown
        // child with its user-visible hint set, such as the current ViewPager page, is asked.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child.getUserVisibleHint()
                    && child instanceof FragmentBackHandler && ((FragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, but the press counts as handled at once.
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
