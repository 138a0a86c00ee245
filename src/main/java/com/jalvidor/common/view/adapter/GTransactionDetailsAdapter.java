/*
 * Binds transaction rows grouped by month, showing the year and month parts of the row's month
 * string, the month total, amount, type and formatted creation time. A month header block is
 * visible on the first row and on every row whose month string differs from the previous row's.
 * The data must therefore be ordered by month for each month to get a single header.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.GTransactionDetailsEntity;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DisplayMoneyUtil;

/**
 *  交易明细
 */
public class GTransactionDetailsAdapter extends RecyclerViewAdapter<GTransactionDetailsEntity.ListBean> {
    private static final String TAG = "GTransactionDetailsAdap";
    String source;
    public GTransactionDetailsAdapter(RecyclerView recyclerView,String source) {
        super(recyclerView, R.layout.item_transaction_details);
        this.source=source;
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, GTransactionDetailsEntity.ListBean detailsEntity) {

        // A month string with no dash or a null month throws here; the exception is only printed
        // and binding carries on.
        try {
            helper.setText(R.id.tvYear,detailsEntity.getMonth().split("-")[0]);
            helper.setText(R.id.tvMonth,detailsEntity.getMonth().split("-")[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A month of the form "year-month" splits into year and month; a string with no dash sets
        // only the year.
        if(!TextUtils.isEmpty(detailsEntity.getMonth())){
            helper.setText(R.id.tvYear,detailsEntity.getMonth().split("-")[0]);
            //月份格式不完整时不设置
            if( detailsEntity.getMonth().split("-").length>=2){
                helper.setText(R.id.tvMonth,""+ detailsEntity.getMonth().split("-")[1]);
            }
        }
        // The sum is formatted only when it is non-empty; otherwise the recycled view keeps its
        // earlier text.
        if(!TextUtils.isEmpty(detailsEntity.getSum())){
            //格式为1,000.00
            helper.setText(R.id.tvSum, DisplayMoneyUtil.comma(detailsEntity.getSum(),"#,###.00"));
        }
        helper.setText(R.id.tv_transaction_money,""+detailsEntity.getAmount());//交易金额
        helper.setText(R.id.tv_transaction_type,detailsEntity.getOp_name()); //交易类型
        // The creation time is joined to an empty string and formatted as "yyyy-MM-dd HH:mm".
        String timedate = DateUtils.timedate(detailsEntity.getCreate_time()+"", "yyyy-MM-dd HH:mm");
        helper.setText(R.id.tv_transaction_time,timedate);  //交易时间

        // The header is hidden first, then decided below, so a recycled row never keeps a header
        // from another row.
        helper.getView(R.id.rlMonth).setVisibility(View.GONE);
        //同一个月只在第一条显示月份头部
        String monthNow = detailsEntity.getMonth();
        if(position==0){
            helper.getView(R.id.rlMonth).setVisibility(View.VISIBLE);
        }else {
            GTransactionDetailsEntity.ListBean beforeDetailsEntity = getDatas().get(position - 1);
            String monthBefore = beforeDetailsEntity.getMonth();
            // String.valueOf turns a null previous month into "null" rather than throwing. With
            // months "A", "A", "B", rows 0 and 2 show headers.
            if(String.valueOf(monthBefore).equals(monthNow)){
                helper.getView(R.id.rlMonth).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.rlMonth).setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected void setItemChildListener(ViewHolderHelper viewHodler) {

    }
}
