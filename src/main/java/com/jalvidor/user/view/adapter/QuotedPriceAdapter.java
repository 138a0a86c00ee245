/*
 * Binds each QuotedPriceBean quote into an item_quotedprice row: bidder avatar and name, contract
 * and deposit tags, certification state, price with its cash and oil-card parts, remark and a
 * place-order button. fillData reads the show, cancel, projectId and tenderType fields on every
 * bind, so the host sets them through their setters before binding. projectId also feeds the
 * AuthorityUtil check that decides whether the price block is visible. startTime begins a
 * main-thread Handler loop that redraws the whole list once a second until onViewDetached removes
 * the pending message.
 */
package com.jalvidor.user.view.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.QuotedPriceBean;

import java.util.Date;

public class QuotedPriceAdapter extends RecyclerViewAdapter<QuotedPriceBean> {

    /**
     * When true, the place-order button is hidden for status 10 and, under tender type 2, for
     * status 20 as well.
     */
    private boolean show;
    private int status;
    /**
     * When true, the place-order button stays hidden for status-10 quotes.
     */
    private boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Scope passed to AuthorityUtil.check when deciding price visibility; it is null until
     * setProjectId is called.
     */
    private String projectId;


    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setTenderType(
            int tenderType) {
        this.tenderType = tenderType;
    }

    /**
     * A value of 2 hides the price block and lets status-20 quotes show the place-order button
     * unless show is set.
     */
    private int tenderType;

    public QuotedPriceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_quotedprice);
    }

    /**
     * The place-order button is visible only for status 10 while both show and cancel are false.
     * The tender-type block at the end can override this for status 20.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, QuotedPriceBean bean) {

        //竞价取消是隐藏&判断竞价是否已取消
        helper.getView(R.id.place_order).setVisibility((
                (bean.getStatus() == 10 && (!show && !cancel)) ?
                        View.VISIBLE : View.GONE));

        // create_time is read as seconds and multiplied by 1000L into the milliseconds Date
        // expects. The long literal makes the product long, so 1700000000 becomes 1700000000000
        // without int overflow.
        helper.setText(R.id.overTime,
                DateUtils.format(new Date(bean.getCreate_time() * 1000L))
        );

        // The avatar is loaded as a circle, with default_circle_list as both the placeholder and
        // the error image.
        NetCommon.imageCircleLoader(mContext,
                bean.getAvatar(),
                helper.getIamgeView(R.id.iv_head),
                R.mipmap.default_circle_list,
                R.mipmap.default_circle_list);
        // The name is preferred over the phone; if both are empty, tv_name is not written.
        if (!TextUtils.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_name, bean.getName());
        } else if (!TextUtils.isEmpty(bean.getPhone())) {
            helper.setText(R.id.tv_name, bean.getPhone());
        }
        // Iscontract equal to 1 shows the 合约 tag, and any other value hides it.
        if (1 == bean.getIscontract()) {
            helper.setText ( R.id.contract,"合约" );
            helper.getView ( R.id.contract ).setVisibility ( View.VISIBLE);
        }else{
            helper.getView ( R.id.contract ).setVisibility ( View.GONE);
        }

        // Any positive deposit shows the 已交保证金 tag.
        if (bean.getDeposit()>  0){
            helper.setText ( R.id.cashDeposit,"已交保证金" );
            helper.getView ( R.id.cashDeposit ).setVisibility ( View.VISIBLE);
        }else{
            helper.getView ( R.id.cashDeposit ).setVisibility ( View.GONE);
        }

        //车辆认证状态
        if (bean.getCert_realname() == 3 && bean.getCert_company() == 3) {
            // The certification label is enabled only when both the real-name and company values
            // equal 3; every other combination disables it.
            helper.getView(R.id.tv_car_approve_status).setEnabled(true);
        } else {
            helper.getView(R.id.tv_car_approve_status).setEnabled(false);
        }

        // The price block needs the AuthorityUtil check on the ORDER integer resource with flag
        // 4096L for this projectId. Tender type 2 hides it afterwards whatever the check returned.
        if (AuthorityUtil.check(mContext.getResources().getInteger(R.integer.ORDER),
                4096L,
                projectId))
            helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.ll_price).setVisibility(View.GONE);

        //运价
        helper.setText(R.id.tv_price, "￥ " + bean.getQoute_price());
        //现金
        if (bean.getQoute_cash() < 0.0001f) {
            // Cash below 0.0001 counts as zero and hides the cash row, so a float residue such as
            // 0.00001 is not shown as an amount.
            helper.getView(R.id.ll_cash).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_cash).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cash, "￥ " + bean.getQoute_cash());
        }

        //油卡
        if (bean.getQoute_oilcard() < 0.0001f) {
            // The oil-card amount uses the same 0.0001 threshold as cash.
            helper.getView(R.id.ll_oil).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_oil).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_oil, "￥ " + bean.getQoute_oilcard());
        }

        if (!TextUtils.isEmpty(bean.getRemark())) {
            helper.getView(R.id.ll_remarks).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remarks, bean.getRemark());
        } else {
            helper.getView(R.id.ll_remarks).setVisibility(View.GONE);
        }

        //备注
        if (!TextUtils.isEmpty(bean.getRemark())) {
            helper.getView(R.id.ll_remarks).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remarks, bean.getRemark());
        } else {
            helper.getView(R.id.ll_remarks).setVisibility(View.GONE);
        }

        // Tender type 2 always hides the price block. For status 20, the place-order button then
        // depends on show alone and ignores cancel.
        if(tenderType == 2){
            //竞价隐藏运价部门
            helper.getView ( R.id.ll_price ).setVisibility ( View.GONE );
            if (bean.getStatus ()==20){
                if (show) {
                    helper.getView ( R.id.place_order ).setVisibility ( View.GONE );
                }else {
                    helper.getView ( R.id.place_order ).setVisibility ( View.VISIBLE );
                }
            }
        }

    }

    /**
     * The flag takes effect on the next bind, for instance on the next timer tick or
     * notifyDataSetChanged.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String formatCountdown(long endTime) {
        long currentTime = new Date().getTime();
        long timeCount = endTime - currentTime;
        return timeCount > 0 ? (DateUtils.formatLongTime(timeCount, "HH:mm:ss")) : "时间到";
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // The contact, place_order and rl_head views are delivered as item-child clicks through
        // the base adapter.
        helper.setItemChildClickListener(R.id.contact);
        helper.setItemChildClickListener(R.id.place_order);
        helper.setItemChildClickListener(R.id.rl_head);//头像
    }

    /**
     * 开启handler
     */
    public void startTime() {
        // Pending what-0 messages are removed first, so repeated calls do not start parallel
        // loops; the first redraw then happens at once.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * Bound to the main looper, so notifyDataSetChanged runs on the UI thread. Each what-0 message
     * redraws the list and schedules the next one 1000 ms later, so the loop runs until its
     * message is removed.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    QuotedPriceAdapter.this.notifyDataSetChanged();
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    /**
     * Drops the pending tick, which ends the loop; startTime can start it again.
     */
    public void onViewDetached() {
        handler.removeMessages(0);
    }
}
