/*
 * Backs the screen for adding or editing an extra fee. The activity fills `bean`, `op_type`,
 * `cost_id`, `pub_type`, `order_id` and `goods_id` before calling `addCost`. That method validates
 * the fields in order and sends a single request. Its success callback shows a toast, broadcasts
 * an event and closes the activity.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.ExtraFreeBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BAddExtraFreeActivity;

public class BAddExtraFreeVM extends AbstractViewModel<BAddExtraFreeActivity> implements OnABNetEventListener {

    private NetRequest editCostRequest;
    private NetRequest addCostRequest;
    public ExtraFreeBean bean = new ExtraFreeBean();
    /**
     * Picks the success toast text: 0 shows the "added" message and 1 the "modified" message. Any
     * other value still submits and finishes, but with no toast.
     */
    public int op_type;
    /**
     * 修改费用ID
     */
    public String cost_id;

    /**
     * pub_type: 费用发布类型，为 2 时需选择所属拼单
     */
    public int pub_type;
    public String order_id;
    public String goods_id;


    @Override
    public void onBindView(@NonNull BAddExtraFreeActivity view) {
        super.onBindView(view);

    }


    @Override
    public void netRequestSuccess(ABNetEvent event) {
        // Runs for any successful response, since this view model only ever issues the one cost
        // request.
        if(op_type == 0){
            ToastUtils.showCustomMessage("添加成功");
        }else if(op_type == 1){
            ToastUtils.showCustomMessage("修改成功");
        }
        ABEvent abEvent = new ABEvent();
        // Posted on the shared event bus so that other screens subscribed to this code can react
        // after the fee is saved.
        abEvent.what = 10014;
        ABEventBusManager.instance.post(abEvent);

        // Closing happens only on success; on failure the form stays open with its input.
        getView().finish();

    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        // Returning false leaves the failure to the request framework's default handling.
        return false;
    }


    public void addCost() {
            // Checks run in this order and stop at the first failure, so only one toast is shown.
            // The goods id is required only when `pub_type` is 2.
            if(pub_type==2&&TextUtils.isEmpty(goods_id)){
                ToastUtils.showCustomMessage("所属拼单不能为空");
            }else if(TextUtils.isEmpty(bean.getCost_name())){
                ToastUtils.showCustomMessage("费用名称不能为空");
            }else if(bean.getCost_type()<=0){
                ToastUtils.showCustomMessage("费用类型不能为空");
            }else if(TextUtils.isEmpty(bean.getCash())){
                ToastUtils.showCustomMessage("费用金额不能为空");
            }else if(bean.getPayee_type()<=0){
                ToastUtils.showCustomMessage("收款方不能为空");
            }else{
                // `op_type` and `cost_id` go with the request, so the same call serves both adding
                // and editing.
                Net.get().addcost(op_type,cost_id,order_id,goods_id,bean.getCash(),bean.getCost_type(),
                        bean.getCost_name(),bean.getPayee_type(),bean.getReason()).showProgress(getView()).execute(this);
            }
    }
}
