/*
 * Holds shared view-model logic for a goods detail screen: it turns a comma-separated tag string
 * into tag beans, reads a contract flag from a string, and shows two confirmation dialogs built on
 * the bound view. The approval dialog is created once and reused. The fixed-price dialog is
 * rebuilt on every call and sends its confirm button to one of two empty hooks, chosen by a type
 * code. Both dialogs take their context and colours from getView(), so they must only be shown
 * while a view is bound.
 */
package com.jalvidor.common.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.BaseGoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGoodsDetailVM<T extends BaseGoodsDetailActivity> extends AbstractViewModel<T> {

    public ProjectDetailBean projectDetailBean;

    public String goods_id, order_id;
    /**
     * Created on the first showDailog call and then kept, so its button listeners are attached
     * only once.
     */
    protected NormalDialog approveDialog;

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
    }

    public void getGoodsData() {
    }

    /**
     * Returns null, not an empty list, when the tag is null or empty; otherwise it makes one bean
     * per comma-separated piece, so "a,b" gives beans named "a" and "b". String.split drops
     * trailing empty pieces, so "a,b," also gives two beans, while ",a" gives a bean with an empty
     * name first.
     */
    public List<FlowTagBean> getTagData(String tag) {
        List<FlowTagBean> flowTagBeans = new ArrayList<>();
        if (TextUtils.isEmpty(tag)) {
            flowTagBeans = null;
        } else {
            for (int i = 0; i < tag.split(",").length; i++) {
                FlowTagBean flowTagBean = new FlowTagBean();
                flowTagBean.setName(tag.split(",")[i]);
                flowTagBeans.add(flowTagBean);
            }
        }
        return flowTagBeans;
    }

    /**
     * The first call creates, shows and wires the dialog, and later calls only show the cached
     * one. Cancel just dismisses it, while confirm dismisses it and then calls the view's
     * goToMyApprove.
     */
    public void showDailog() {
        if (approveDialog == null) {
            approveDialog = DialogUtils.showDoubleNoTitleDialog(getView(),
                    "需要通过认证才能报价", "取消",
                    "去认证", getView().getResources().getColor(R.color.C2), getView().getResources().getColor(R.color.C1), false);
            approveDialog.contentTextSize(15);
            approveDialog.show();
            approveDialog.setOnBtnClickL(new OnBtnClickL() {
                                             @Override
                                             public void onBtnClick() {
                                                 approveDialog.dismiss();
                                             }
                                         },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            approveDialog.dismiss();
                            getView().goToMyApprove();
                        }
                    });
        } else {
            approveDialog.show();
        }
    }

    /**
     * True for any non-empty value other than "0": "1" gives true, and null, "" and "0" give
     * false.
     */
    public boolean isContract(String isContract) {
        return !TextUtils.isEmpty(isContract) && !isContract.equals("0");
    }

    /**
     * Replaced on every showFixedPriceDailog call, so it always refers to the most recent dialog.
     */
    protected NormalDialog cancelFixedPriceDailog;

    /**
     * Shows a yes/no dialog with the given text. "否" only dismisses it, while "是" dismisses it and
     * then runs the action picked by type.
     */
    public void showFixedPriceDailog(final int type,String title){
         cancelFixedPriceDailog = DialogUtils.showDoubleNoTitleDialog(getView(),
                 title, "否",
                "是", getView().getResources().getColor(R.color.C2), getView().getResources().getColor(R.color.C1), false);
        cancelFixedPriceDailog.contentTextSize(15);
        cancelFixedPriceDailog.show();
        cancelFixedPriceDailog.setOnBtnClickL(new OnBtnClickL() {
                                         @Override
                                         public void onBtnClick() {
                                             cancelFixedPriceDailog.dismiss();
                                         }
                                     },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        cancelFixedPriceDailog.dismiss();
                        // Type 0 runs applyfixedprice and type 1 runs cancelfixedprice; any other
                        // value only closes the dialog.
                        if(type==0){
                            applyfixedprice();
                        }else if(type==1){
                            cancelfixedprice();
                        }

                    }
                });
    }

    //申请
    public void applyfixedprice() {
    }

    //取消
    public void cancelfixedprice() {
    }
}
