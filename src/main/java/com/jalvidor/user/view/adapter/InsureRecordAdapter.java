/*
 * Binds InsureRecordBean entries to item_insure_record rows. Each row shows the policy number, the
 * related order number, and the insurance type with its premium. It also shows one btn_pay action
 * whose label depends on the payment status and the invoice status. btn_pay is the only registered
 * click target.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.InsureRecordBean;

public class InsureRecordAdapter extends RecyclerViewAdapter<InsureRecordBean> {

    public InsureRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_insure_record);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, InsureRecordBean model) {
        helper.setText(R.id.insure_num,model.getPolicy_no());
        helper.setText(R.id.relate_insure_num,model.getOrder_sn());
        // Type name and premium share one view, separated by two spaces, with "元" after the
        // premium.
        helper.setText(R.id.insure_type,model.getInsure_typename()+"  "+model.getPremium() + "元");

        // Status 0 labels the button "支付" and status 2 "重新支付"; for status 1 or 3 the label follows
        // invoice_status: 0 gives "开票", 1 "开票中", 2 "已开票".
        if(model.getStatus() == 0){
            helper.setVisibility(R.id.btn_pay,View.VISIBLE);
            helper.setText(R.id.btn_pay,"支付");
        }else if(model.getStatus() == 2){
            helper.setVisibility(R.id.btn_pay,View.VISIBLE);
            helper.setText(R.id.btn_pay,"重新支付");
        }else if(model.getStatus() == 1 || model.getStatus() == 3){
            helper.setVisibility(R.id.btn_pay,View.VISIBLE);
            if(model.getInvoice_status() == 0){
                helper.setText(R.id.btn_pay,"开票");
            }else if(model.getInvoice_status() == 1){
                helper.setText(R.id.btn_pay,"开票中");
            }else if(model.getInvoice_status() == 2){
                helper.setText(R.id.btn_pay,"已开票");
            }
        }

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.btn_pay);
    }
}
