/*
 * User-management screen showing five count rows. setNetData writes a count into each row's
 * right-hand text. Tapping a row opens the matching GUserManager screen with a one-entry Bundle.
 * The five rows are bound by ButterKnife and must be bound before setNetData runs.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GUserManagerVM;

public class GUserManagerActivity extends BaseActivity<GUserManagerActivity, GUserManagerVM> implements IView {


    @Bind(R.id.cci_user_manager_factory)
    ItemView cciUserManagerFactory;
    @Bind(R.id.cci_user_manager_receive)
    ItemView cciUserManagerReceive;
    @Bind(R.id.cci_user_manager_agent)
    ItemView cciUserManagerAgent;
    @Bind(R.id.cci_user_manager_driver)
    ItemView cciUserManagerDriver;
    @Bind(R.id.cci_user_manager_enterprise)
    ItemView cciUserManagerEnterprise;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gusermanager;
    }

    @Override
    public Class<GUserManagerVM> getViewModelClass() {
        return GUserManagerVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("用户管理");
    }

    /**
     * The arguments map in order to the factory, receive, agent, driver and enterprise rows. Each
     * count is shown as its decimal string, so 12 becomes "12".
     */
    public void setNetData(int factory,int receive,int agent,int diver,int enterprise){
        cciUserManagerFactory.setRightText(String.valueOf(factory));
        cciUserManagerReceive.setRightText(String.valueOf(receive));
        cciUserManagerAgent.setRightText(String.valueOf(agent));
        cciUserManagerDriver.setRightText(String.valueOf(diver));
        cciUserManagerEnterprise.setRightText(String.valueOf(enterprise));
    }

    /**
     * Every row has its own case below; each builds a fresh Bundle, so no extras carry over
     * between taps.
     */
    @OnClick({R.id.cci_user_manager_factory, R.id.cci_user_manager_receive, R.id.cci_user_manager_agent, R.id.cci_user_manager_driver, R.id.cci_user_manager_enterprise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cci_user_manager_factory: {
                Bundle bundle = new Bundle();
                // The key and value are what the target screen reads from its extras, so they must
                // match what GUserManagerSenderActivity expects.
                bundle.putInt("GSenderDetailActivity", 1);
                readyGo(GUserManagerSenderActivity.class, bundle);
                break;
            }
            case R.id.cci_user_manager_receive: {
                Bundle bundle = new Bundle();
                bundle.putInt("GReceiverDetailActivity", 1);
                readyGo(GUserManagerReceiverActivity.class, bundle);
                break;
            }
            case R.id.cci_user_manager_agent: {
                Bundle bundle = new Bundle();
                // The agent and driver cases pass 3 where the other rows pass 1.
                bundle.putInt("GAgentDetailActivity", 3);
                readyGo(GUserManagerAgentActivity.class, bundle);
                break;
            }
            case R.id.cci_user_manager_driver: {
                Bundle bundle = new Bundle();
                bundle.putInt("GDriverDetailActivity", 3);
                readyGo(GUserManagerDriverActivity.class, bundle);
                break;
            }
            case R.id.cci_user_manager_enterprise: {
                Bundle bundle = new Bundle();
                bundle.putInt("GEnterpriseDetailActivity", 1);
                readyGo(GUserManagerEnterpriseActivity.class, bundle);
                break;
            }
            // Ids not listed in the annotation never arrive here, so this branch does nothing.
            default:
        }
    }
}
