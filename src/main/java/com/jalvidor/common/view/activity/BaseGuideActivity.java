/*
 * Builds a paged intro screen of full-page images. initView first calls the abstract initImageRes,
 * so a subclass can replace imageResIDs through setImageResIDs. It then makes the status bar
 * translucent, turns each resource id into an ImageView stored in imageViews, and hands those
 * views to a JazzyViewPager through GuidePagerAdapter. Selecting the page at index 2 attaches a
 * click listener that calls the subclass's readyGoMainActivity.
 */
package com.jalvidor.common.view.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.SystemBarTintManager;
import com.jalvidor.common.view.widget.jazzyviewpager.JazzyViewPager;
import com.jalvidor.common.view.widget.jazzyviewpager.OutlineContainer;
import com.jalvidor.common.viewmodel.BaseGuideVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGuideActivity<T extends BaseGuideVM<BaseGuideActivity>> extends BaseActivity<BaseGuideActivity, T>
        implements IView {

    JazzyViewPager viewPager;
    /**
     * Holds one view per entry of imageResIDs, in the same order. The adapter adds and returns
     * these same instances rather than creating new pages.
     */
    private List<ImageView> imageViews;
    protected int[] imageResIDs;

    public BaseGuideActivity() {
        imageViews = new ArrayList<>();
        // Default three pages, used unless initImageRes or setImageResIDs swaps the array before
        // initView builds the views.
        imageResIDs = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_baseguide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs before initStatusBar, so the page views are built from whatever resource ids the
        // subclass set here.
        initImageRes();
        viewPager = (JazzyViewPager) findViewById(R.id.jazzy_pager);
        initToolbar();
        initStatusBar();
        initViewPager(JazzyViewPager.TransitionEffect.Standard);
    }

    public void setImageResIDs(int[] imageResIDs) {
        this.imageResIDs = imageResIDs;
    }

    private void initStatusBar() {

        for (int resID : imageResIDs) {//图片填充
            ImageView imageView = new ImageView(this);
            // The image is set as a background, so each picture is stretched to fill the page
            // bounds.
            imageView.setBackgroundResource(resID);
            imageViews.add(imageView);
        }
    }

    private void initViewPager(JazzyViewPager.TransitionEffect effect) {
        viewPager = (JazzyViewPager) findViewById(R.id.jazzy_pager);
        viewPager.setTransitionEffect(effect);//设置滑动风格
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setSlideCallBack(new JazzyViewPager.SlideCallback() {
            @Override
            public void callBack(int position, float positionOffset) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the page at index 2 gets the listener, which is the last page with the
                // default three images. setOnClickListener replaces any earlier listener, so
                // reselecting the page does not stack listeners.
                if (position == 2) {
                    imageViews.get(position).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            readyGoMainActivity();
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置状态栏透明着色
     */
    private void initToolbar() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older devices skip it and only
        // get the tint manager setup.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    /**
     * 沉浸式状态栏
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only that one bit and leaves the other window flags untouched. The
            // changed attributes take effect only once written back with setAttributes.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 获取参数
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(imageViews.get(position));
            // Registers the view with the pager under its position, so destroyItem can later look
            // it up again with findViewFromObject(position).
            viewPager.setObjectForPosition(imageViews.get(position), position);
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pager may wrap a page in an OutlineContainer; in that case the page's own
            // ImageView is the container's first child.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }
    }

    /**
     * 获取状态栏view
     */
    @Override
    protected View getStatusTargetView() {
        return null;
    }

    protected abstract void readyGoMainActivity();

    protected abstract void initImageRes();
}
