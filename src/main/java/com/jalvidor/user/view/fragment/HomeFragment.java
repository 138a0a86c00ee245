/*
 * Home screen with an auto-playing banner, a tabbed pager of goods-list fragments and a floating
 * publish button. The view model supplies content through loadZoomView and loadFragment. EventBus
 * events on the main thread reload the banner or the lists, track empty results and slide the
 * publish button in or out. Scrolling the app bar fades the host's title bar, which requires the
 * host context to be a MainActivity. Tapping the publish button plays an exit animation and opens
 * the shipping screen only when that animation ends.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.bean.BannerBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.HtmlActivity;
import com.jalvidor.common.view.adapter.BaseFragmentAdapter;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.common.view.widget.Banner;
import com.jalvidor.common.view.widget.jazzyviewpager.JazzyViewPager;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.viewmodel.HomeVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment<HomeFragment, HomeVM> implements View.OnClickListener, IView {

    @Bind(R.id.zoom_banner)
    Banner zoom_banner;
    @Bind(R.id.tabs)
    TabLayout tablayout;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.vp_body)
    JazzyViewPager contentViewPager;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.empty_bg)
    ImageView empty_bg;
    @Bind(R.id.rl_publish)
    RelativeLayout rl_publish;
    /**
     * Counts consecutive empty-result events; reset to 0 on a non-empty event and whenever the
     * empty state is shown.
     */
    private int emptyCount;
    /**
     * The animation currently on the publish button; each new one cancels and replaces it, so only
     * one runs at a time.
     */
    Animation publishAnimation;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Replaced by loadFragment; the event and click handlers cast every entry to
     * ZGoodsListFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIsRegistYDEvent(true);
        addOffsetListener();
        // The click plays the hide animation, and its end listener performs the navigation.
        rl_publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                hidePublishButton();
            }
        });
    }

    /**
     * 加载货源列表fragment
     */
    public void loadFragment(List<Fragment> fragmentList, List<String> titles) {
        fragments = fragmentList;
        pagerAdapter = new BaseFragmentAdapter<String>(getChildFragmentManager(), fragmentList, titles, contentViewPager);
        // The offscreen limit equals the page count, so every list page stays attached instead of
        // being rebuilt while swiping.
        contentViewPager.setOffscreenPageLimit(fragmentList.size());
        contentViewPager.setAdapter(pagerAdapter);
        contentViewPager.setCurrentItem(0);
        // Called after setAdapter so the tabs take their titles from the adapter.
        tablayout.setupWithViewPager(contentViewPager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.C1));
        tablayout.setBackgroundColor(getResources().getColor(R.color.bg_white));
        contentViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
    }


    /**
     * 发货按钮显示动画
     */
    private void showPublishButton() {
        if (publishAnimation != null) {
            publishAnimation.cancel();
            publishAnimation = null;
        }
        publishAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_publish_in);
        rl_publish.startAnimation(publishAnimation);
    }

    /**
     * 发货按钮隐藏动画
     */
    private void hidePublishButton() {
        if (publishAnimation != null) {
            publishAnimation.cancel();
            publishAnimation = null;
        }
        publishAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_publish_out);
        // Navigation waits for onAnimationEnd so the button finishes sliding out first, passing
        // INDIVIDUAL as 1.
        publishAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Bundle bundle = new Bundle();
                bundle.putInt("INDIVIDUAL", 1);
                readyGo(CSendProjectActivity.class, bundle);
            }
        });
        rl_publish.startAnimation(publishAnimation);
    }


    //添加透明渐变
    private void addOffsetListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout arg0, int verticalOffset) {
                Log.d("zheng", "verticalOffset=" + verticalOffset);
                // verticalOffset is 0 when fully expanded and grows more negative while
                // collapsing; at 0 this block and the next both pass 0.
                if (verticalOffset == 0) {
                    ((MainActivity) context).getMainTitleManager().setTitleBg(0, getResources().getColor(R.color.C1));
                    ((MainActivity) context).getMainTitleManager().setTitleColor(0);
                }
                // The offset's magnitude, capped at 255, is passed to both title setters: -100
                // gives 100, while -300 gives 255.
                if (verticalOffset > -255) {
                    ((MainActivity) context).getMainTitleManager().setTitleBg(Math.abs(verticalOffset), getResources().getColor(R.color.C1));
                    ((MainActivity) context).getMainTitleManager().setTitleColor(Math.abs(verticalOffset));
                } else {
                    ((MainActivity) context).getMainTitleManager().setTitleBg(255, getResources().getColor(R.color.C1));
                    ((MainActivity) context).getMainTitleManager().setTitleColor(255);
                }
            }
        });
    }

    /**
     * 加载zoom_banner
     *
     * @param imageUrls     图片列表
     * @param banners banner实体类
     */
    public void loadZoomView(final List<String> imageUrls, final List<BannerBean> banners) {
        zoom_banner.setBannerStyle(1);
        zoom_banner.setIndicatorGravity(6);
        zoom_banner.isAutoPlay(true);
        zoom_banner.isCirculation(true);
        zoom_banner.setDelayTime(5000);
        zoom_banner.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        zoom_banner.setImages(imageUrls, ImageView.ScaleType.FIT_XY, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                NetCommon.imageLoader(context, (String) url, view, R.mipmap.default_banner, R.mipmap.default_banner);
            }
        });
        zoom_banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // Banner positions are treated as 1-based: position p reads banners.get(p - 1),
                // and size >= position keeps that index in range, e.g. three banners accept
                // positions 1 to 3.
                if (banners != null && banners.size() >= position && banners.get(position - 1) != null
                        && !TextUtils.isEmpty(banners.get(position - 1).url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("HTML_URL", banners.get(position - 1).url);
                    readyGo(HtmlActivity.class, bundle);
                }
            }
        });
        // The loading view is dismissed once the banner has been configured.
        dissmissLoadingView();
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The publish button's entry animation plays on resume only while the stored FRAGMENTPAGE
        // value is 0, with 0 also the default when nothing is stored.
        if ((int) SPUtils.get("FRAGMENTPAGE", 0) == 0) {
            showPublishButton();
        }
    }

    @Nullable
    @Override
    public Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // 10019 or 10013 reload the banner; 10004 resets each list's action to 0 and reloads it;
        // 10020 reports an empty or non-empty result in arg1; 10021 moves the publish button.
        if (event.whatEquals(10019) || event.whatEquals(10013)) {
            getViewModel().loadZoomView();
        } else if (event.whatEquals(10004)) {//重新加载货源列表
            for (int i = 0; i < fragments.size(); i++) {
                ((ZGoodsListFragment) fragments.get(i)).getViewModel().setAction(0);
                ((ZGoodsListFragment) fragments.get(i)).getViewModel().loadData();
            }
        } else if (event.whatEquals(10020)) {
            dissmissLoadingView();
            updateEmptyState(event);
        } else if (event.whatEquals(10021)) {
            if (event.arg1 == 0) {
                // arg1 of 0 slides the button down by its height plus bottom margin, e.g. 120 px
                // plus 40 px moves it 160 px, so it leaves the screen; any other value returns it
                // to 0.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_publish.getLayoutParams();
                ViewPropertyAnimator viewPropertyAnimator = rl_publish.animate();
                int height = rl_publish.getHeight();
                viewPropertyAnimator.translationY(height + lp.bottomMargin).setInterpolator(new AccelerateInterpolator(3));
            } else {
                rl_publish.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
            }
        }
    }

    private void updateEmptyState(ABEvent event) {
        // arg1 of 1 marks an empty result; on the third in a row the tabs hide, the empty image
        // shows, a toast appears and the count restarts, so three more are needed to repeat it.
        if (event.arg1 == 1) {
            emptyCount++;
            if (emptyCount >= 3) {
                tablayout.setVisibility(View.GONE);
                empty_bg.setVisibility(View.VISIBLE);
                emptyCount = 0;
                ToastUtils.showCustomMessage("暂无货源");
            } else {
                tablayout.setVisibility(View.VISIBLE);
                empty_bg.setVisibility(View.GONE);
            }
        } else {
            emptyCount = 0;
            tablayout.setVisibility(View.VISIBLE);
            empty_bg.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.empty_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_bg:
                //更新zoom_banner
                getViewModel().loadZoomView();
                // Tapping the empty image reloads the banner and every list, calling
                // loadData(true) where event 10004 calls loadData() with no argument.
                for (int i = 0; i < fragments.size(); i++) {
                    ((ZGoodsListFragment) fragments.get(i)).getViewModel().setAction(0);
                    ((ZGoodsListFragment) fragments.get(i)).getViewModel().loadData(true);
                }
                break;
        }
    }

}
