/*
 * Shows a two-tab driver list whose radio-group toolbar title switches between fragments supplied
 * by the view model; the toolbar's right action opens GAddUMDriver1Activity. The mode read from
 * the "GDriverDetailActivity" extra is copied into the view model before getListDriverFragment
 * runs, and is remapped before it is forwarded on an add.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.authority.AuthorityBean;
import com.jalvidor.common.utils.FragmentTabUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GUserManagerDriveVM;

import java.util.List;

public class GUserManagerDriverActivity extends BaseActivity<GUserManagerDriverActivity, GUserManagerDriveVM> implements IView {

    RadioGroup sourceRadioGroup;
    RadioButton carOrNonContractButton;
    RadioButton contractButton;
    /**
     * Bundle.getInt gives 0 for a missing key; only the values 2 and 3 alter what this screen
     * does.
     */
    public int jumpFromType;
    List<Fragment> fragments;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_buser_manager_driver;
    }

    @Override
    public Class<GUserManagerDriveVM> getViewModelClass() {
        return GUserManagerDriveVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        jumpFromType = extras.getInt("GDriverDetailActivity");
    }

    @Override
    protected AuthorityBean getAuthorityBean() {
        // Uses the APP integer resource with the constant 512 and an empty string.
        return new AuthorityBean(getResources().getInteger(R.integer.APP), 512L, "");
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Mode 2 becomes 5 and 3 becomes 4 under the "GDriverDetailActivity_Add" key; other modes
        // are sent as they are. Because the field is reassigned, a second click sends the already
        // mapped value.
        if (jumpFromType == 2) {
            jumpFromType = 5;
        } else if (jumpFromType == 3) {
            jumpFromType = 4;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("GDriverDetailActivity_Add", jumpFromType);
        readyGo(GAddUMDriver1Activity.class, bundle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams
                (Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.title_um_driver_list, null);

        sourceRadioGroup = (RadioGroup) view.findViewById(R.id.rgSource);
        carOrNonContractButton = (RadioButton) view.findViewById(R.id.rbCarOrNonContract);
        contractButton = (RadioButton) view.findViewById(R.id.rbContract);
        // The title view holds rgSource and both buttons, which is why they are looked up in it
        // instead of the content layout.
        setUserDefinedTitle(view, layoutParams);
        setRightRes(getString(R.string.add), 0, 0);
        // Selecting the first tab restores the add text; selecting the contract tab sets it to an
        // empty string.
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
            carOrNonContractButton.setText("熟车");
            // Mode 2 gives aBoolean false and jumpType 2, mode 3 gives true and 3, and any other
            // mode leaves both as they were. They must be set before the fragment list is fetched
            // below.
            if (jumpFromType == 2) {
                getViewModel().aBoolean = false;
                getViewModel().jumpType = 2;
            } else if (jumpFromType == 3) {
                getViewModel().aBoolean = true;
                getViewModel().jumpType = 3;
            }
            fragments = getViewModel().getListDriverFragment();
            loadFragment(fragments);
        }

    }

    public void loadFragment(List<Fragment> fragments) {
        // Passes the fragments, radio group and sourceGoodsFrame container to FragmentTabUtil; the
        // instance is not kept.
        final FragmentTabUtil fragmentTabUtil = new FragmentTabUtil(this,
                fragments, sourceRadioGroup, R.id.sourceGoodsFrame);

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
