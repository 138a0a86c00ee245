/*
 * Extends ViewPager with a map from position to object, which an adapter fills as it creates
 * pages. A lookup matches that object against the attached children using the adapter's
 * isViewFromObject. Scroll progress goes to an optional callback before ViewPager's own handling
 * runs.
 */
package com.jalvidor.common.view.widget.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager that remembers which adapter object stands at each position, so an adapter can find
 * a page's view again by position ({@link #findViewFromObject(int)}), and reports each scroll step
 * to a {@link SlideCallback}. Pages move with the standard slide.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard
    }

    /**
     * Keyed by page position; setting a position again replaces its object.
     */
    private final HashMap<Integer, Object> objects = new HashMap<>();
    private TransitionEffect effect = TransitionEffect.Standard;
    private SlideCallback slideCallback;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public TransitionEffect getTransitionEffect() {
        return effect;
    }

    public void setSlideCallBack(SlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    public void setObjectForPosition(Object obj, int position) {
        objects.put(position, obj);
    }

    /** The child view that holds the object set for this position, or null. */
    public View findViewFromObject(int position) {
        Object o = objects.get(position);
        PagerAdapter adapter = getAdapter();
        if (o == null || adapter == null) {
            return null;
        }
        // Only pages that ViewPager currently holds as children are searched, so a position beyond
        // the offscreen limit returns null even when its object is known.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, o)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        // Runs before super. For example, halfway from page 2 to page 3 the callback gets position
        // 2 and offset 0.5.
        if (slideCallback != null) {
            slideCallback.callBack(position, offset);
        }
        // ViewPager requires this super call and throws IllegalStateException when an override
        // skips it.
        super.onPageScrolled(position, offset, offsetPixels);
    }

    public interface SlideCallback {
        void callBack(int position, float positionOffset);
    }
}
