/*
 * Shows one transaction's details. initView binds the fixed rows and wires the statement-account
 * row. refreshView then fills those rows from a TransactionDetailBean, appends one row per extra
 * key/value pair, and remembers the batch and trade numbers. Those two numbers and getHost() form
 * the address opened in HtmlActivity when the statement row is tapped, so refreshView has to run
 * before that row does anything useful.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BaseUser;
import com.jalvidor.common.bean.TransactionDetailBean;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.view.activity.base.BaseActivity;

public abstract class BaseTranscationDetailActivity<T extends AbstractViewModel<BaseTranscationDetailActivity>> extends BaseActivity<BaseTranscationDetailActivity, T> {
    TextView moneyText, message_text, op_name_text;
    ItemView contentItem,rechargeInstructions_item,mode_payment_item,oil_card_number_item,transaction_number_item,create_time_item, statement_account;
    LinearLayout ll_sell;
    /**
     * Saved by refreshView for the statement link's query string.
     */
    String batch_no, trade_no;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gtranscationdetail;
    }

    /**
     * Requires initView to have bound every view first.
     */
    public void refreshView(TransactionDetailBean bean) {
        BaseUser serializableDirect = (BaseUser) DataCache.getSerializableDirect("USER_INFO");
        moneyText.setText("￥" + bean.getAmount());

        contentItem.setRightText(bean.getShowContent());
        op_name_text.setText(bean.getOp_name());
        rechargeInstructions_item.setRightText(bean.getOp_name());
        mode_payment_item.setRightText(bean.getModePayment());
        oil_card_number_item.setTitleText(bean.getCardIdTitle());
        // Concatenating with an empty string turns whatever the getter returns into text.
        oil_card_number_item.setRightText(bean.getCard_no() + "");
        transaction_number_item.setRightText(bean.getTrade_no() + "");
        // create_time is turned into text and formatted by DateUtils.timedate with a
        // year-month-day hour:minute pattern.
        create_time_item.setRightText(DateUtils.timedate(bean.getCreate_time()+"","yyyy-MM-dd HH:mm"));
        message_text.setText(bean.getMessage());

        this.batch_no = bean.getBatch_no();
        this.trade_no = bean.getTrade_no();
        // Both the log call and the loop below dereference getExtend(), so the bean must carry a
        // non-null list, though it may be empty.
        Log.d("TranscationDetail", bean.getExtend().toString());
        // Rows are appended to ll_sell, and nothing here removes rows added by an earlier call.
        for (TransactionDetailBean.KeyValues item : bean.getExtend()) {
            addExtendItem(item);
        }
        // The statement row is shown or hidden per transaction according to the bean's flag.
        if (bean.isShowStatementAccount()){
            statement_account.setVisibility(View.VISIBLE);
        }else {
            statement_account.setVisibility(View.GONE);
        }
    }

    /**
     * The base returns null. Its value is used as the prefix of the statement link path.
     */
    protected String getHost(){
        return null;
    }

    protected int getType(){
        return 0;
    }

    private void addExtendItem(TransactionDetailBean.KeyValues item) {

        // The row is inflated with no parent, so its root layout attributes are not resolved
        // against a container; addView then attaches it to ll_sell.
        ItemView itemView = (ItemView) LayoutInflater.from(BaseTranscationDetailActivity.this).inflate(R.layout.itemview_transcation_base, null);
        itemView.setTitleText(item.getKey());
        itemView.setRightText(item.getVal());
        ll_sell.addView(itemView);
    }

    /**
     * Binds every view that refreshView writes to. The recharge-instruction row stays hidden even
     * though refreshView still sets its text.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("交易详情");
        moneyText = (TextView) findViewById(R.id.tvMoney);
        contentItem = (ItemView) findViewById(R.id.cci_transaction_content);
        rechargeInstructions_item = (ItemView) findViewById(R.id.cci_transaction_recharge_instructions);
        mode_payment_item = (ItemView) findViewById(R.id.cci_transaction_mode_payment);
        oil_card_number_item = (ItemView) findViewById(R.id.cci_transaction_oilcard_number);
        transaction_number_item = (ItemView) findViewById(R.id.cci_transaction_number);
        create_time_item = (ItemView) findViewById(R.id.cci_transaction_create_time);
        statement_account = (ItemView) findViewById(R.id.cci_transaction_statement_account);
        message_text = (TextView) findViewById(R.id.tv_message);
        op_name_text = (TextView) findViewById(R.id.tv_op_name);
        ll_sell = (LinearLayout) findViewById(R.id.emptyll);

        // 隐藏 "充值指令"
        rechargeInstructions_item.setVisibility(View.GONE);

        // batch_no and trade_no are read at click time, so they reflect the last refreshView.
        // ISPRINT is passed as true to HtmlActivity.
        statement_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("HTML_URL",getHost() + "/common/waybill/info?batch_no=" + batch_no + "&trade_no=" + trade_no);
                bundle.putBoolean("ISPRINT", true);
                readyGo(HtmlActivity.class,bundle);
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
