/*
 * Runs the evaluation screen for an order, where the user rates the agent, the driver or both.
 * Binding reads the driver, order and agent ids from the intent and asks for the order's current
 * evaluation state. That response either shows the evaluations already made through
 * `checkEvaluate` or opens every form. The activity can request tag lists and submit each
 * evaluation. Each submitted evaluation increments `finishedCount`, and `finishIfAllDone` closes
 * the screen once the count needed for the activity's `type` is reached.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.EvaluateLevelBean;
import com.jalvidor.common.bean.EvlauateStateBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BEvaluateActivity;

import java.util.ArrayList;
import java.util.List;

public class BEvaluateVM extends AbstractViewModel<BEvaluateActivity> implements OnABNetEventListener {

    private NetRequest<CommonList<String>> agentTagRequest;
    private NetRequest<CommonList<String>> driverTagRequest;
    private NetRequest agentEvaluateRequest;
    private NetRequest driverEvaluateRequest;
    private NetRequest evaluateStateRequest;

    private String driverId;
    private String orderId;
    private String agentId;
    /**
     * Counts evaluations that are done, whether submitted now or found already made by
     * `checkEvaluate`. Type 1 needs one and any other type needs two.
     */
    private int finishedCount = 0;


    @Override
    public void onBindView(@NonNull BEvaluateActivity bEvaluateActivity) {
        super.onBindView(bEvaluateActivity);


        if (getView() != null) {
            driverId = getView().getIntent().getStringExtra("driver_id");
            orderId = getView().getIntent().getStringExtra("order_id");
            agentId = getView().getIntent().getStringExtra("agent_id");
            requestEvaluateState();
        }

    }


    private void requestEvaluateState() {
        evaluateStateRequest = Net.get().orderEvaluateState(1, orderId).showProgress(getView()).execute(this);
    }

    /*****
     * 经纪人评价
     */
    public void getAgentTag() {
        agentTagRequest = Net.get().getAgentTag(1).execute(this);

    }

    /****
     * 车主评价
     */
    public void getDriverTag() {
        driverTagRequest = Net.get().getDriverTag().execute(this);

    }


    /**
     * Turns tag strings into level beans and skips null or empty strings. A null input returns
     * null, and an empty list returns an empty list.
     */
    public List<EvaluateLevelBean> getList(List<String> data) {
        List<EvaluateLevelBean> levelBeen;
        if (data == null) {
            levelBeen = null;
        } else {
            levelBeen = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                EvaluateLevelBean level = new EvaluateLevelBean();
                if (!TextUtils.isEmpty(data.get(i))) {
                    level.setName(data.get(i));
                    levelBeen.add(level);
                }
            }
        }
        return levelBeen;

    }


    public void setToAgentEvaluate(float starCount, String content, String url) {
        agentEvaluateRequest = Net.get().toAgent(agentId, orderId, starCount, content, url).showProgress(getView()).execute(this);

    }


    public void setToDriverEvaluate(float starCount, String content, String url) {
        driverEvaluateRequest = Net.get().todriver(driverId, orderId, starCount, content, url).showProgress(getView()).execute(this);

    }


    @Override
    public void netRequestSuccess(ABNetEvent event) {
        if (event.whatEqual(agentTagRequest)) {
            CommonList<String> commonList = (CommonList<String>) event.getNetResult();
            List<String> list = commonList.getList();
            // Tags are loaded only when the list is non-empty; otherwise the view is left
            // unchanged.
            if (list != null && list.size() > 0) {
                getView().loadAgentlowTag(getList(list), true);
            }
        } else if (event.whatEqual(driverTagRequest)) {
            CommonList<String> commonList = (CommonList<String>) event.getNetResult();
            List<String> list = commonList.getList();
            if (list != null && list.size() > 0) {
                getView().loadDriverlowTag(getList(list), true);
            }
        } else if (event.whatEqual(evaluateStateRequest)) {
            CommonList<EvlauateStateBean> stateBean = (CommonList<EvlauateStateBean>) event.getNetResult();
            List<EvlauateStateBean> list = stateBean.getList();
            // A non-empty state list means some evaluations exist, so the "no evaluation" view is
            // shown before the matching entries are displayed. An empty list opens all the forms.
            if (list != null && list.size() > 0) {
                if (getView() != null) {
                    getView().showNoEvaluateView();
                }
                checkEvaluate(list);

            } else {
                showEvaluateViews();
            }
        } else if (event.whatEqual(agentEvaluateRequest)) {
            finishedCount++;
            finishIfAllDone();
        } else if (event.whatEqual(driverEvaluateRequest)) {
            finishedCount++;
            finishIfAllDone();
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        boolean intercept = false;
        if (event.whatEqual(evaluateStateRequest)) {
            // A 400 on the state request is treated as "nothing evaluated yet": every form is
            // shown, and true tells the framework the failure is handled.
            if (event.arg1 == 400) {
                showEvaluateViews();
                intercept = true;
            }
        }
        return intercept;
    }

    private void finishIfAllDone() {
        if (getView() != null) {
            if (getView().type == 1) {
                // Uses `==` rather than `>=`, so a count that passes the target without landing on
                // it never finishes the screen.
                if (finishedCount == 1) {
                    ToastUtils.showCustomMessage("评价成功");
                    getView().finish();
                }
            } else {
                if (finishedCount == 2) {
                    ToastUtils.showCustomMessage("评价成功");
                    getView().finish();
                }
            }
        }
    }


    private void showEvaluateViews() {
        if (getView() != null) {
            getView().showEvaluateView();
            getView().showDriverEvaluateView();
            getView().showAgentEvaluateView();
        }
    }

    public void checkEvaluate(List<EvlauateStateBean> list) {
        // Each counter starts at -1, so -1 means no matching entry was found, and any value of 0
        // or more means at least one was.
        int driverCount = -1;
        int agentCount = -1;
        for (int i = 0; i < list.size(); i++) {
            // Role 5 entries go to the agent view and role 6 entries to the driver view. An entry
            // counts only if its comment status and its from-account type are both 1.
            if (list.get(i).getRole_type() == 5) {
                if (getView() != null && list.get(i).getComment_status() == 1 && list.get(i).getFrom_account_type() == 1) {
                    agentCount++;
                    getView().showAgentEvaluateView(list.get(i));
                }
            } else if (list.get(i).getRole_type() == 6) {
                if (getView() != null && list.get(i).getComment_status() == 1 && list.get(i).getFrom_account_type() == 1) {
                    driverCount++;
                    getView().showDriverEvaluateView(list.get(i));
                }
            }
            // The decision is made once, on the last element. For an empty list the loop never
            // runs, so nothing is shown.
            if (i == list.size() - 1) {
                if (driverCount == -1) {
                    getView().showEvaluateView();
                    getView().showDriverEvaluateView();
                }
                if (getView().type == 2) {
                    // Presets the count for type 2. For example, if only the driver entry exists,
                    // the count becomes 0 + 1 = 1, so one agent submission brings it to 2 and
                    // closes the screen. The agent form is then opened when no agent entry was
                    // found.
                    finishedCount = (driverCount == -1 ? 0 : 1) + (agentCount == -1 ? 0 : 1);
                    if (agentCount == -1) {
                        getView().showEvaluateView();
                        getView().showAgentEvaluateView();
                    }
                }
            }
        }
    }
}
