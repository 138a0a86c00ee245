/*
 * Builds the carousel in setImages: it fills the pages list (with wrap copies when circulation is
 * on and there are at least two images), rebuilds one dot per real image, sets a fresh adapter
 * over pages and schedules auto-play. The page-change listener maps pager positions back to real
 * indices for the dots and, once scrolling settles on a wrap copy, jumps without animation to the
 * matching real page. Auto-play is a single self-reposting runnable on the main-thread handler,
 * started and stopped through restartPlay and the attach and detach callbacks.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalvidor.common.view.widget.jazzyviewpager.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: a pager of images with a row of dots. With circulation on, the pager holds a
 * copy of the last image before the first and of the first after the last and jumps across them,
 * so the pages go round; with auto-play on, it moves to the next page every delay. Positions given
 * to the click listener start at 1. Images are loaded by the {@link OnLoadImageListener}, or by
 * Glide when none is set.
 */
public class Banner extends FrameLayout {
    /** Indicator styles: none, or a row of dots. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravities. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final JazzyViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Main-looper handler, so the auto-play steps run on the UI thread where the pager may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    /**
     * Number of real images; pages holds count + 2 views when wrapping, otherwise count.
     */
    private int count;
    private boolean autoPlay = true;
    private boolean circulation = true;
    private int delayTime = 2000;
    private OnBannerClickListener onBannerClickListener;

    /**
     * Advances one page and reposts itself every delayTime. With wrapping and 3 images it goes 1,
     * 2, 3, 4 (the copy of image 0), after which the idle callback jumps back to 1; without
     * wrapping it goes from the last page back to 0. It stops reposting once count is 1 or less.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                int item = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(item < pages.size() ? item : 0);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new JazzyViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(toRealIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumping only when scrolling is idle keeps the swap invisible; with 3 images,
                // settling on 0 (copy of image 2) goes to 3, settling on 4 (copy of image 0) goes
                // to 1.
                if (state == ViewPager.SCROLL_STATE_IDLE && circulation && count > 1) {
                    int item = viewPager.getCurrentItem();
                    if (item == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (item == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public void setBannerStyle(int bannerStyle) {
        indicator.setVisibility(bannerStyle == NOT_INDICATOR ? GONE : VISIBLE);
    }

    public void setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (gravity == LEFT ? Gravity.LEFT : gravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
    }

    /**
     * Restarts the timer, so turning auto-play off cancels the pending step at once.
     */
    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartPlay();
    }

    /**
     * The page layout follows this value only when setImages next runs, while toRealIndex reads it
     * on every page change.
     */
    public void isCirculation(boolean circulation) {
        this.circulation = circulation;
    }

    /**
     * A step already posted keeps its old delay, hence the restart.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        restartPlay();
    }

    public void setTransitionEffect(JazzyViewPager.TransitionEffect effect) {
        viewPager.setTransitionEffect(effect);
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public void setImages(List<?> imageUrls, ImageView.ScaleType scaleType, OnLoadImageListener loader) {
        pages.clear();
        // A null list counts as empty: the loop adds nothing and the pager gets an empty adapter.
        count = imageUrls == null ? 0 : imageUrls.size();
        boolean wrap = circulation && count > 1;
        int total = wrap ? count + 2 : count;
        for (int i = 0; i < total; i++) {
            // Maps pager slot i to its image index; with 3 images and wrapping, slots 0 to 4 get
            // images 2, 0, 1, 2, 0.
            final int real = wrap ? (i == 0 ? count - 1 : i == count + 1 ? 0 : i - 1) : i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(scaleType);
            Object url = imageUrls.get(real);
            if (loader != null) {
                loader.OnLoadImage(imageView, url);
            } else {
                Glide.with(getContext()).load(String.valueOf(url)).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        // Positions start at 1, and a wrap copy reports the same position as the
                        // image it copies.
                        onBannerClickListener.OnBannerClick(v, real + 1);
                    }
                }
            });
            pages.add(imageView);
        }
        buildDots();
        // A new adapter each time, since pages was refilled in place and its size may have
        // changed.
        viewPager.setAdapter(new BannerAdapter());
        // Starting at slot 1 puts the first real image in view with its wrap copy to its left.
        viewPager.setCurrentItem(wrap ? 1 : 0, false);
        selectDot(0);
        restartPlay();
    }

    private int toRealIndex(int position) {
        // Without wrapping, pager positions are already real indices.
        if (!(circulation && count > 1)) {
            return position;
        }
        return position == 0 ? count - 1 : position == count + 1 ? 0 : position - 1;
    }

    private void buildDots() {
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private void selectDot(int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == index ? Color.WHITE : Color.parseColor("#88ffffff"));
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private void restartPlay() {
        // Removing first guarantees at most one pending step, so repeated calls never speed up the
        // rotation.
        handler.removeCallbacks(next);
        // Playing needs at least two images and a window; onAttachedToWindow calls this again once
        // attached.
        if (autoPlay && count > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the banner takes 2/5 of its width rather than all the room.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // e.g. 1000 px wide gives 400 px, capped by an AT_MOST bound such as 300; UNSPECIFIED
            // keeps 400.
            int height = MeasureSpec.getSize(widthMeasureSpec) * 2 / 5;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting step so it does not keep running while the view is off screen.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Adds 0.5 to round to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Serves the pages list directly; each ImageView is its own page key, and destroyItem only
     * detaches it so it can be added again.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Called once per pager slot, so with wrapping the first and last images are loaded twice.
     */
    public interface OnLoadImageListener {
        void OnLoadImage(ImageView view, Object url);
    }

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }
}
