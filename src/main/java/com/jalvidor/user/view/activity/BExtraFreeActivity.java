/*
 * Extra-fee list screen that builds on the shared base activity with the user-side actions:
 * opening the add or edit screen, confirming deletion, and reloading on an event. Add and edit
 * both pack an ExtraFeeInfo into a bundle under BAddExtraFreeActivity.BEAN. They differ in
 * extra_type and in whether the fee bean is attached. Deletion goes through a confirm dialog to
 * the view model.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.bean.ExtraFreeBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.BaseExtraFressActivity;
import com.jalvidor.user.bean.ExtraFeeInfo;
import com.jalvidor.user.viewmodel.BExtraFreeVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BExtraFreeActivity extends BaseExtraFressActivity<BExtraFreeVM> {
    @Override
    public Class<BExtraFreeVM> getViewModelClass() {
        return BExtraFreeVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }


    @Override
    public void rightClick() {
        super.rightClick();
        // Adding is offered only while status is neither 60 nor 70; in those states the right
        // action does nothing beyond the base class.
        if (status != 60 && status != 70) {
            Bundle bundle = new Bundle();
            ExtraFeeInfo info = new ExtraFeeInfo();
            // extra_type 0 with no fee bean marks a new fee, while editFree sends 1 together with
            // the bean being edited.
            info.setExtra_type(0);
            info.setOrder_id(order_id);
            info.setGoods_id(curGoodId);
            info.setPub_type(pub_type);
            info.setGoods_title(tv_current.getText().toString());
            info.setGoodsBeanList(getViewModel().goodList);
            bundle.putSerializable(BAddExtraFreeActivity.BEAN, info);
            readyGo(BAddExtraFreeActivity.class, bundle);
        }
    }

    @Override
    public void editFree(ExtraFreeBean extraFreeBean) {
        super.editFree(extraFreeBean);
        Bundle bundle = new Bundle();
        ExtraFeeInfo info = new ExtraFeeInfo();
        info.setExtra_type(1);
        info.setOrder_id(order_id);
        info.setGoods_id(curGoodId);
        info.setGoods_title(tv_current.getText().toString());
        info.setGoodsBeanList(getViewModel().goodList);
        info.setExtraFreeBean(extraFreeBean);
        info.setPub_type(pub_type);
        bundle.putSerializable(BAddExtraFreeActivity.BEAN, info);
        readyGo(BAddExtraFreeActivity.class, bundle);
    }

    @Override
    public void delFree(ExtraFreeBean extraFreeBean) {
        super.delFree(extraFreeBean);
        // Held as a final string so the dialog callback can still use it after this method
        // returns.
        final String costId="" + extraFreeBean.getCost_id();
        final NormalDialog normalDialog = DialogUtils.showDoubleNoTitleDialog(this,
            "确定删除?", "取消", "确定");
        normalDialog.show();
        // The first listener only dismisses the dialog; the second deletes through the view model
        // and then dismisses.
        normalDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                normalDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                getViewModel().delCost(costId);
                normalDialog.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread. Only event 10014 triggers a reload through loadData(0); other
     * events are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        if(event.whatEquals(10014)){
            getViewModel().loadData(0);
        }
    }
}
