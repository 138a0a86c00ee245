/*
 * Binds ExtraFreeBean cost entries into cards, setting name, amount, cost type, payee and reason,
 * each of the last four as the right-hand text of an ItemView. A section title shows only when the
 * order type is 2, and then only on the item whose own stored position is 0. The edit/delete
 * layout and the type and payee rows appear only when the order classify is 1 and the status is
 * neither 60 nor 70. The edit and delete buttons are registered as child click targets, so taps on
 * them are reported apart from the item click.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.ExtraFreeBean;
import com.jalvidor.common.view.widget.ItemView;

/**
 * @describe 其他费用
 */
public class ExtraFreeAdapter extends RecyclerViewAdapter<ExtraFreeBean> {

    public ExtraFreeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_extrafree);
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, ExtraFreeBean extraFreeBean) {
        //费用名称
        helper.setText(R.id.freeName,extraFreeBean.getCost_name());
        //金额
        ItemView itemMoney= (ItemView) helper.getView(R.id.itemMoney);
        //费用类别
        ItemView itemFreeType=  (ItemView) helper.getView(R.id.itemFreeType);
        //收款
        ItemView itemPayee= (ItemView) helper.getView(R.id.itemPayee);
        //说明
        ItemView itemRemark= (ItemView) helper.getView(R.id.itemRemark);
        // All four texts are set before the visibility checks, so rows that are hidden still hold
        // their values.
        itemMoney.setRightText(extraFreeBean.getCash());
        itemFreeType.setRightText(extraFreeBean.getCost_type2name());
        itemPayee.setRightText(extraFreeBean.getPayee_type2name());
        itemRemark.setRightText(extraFreeBean.getReason());

        //标题：订单类型为2时只在第一项显示
        if(extraFreeBean.getOrderType() == 2){
            // Uses the position stored in the bean, not the adapter position, so the title depends
            // on whatever index was put into the bean.
            if(extraFreeBean.getPosition() == 0){
                helper.setVisibility(R.id.tvTitle,View.VISIBLE);
                helper.setText(R.id.tvTitle,extraFreeBean.getTitle());
            }else {
                helper.setVisibility(R.id.tvTitle,View.GONE);
            }
        }else {
            // Every branch sets visibility explicitly, because a recycled view may still show the
            // title from an earlier row.
            helper.setVisibility(R.id.tvTitle,View.GONE);
        }

        //订单分类为1时才可能显示编辑、删除
        if(extraFreeBean.getOrderClassify() == 1){
            // For example, classify 1 with status 50 shows the edit/delete layout, while status 60
            // hides it along with the type and payee rows.
            if(extraFreeBean.getStatus()==60 || extraFreeBean.getStatus()==70){
                //状态为60或70时隐藏
                helper.setVisibility(R.id.rightLayout,View.GONE);
                itemFreeType.setVisibility(View.GONE);
                itemPayee.setVisibility(View.GONE);
            }else{
                helper.setVisibility(R.id.rightLayout,View.VISIBLE);
                itemFreeType.setVisibility(View.VISIBLE);
                itemPayee.setVisibility(View.VISIBLE);
            }
        } else{
            helper.setVisibility(R.id.rightLayout,View.GONE);
            itemFreeType.setVisibility(View.GONE);
            itemPayee.setVisibility(View.GONE);
        }
        //按费用种类区分颜色
         if(extraFreeBean.getCost_type()==1){
            // Cost type 1 gets one colour; any other value gets the other.
            itemFreeType.setRightTextColor1(R.color.C02);
        }else{
            itemFreeType.setRightTextColor1(R.color.C03);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHodler) {
        // Both ids are registered, so edit and delete taps each reach the child click listener
        // with their own view id.
        viewHodler.setItemChildClickListener(R.id.tvEdit);
        viewHodler.setItemChildClickListener(R.id.tvDel);
    }
}
