/*
 * Hosts two goods pages under a radio-group header: a bidding page (0) and a wait-for-order page
 * (1). It keeps the shown page, the checked button and currentPage in step. The starting page
 * comes from the FRAGMENTPAGE argument; after that, radio taps, bus events 10001 and 10002,
 * setCurrentPage and setSelected all move it. Pages are shown either through FragmentGoodsFactory
 * with the child fragment manager or through a FragmentTabUtil that loadFragment builds over
 * rgOrder. The search icon reads the current page's list data from the factory and passes it to
 * the search screen.
 */
package com.jalvidor.user.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.authority.AuthorityTextView;
import com.jalvidor.common.utils.FragmentTabUtil;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.DensityUtil;
import com.jalvidor.user.view.activity.CSearchGoodsActivity;
import com.jalvidor.user.view.activity.ChoiceProjectActivity;
import com.jalvidor.user.viewmodel.SourceOfGoodsVM;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/halispl3/goodslist")
public class SourceOfGoodsFragment extends BaseFragment<SourceOfGoodsFragment,SourceOfGoodsVM> implements View.OnClickListener,IView {
    @Bind(R.id.rb_competition)
    RadioButton rbCompetition;
    @Bind(R.id.rb_waitOrder)
    RadioButton rbWaitOrder;
    @Bind(R.id.rg_order)
    RadioGroup rgOrder;
    @Bind(R.id.tv_input)
    AuthorityTextView tv_input;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.iv_search)
    ImageView iv_search;

    public static final String FRAGMENTPAGE = "FRAGMENTPAGE";
    /**
     * 当前页 0：竞标页（默认），1：待成单页
     */
    private int currentPage;
    /**
     * Null until loadFragment runs. setSelected only switches tabs through it once it exists, and
     * getFragmentTabUtil returns null before then.
     */
    private FragmentTabUtil fragmentTabUtil;
    private boolean initialPageShown;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_commoncarrier;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Applies only on API 19 and above, where rlRoot gets fresh match-parent/wrap-content
        // params with a top margin, replacing the params from the layout. Below 19, the layout's
        // own params stay.
        if (Build.VERSION.SDK_INT >= 19){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 顶部留出20dp
            layoutParams.setMargins(DensityUtil.dip2px(context, 0),
                    DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 0),
                    DensityUtil.dip2px(context, 0));
            rlRoot.setLayoutParams(layoutParams);
        }
        // Without arguments currentPage stays 0, and Bundle.getInt also gives 0 when FRAGMENTPAGE
        // is missing, so the bidding page is the default.
        if(getArguments()!=null){
            currentPage = getArguments().getInt(FRAGMENTPAGE);
        }
        // Runs before the check listener is attached, so checking the initial button here does not
        // route back through that listener.
        setCurrentPage(currentPage);
        tv_input.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup checkGroup, int checkedId) {
                if(checkedId==R.id.rb_competition){
                    setCurrentPage(0);
                }
                if(checkedId==R.id.rb_waitOrder){
                    setCurrentPage(1);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes tv_input's authority state on every resume using the ORDER integer resource;
        // bus event 10015 repeats the same call.
        tv_input.setAuth(getResources().getInteger(R.integer.ORDER), 16L, "");
    }

    /**
     * 切换fragment
     * @param page 当前页 0：竞标页（默认），1：待成单页
     */
    public void setCurrentPage(int page){
        // childFragmentManager is looked up lazily on first use and reset to null in onDetach, so
        // a reattached fragment fetches it again here.
        currentPage = page;
        if(childFragmentManager==null){
            childFragmentManager = getChildFragmentManager();
        }
        FragmentGoodsFactory.showFragment(page, childFragmentManager);
        // Any page other than 0 checks the wait-order button. Checking a button can fire the
        // rgOrder listener, which calls back here with the same page; that second pass finds the
        // buttons already in place.
        if(page==0){
            rbCompetition.setChecked(true);
            rbWaitOrder.setChecked(false);
        }else{
            rbCompetition.setChecked(false);
            rbWaitOrder.setChecked(true);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
       if(event.whatEquals(10002)){
           setCurrentPage(1);
       }
       if(event.whatEquals(10001)){
           setCurrentPage(0);
       }
       if(event.whatEquals(10015)){
           tv_input.setAuth(getResources().getInteger(R.integer.ORDER), 16L, "");
       }
    }




    private  FragmentManager childFragmentManager;

    //加载fragment
    public void  loadFragment(List<Fragment> listStatus){
        // Builds a new FragmentTabUtil on every call over the given fragments, rgOrder and the
        // waybillFrame container, replacing any earlier one.
        fragmentTabUtil = new FragmentTabUtil(getActivity(),listStatus, rgOrder, R.id.waybillFrame);
        // initialPageShown marks the initial page as already applied, so a later loadFragment call
        // does not jump back to it.
        if (!initialPageShown) {
            fragmentTabUtil.showCurrentPos(currentPage);
            initialPageShown = true;
        }
    }

    public FragmentTabUtil getFragmentTabUtil(){
        return fragmentTabUtil;
    }
    //设置选中某一页
    public void  setSelected(int page){
        // Before loadFragment has run, only currentPage is stored; the first loadFragment call
        // then shows that page.
        currentPage = page;
        if (fragmentTabUtil != null) {
            fragmentTabUtil.showCurrentPos(page);
        }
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
    @Nullable
    @Override
    public Class<SourceOfGoodsVM> getViewModelClass() {
        return SourceOfGoodsVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater,container,savedInstanceState);
        // Binds the @Bind fields to the view the base class returned, before handing that view
        // back.
        ButterKnife.bind(this, view);
        setIsRegistYDEvent(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // FragmentGoodsFactory is reached through static calls, so its map outlives this view; it
        // is cleared each time the view is destroyed.
        FragmentGoodsFactory.clearFragmentMap();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops both the cached manager and, by reflection, the private mChildFragmentManager
        // field kept by the support Fragment. The next getChildFragmentManager call therefore does
        // not reuse the manager from this attachment. If the field is missing or inaccessible,
        // detach fails with a RuntimeException.
        this.childFragmentManager = null;
        Field childFragmentManager = null;
        try {
            childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_input:
                    // 跳转到项目/工地列表
                readyGo(ChoiceProjectActivity.class);
                break;
            case R.id.iv_search:
                    // 跳转到搜索页面
                    Bundle bundle = new Bundle();
                    // PAGETYPE marks the list the search came from: 1 for the bidding page's inner
                    // tab 0, 4 for its inner tab 1, and 2 for the wait-order page. DATALIST is
                    // added only when the matching fragment exists in the factory. If the bidding
                    // fragment is absent, neither key is set, and for any other currentPage the
                    // bundle stays empty.
                    if(currentPage == 0){
                        if(FragmentGoodsFactory.getPositionFragment(0)!=null){
                            // The casts take factory position 0 as a CompetitionFragment whose
                            // list entries are CBiddingFragments. The data sent is that inner
                            // fragment's adapter list, cast to Serializable.
                            if((((CompetitionFragment) FragmentGoodsFactory.getPositionFragment(0))).getContentViewPager().
                                    //当前children页（0：招标，1：围标）{竞标页面使用}
                                    getCurrentItem() == 0){
                                bundle.putInt("PAGETYPE", 1);
                                if(FragmentGoodsFactory.getPositionFragment(0)!=null &&(((CompetitionFragment) FragmentGoodsFactory.
                                        getPositionFragment(0))).getFragmentList().get(0)!=null){
                                    bundle.putSerializable("DATALIST",
                                            (Serializable) (((CBiddingFragment)(((CompetitionFragment) FragmentGoodsFactory.
                                                    getPositionFragment(0))).getFragmentList().get(0))).mAdapter.getDatas());
                                }
                            }else{
                                bundle.putInt("PAGETYPE", 4);
                                if(FragmentGoodsFactory.getPositionFragment(0)!=null &&(((CompetitionFragment) FragmentGoodsFactory.
                                        getPositionFragment(0))).getFragmentList().get(1)!=null){
                                    bundle.putSerializable("DATALIST",
                                            (Serializable) (((CBiddingFragment)(((CompetitionFragment) FragmentGoodsFactory.
                                                    getPositionFragment(0))).getFragmentList().get(1))).mAdapter.getDatas());
                                }
                            }
                        }
                    }
                    if(currentPage == 1){
                        bundle.putInt("PAGETYPE", 2);
                        if(FragmentGoodsFactory.getPositionFragment(1) != null){
                            bundle.putSerializable("DATALIST",
                                    (Serializable) ((CWaitOrderFragment)FragmentGoodsFactory.getPositionFragment(1)).
                                            mAdapter.getDatas());
                        }
                    }
                    readyGo(CSearchGoodsActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
