/*
 * Builds an insurance screen from its launch arguments. onCreate copies the order id, show flag,
 * insure id and policy number into fields. onBindView passes them to a single insurer fragment
 * shown in a view pager and picks the title from the show flag. The same flag is handed to the
 * fragment, so the activity and the fragment agree on whether an existing policy is shown or a
 * purchase is made.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.activity.GInsuranceDetailActivity;
import com.jalvidor.user.view.fragment.GTianAnInsuranceFragment;

import java.util.ArrayList;
import java.util.List;

public class GInsuranceDetailVM extends AbstractViewModel<GInsuranceDetailActivity> {
    /**
     * Key under which the order id, not a detail object, is passed to the fragment.
     */
    public static final String INSU_DETAIL ="INSU_DETAIL";
    public static final String ORDER_ID ="ORDER_ID";
    String orderId;
    boolean isShow;
    String insureId;
    String policyNo;
    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // Without arguments, the ids stay null and isShow stays false, so the screen opens with
        // the purchase title.
        if(arguments!=null){
            orderId = arguments.getString(ORDER_ID);
            isShow = arguments.getBoolean("IS_SHOW");
            insureId = arguments.getString("INSURE_ID");
            policyNo = arguments.getString("POLICY_NO");
        }
    }

    @Override
    public void onBindView(@NonNull GInsuranceDetailActivity gInsuranceDetailActivity) {
        super.onBindView(gInsuranceDetailActivity);
        loadFragments();
        // true shows the existing insurance details; false offers a purchase.
        if(isShow){
            getView().setTitle("保险详情");
        }else{
            getView().setTitle("购买保险");
        }
    }

    private void loadFragments() {
        List<Fragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        // Exactly one fragment and one title are added, so the pager has a single page. The two
        // lists must stay the same length and in the same order.
        GTianAnInsuranceFragment tianAn = new GTianAnInsuranceFragment();
        Bundle bundle=new Bundle();
        bundle.putString(INSU_DETAIL, orderId);
        // The keys "IS_SHOW", "INSURE_ID" and "POLICY_NO" are reused unchanged from the incoming
        // bundle.
        bundle.putBoolean("IS_SHOW",isShow);
        bundle.putString("INSURE_ID", insureId);
        bundle.putString("POLICY_NO", policyNo);
        tianAn.setArguments(bundle);
        fragments.add(tianAn);
        titles.add("天安保险");
        getView().loadViewPagerFragment(fragments,titles);
    }
}
