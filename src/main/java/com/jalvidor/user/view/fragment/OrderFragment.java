/*
 * Hosts the order screen with two tabs, provisional and contract, switched through a RadioGroup
 * and a FragmentTabUtil that places child fragments into R.id.orderFrame. currentPosition holds
 * the selected tab: it comes from the FRAGMENTPAGE argument, from event 10003 or from the radio
 * clicks, and the search button turns it into an order type. Event 10016 supplies the order status
 * passed to search. Views are bound in onCreateView and unbound in onDestroyView. The tab helper
 * exists only after loadFragment or an event 10003 has run.
 */
package com.jalvidor.user.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.utils.FragmentTabUtil;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.DensityUtil;
import com.jalvidor.user.view.activity.BSearchOrderActivity;
import com.jalvidor.user.viewmodel.OrderVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 订单fragment(临时、合同订单)
 */
public class OrderFragment extends BaseFragment<OrderFragment, OrderVM> implements View.OnClickListener, IView {
    /**
     * Argument key for the tab index to open; without it the index stays 0, the provisional tab.
     */
    public static final String FRAGMENTPAGE = "FRAGMENTPAGE";
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.rg_order)
    RadioGroup rgOrder;
    @Bind(R.id.rb_provisional)
    RadioButton rb_provisional;
    @Bind(R.id.rb_contract)
    RadioButton rb_contract;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Created on the first loadFragment call and never replaced, so a fragment list passed on
     * later calls is not used.
     */
    FragmentTabUtil tabUtil;
    public int currentPosition;
    /**
     * Last value from event 10016, 0 until one arrives; sent to search as a string.
     */
    private int orderStatus;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIsRegistYDEvent(true);
        // On API 19 and above, the root gets a 20dp top margin with full width and wrapped height,
        // replacing its layout params from the XML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 0),
                    DensityUtil.dip2px(context, 0));   //4个参数按顺序分别是左上右下
            rlRoot.setLayoutParams(layoutParams);
        }
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent.
            currentPosition = getArguments().getInt(FRAGMENTPAGE);
        }
        rb_provisional.setOnClickListener(this);
        rb_contract.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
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
    public Class<OrderVM> getViewModelClass() {
        return OrderVM.class;
    }

    public void loadFragment(List<Fragment> list) {
        if (tabUtil == null) {
            // The helper is built with the current position as its start tab, then told explicitly
            // to show it.
            tabUtil = new FragmentTabUtil(getActivity(), list, rgOrder, R.id.orderFrame, currentPosition);
            tabUtil.showCurrentPos(currentPosition);
        } else {
            tabUtil.showCurrentPos(currentPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        if (event.whatEquals(10003)) {
            currentPosition = event.arg1;
            // With no helper yet, the fragment list is fetched from OrderVM so the tabs exist
            // before switching.
            if (tabUtil == null) {
                loadFragment(getViewModel().getListFragment());
                // Jumps to event.arg1, which must be a valid child index of rgOrder.
                // currentPosition follows it, so search uses the tab type shown.
                tabUtil.showCurrentPos(event.arg1);
            } else {
                // Calls the group handler directly with the id of the child at arg1, so the
                // content follows the tab without waiting for a RadioGroup check event.
                tabUtil.onCheckedChanged(rgOrder, rgOrder.getChildAt(event.arg1).getId());
                tabUtil.showCurrentPos(event.arg1);
            }
        } else if (event.whatEquals(10016)) {
            // Only stored here; it takes effect at the next search tap.
            orderStatus = event.arg1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that super.onCreateView returns, so the bound fields are null
        // before this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These cases assume loadFragment has already created tabUtil.
            case R.id.rb_provisional:
                // A radio click both shows the page and calls onCheckedChanged with that button's
                // id, the same pair used for event 10003.
                currentPosition = 0;
                tabUtil.showCurrentPos(currentPosition);
                tabUtil.onCheckedChanged(rgOrder, rgOrder.getChildAt(currentPosition).getId());
                break;
            case R.id.rb_contract:
                currentPosition = 1;
                tabUtil.showCurrentPos(currentPosition);
                tabUtil.onCheckedChanged(rgOrder, rgOrder.getChildAt(currentPosition).getId());
                break;
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                // Position 0 maps to order_type 1, and any other position maps to 2; for example,
                // the contract tab at 1 sends 2.
                if (currentPosition == 0) {
                    bundle.putInt("order_type", 1);
                } else {
                    bundle.putInt("order_type", 2);
                }
                // Adding "" turns the int into a string, so 3 becomes "3"; before any 10016 event
                // it sends "0".
                bundle.putString("order_status", orderStatus + "");
                readyGo(BSearchOrderActivity.class, bundle);
                break;
        }
    }
}
