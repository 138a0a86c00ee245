/*
 * First step of adding an agent. It reads the add type from the launch extras, offers the same
 * contact picker as the contacts screen, and findUser looks a user up by phone and keyword. The
 * lookup result decides the next screen: the second add step (for a result, or as a replacement)
 * or the agent's detail screen. A NO_MORE_DATA failure is handled like finding no agent.
 */
package com.jalvidor.user.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.runtimepermission.PermissionsManager;
import com.velmelin.baselib.runtimepermission.PermissionsResultAction;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.UserFindBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddUMAgent1Activity;
import com.jalvidor.user.view.activity.GAddUMAgent2Activity;
import com.jalvidor.user.view.activity.GAgentDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GAddUMAgent1VM extends AbstractViewModel<GAddUMAgent1Activity> {

    /**
     * Read from the launch extra "GAgentDetailActivity_Add" and forwarded under
     * "GAgentDetailActivity" when opening the agent detail screen.
     */
    int agentAddType;


    @Override
    public void onBindView(@NonNull GAddUMAgent1Activity view) {
        super.onBindView(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundleExtra, @Nullable Bundle savedInstanceState) {

        super.onCreate(bundleExtra, savedInstanceState);
        // Reading the int requires bundleExtra to be non-null; Bundle.getInt gives 0 when the key
        // is absent.
        agentAddType = bundleExtra.getInt("GAgentDetailActivity_Add");

    }


    /**
     * Same contact-picker flow as the contacts screen: on denial it asks again unless the denial is
     * permanent, otherwise it opens
     * the picker with request code 0.
     */
    public void getPermission() {
        List<String> needRequestPermissions = new ArrayList<String>();
        if (!PermissionsManager.getInstance().hasPermission(getView(), Manifest.permission.READ_CONTACTS)) {
            needRequestPermissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (needRequestPermissions.size() > 0) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getView(), needRequestPermissions.toArray(new String[needRequestPermissions.size()]), new PermissionsResultAction() {
                @Override
                public void onGranted() {


                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    getView().startActivityForResult(intent, 0);


                }

                @Override
                public void onDenied(String permission) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getView(), permission)) {
                        getPermission();
                    }
                }
            });
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getView().startActivityForResult(intent, 0);

        }
    }

    // 根据手机号查询用户，按查询结果决定跳转的页面
    public void findUser(final String phone, String keyWord) {
        Net.get()
                .findUser(phone, keyWord)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        UserFindBean userFindBean = (UserFindBean) event.getNetResult();

                        // An empty result list leads to no navigation at all, and the screen stays
                        // as it is.
                        if (userFindBean.getList().size() > 0) {


                            boolean isAgent = false;
                            int agentPosition = -1;
                            // The loop does not stop at the first match, so the last agent wins:
                            // for a list [driver, agent, agent], agentPosition ends at 2.
                            for (int i = 0; i < userFindBean.getList().size(); i++) {
                                if (userFindBean.getList().get(i).getUser_type().equals("agent")) {
                                    isAgent = true;
                                    agentPosition = i;
                                }
                            }


                            if (isAgent) {


                                // Sub-type 0 opens the second step for a result, passing the uid
                                // and phone, and keeps this screen open. Any other sub-type opens
                                // the agent detail screen and closes this one.
                                if (userFindBean.getList().get(agentPosition).getSub_type() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("add_agent_id", userFindBean.getList().get(agentPosition).getUid());
                                    bundle.putString("add_agent_phone", phone);
                                    // The request code comes from the view's
                                    // GAddUMAgent1RequestCode, which the view's result handling is
                                    // tied to.
                                    getView().readyGoForResult(GAddUMAgent2Activity.class, getView().GAddUMAgent1RequestCode, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("GAgentDetailActivity", agentAddType);
                                    bundle.putLong("AGENT_DRIVERID", userFindBean.getList().get(agentPosition).getUid());
                                    getView().readyGo(GAgentDetailActivity.class, bundle);
                                    getView().finish();
                                }

                            } else {

                                // No entry is an agent, so the second step opens with only the
                                // phone, without a uid, and this screen closes.
                                Bundle bundle = new Bundle();
                                bundle.putString("add_agent_phone", phone);
                                getView().readyGo(GAddUMAgent2Activity.class, bundle);
                                getView().finish();

                            }
                        }

                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {


                        // NO_MORE_DATA is treated as no user found and routes to the second step
                        // the same way, returning true. Every other failure returns false.
                        if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                            Bundle bundle = new Bundle();
                            bundle.putString("add_agent_phone", phone);
                            getView().readyGo(GAddUMAgent2Activity.class, bundle);
                            getView().finish();
                            return true;
                        } else {
                            return false;
                        }


                    }
                });

    }


}
