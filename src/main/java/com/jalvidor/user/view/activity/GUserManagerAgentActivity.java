/*
 * Shows a two-tab agent list whose radio-group toolbar title switches between fragments supplied
 * by the view model; the toolbar's right action opens GAddUMAgent1Activity. The launch value kept
 * in jumpFromType is copied into the view model before the fragment list is requested, and later
 * remapped and forwarded to the add screen.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.authority.AuthorityBean;
import com.jalvidor.common.utils.FragmentTabUtil;
import com.jalvidor.common.view.widget.EditSearchView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GUserManagerAgentVM;

import java.util.List;

public class GUserManagerAgentActivity extends BaseActivity<GUserManagerAgentActivity, GUserManagerAgentVM> implements IView, EditSearchView.EditSearchListener {

    RadioGroup sourceRadioGroup;
    RadioButton carOrNonContractButton;
    RadioButton contractButton;
    List<Fragment> fragments;

    /**
     * Launch mode from the "GAgentDetailActivity" extra. Bundle.getInt yields 0 when the key is
     * absent, and only 2 and 3 change behaviour here.
     */
    public int jumpFromType;

    @Override
    protected AuthorityBean getAuthorityBean() {
        // Built from the APP integer resource, the constant 1024 and an empty string.
        return new AuthorityBean(getResources().getInteger(R.integer.APP), 1024L, "");
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Mode 2 is forwarded as 5 and mode 3 as 4; any other value passes through unchanged. The
        // field itself is overwritten, so a later click forwards 5 or 4 as they are.
        if (jumpFromType == 2) {
            jumpFromType = 5;
        } else if (jumpFromType == 3) {
            jumpFromType = 4;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("GAgentDetailActivity_Add", jumpFromType);
        readyGo(GAddUMAgent1Activity.class, bundle);
    }


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_guse_rmanager_agent;
    }

    @Override
    public Class<GUserManagerAgentVM> getViewModelClass() {
        return GUserManagerAgentVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        jumpFromType = extras.getInt("GAgentDetailActivity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams
                (Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.title_um_agent_list, null);

        sourceRadioGroup = (RadioGroup) view.findViewById(R.id.rgSource);
        carOrNonContractButton = (RadioButton) view.findViewById(R.id.rbCarOrNonContract);
        contractButton = (RadioButton) view.findViewById(R.id.rbContract);
        // The inflated radio group becomes the toolbar title, so rgSource is found in the title
        // view, not the activity layout.
        setUserDefinedTitle(view, layoutParams);
        setRightRes(getString(R.string.add), 0, 0);
        // The add action shows only on the first tab; the contract tab clears its text.
        carOrNonContractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightRes(getString(R.string.add), 0, 0);
            }
        });

        contractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightRes("", 0, 0);
            }
        });

        initStatusBar();
    }

    private void initStatusBar() {
        if (carOrNonContractButton != null) {
            carOrNonContractButton.setText("非合同");
            // Mode 2 sets aBoolean false and jumpType 2, and mode 3 sets true and 3. Any other
            // mode leaves the view model's values untouched. Both are set before
            // getListAgentFragment is called.
            if (jumpFromType == 2) {
                getViewModel().aBoolean = false;
                getViewModel().jumpType = 2;
            } else if (jumpFromType == 3) {
                getViewModel().aBoolean = true;
                getViewModel().jumpType = 3;
            }
            fragments = getViewModel().getListAgentFragment();
            loadFragment(fragments);
        }

    }


    public void loadFragment(List<Fragment> fragments) {
        // Links the fragments to the radio group and the sourceGoodsFrame container; the helper is
        // not stored.
        final FragmentTabUtil fragmentTabUtil = new FragmentTabUtil(this,
                fragments, sourceRadioGroup, R.id.sourceGoodsFrame);

    }



    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Search-text callbacks do nothing on this screen.
     */
    @Override
    public void onTextChanged(boolean isNoEmpty) {

    }

    @Override
    public void afterTextChanged(String filterStr) {

    }
}
