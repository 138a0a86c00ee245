/*
 * Binds WayBillBean items to item_goods rows and runs a countdown for each row in status 10. Each
 * such row gets a new CountDownUtil, stored in timers under its tv_timeInfo view. Before a new
 * timer starts, any timer already stored for that view is cancelled, so a recycled row never has
 * two timers writing into it. The countdown length is the bean's expired_time minus the value
 * given through setTimestamp, so that value must be set before rows are bound. cancelAllTimers
 * stops every stored timer and empties the map.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.utils.CountDownUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.WayBillBean;
import com.jalvidor.user.utils.ShareMethodUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GoodsAdapter extends RecyclerViewAdapter<WayBillBean> {
    /**
     * Reference time subtracted from each bean's expired_time to get the remaining countdown; it
     * stays 0 until setTimestamp is called.
     */
    private long timestamp;
    /**
     * Holds one countdown per time-info view; keying by the view rather than the position lets a
     * recycled view find and cancel the timer it was last given.
     */
    private Map<TextView,CountDownUtil> timers = new HashMap<>();
    private CountDownUtil timer;
    /**
     * Reused buffer for the from and to address strings; fillData empties it with setLength(0)
     * before each use.
     */
    private StringBuilder addrBuilder = new StringBuilder();
    public GoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_goods);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, WayBillBean model) {
        /***出发地省市***/
        addrBuilder.setLength(0);
        // setFromToAddr gets only the province and city here, with the other parts empty; the
        // origin text is trimmed before display, the destination text is not.
        addrBuilder.append(ShareMethodUtils.setFromToAddr(mContext,null,model.getFrom_province(),model.getFrom_city(),"","",""));
        if (!TextUtils.isEmpty(addrBuilder.toString())){
            helper.setText(R.id.tv_from_province_city, addrBuilder.toString().trim());
        }else{
            helper.setText(R.id.tv_from_province_city,"");
        }

        /***目的地省市***/
        addrBuilder.setLength(0);
        addrBuilder.append(ShareMethodUtils.setFromToAddr(mContext,null,model.getTo_province(),model.getTo_city(),"","",""));
        if (!TextUtils.isEmpty(addrBuilder.toString())){
            helper.setText(R.id.tv_to_province_city, addrBuilder.toString());
        }else{
            helper.setText(R.id.tv_to_province_city,"");
        }

        helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
        // Status 10 shows either the quoted price or the enquiry label and starts a countdown;
        // status 20 shows the waiting label and hides the time info.
        if (model.getStatus()==10){
            // Quotes at or below 0.00001 count as no quote, so a value that is only rounding noise
            // near zero still shows "询价中" rather than a price.
            if (model.getQoute_price()>0.00001){
                helper.setTextColor(R.id.price,R.color.C02);
                helper.setText(R.id.price,model.getQoute_price()+"元");
            }else {
                helper.setTextColor(R.id.price,R.color.C20);
                helper.setText(R.id.price,"询价中");
            }
            helper.getView(R.id.tv_timeInfo).setVisibility(View.VISIBLE);
            // The view may last have been bound to another item whose timer is still ticking;
            // without this cancel, that timer would keep writing into this row.
            cancelTimerFor(helper.getView(R.id.tv_timeInfo));
            // The remaining time is (expired_time - timestamp) * 1000, with a step of 1000; e.g.
            // expired_time 1000 and timestamp 940 give 60000. The timer also receives the price
            // view, the quote and the status.
            CountDownUtil countDownUtil=new CountDownUtil(mContext, position, (model.expired_time-getTimestamp())*1000
                     , 1000,
                    (TextView) helper.getView(R.id.tv_timeInfo),
                    (TextView) helper.getView(R.id.price),
                    model.getQoute_price(),model.getStatus());
            countDownUtil.start();
            // Putting under the same view replaces that view's entry, so the map never holds more
            // entries than there are time-info views.
            timers.put((TextView) helper.getView(R.id.tv_timeInfo), countDownUtil);
        }else if (model.getStatus()==20){
            // A status-20 row may reuse a view that had a countdown, so that timer is stopped
            // before the time info is hidden.
            cancelTimerFor(helper.getView(R.id.tv_timeInfo));
            helper.setTextColor(R.id.price,R.color.C05);
            helper.setText(R.id.price,"待安排");
            helper.getView(R.id.tv_timeInfo).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getOrder_id())){
            helper.setText(R.id.tv_sn,model.getOrder_id());
            helper.getView(R.id.tv_sn).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_sn).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getGoods_name())){
            helper.setText(R.id.tv_goodsName,StringUtil.getLengthStr(model.getGoods_name()));
            helper.getView(R.id.tv_goodsName).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_goodsName).setVisibility(View.GONE);
        }

        if (model.getWeight()>0){
            helper.setText(R.id.tv_weigth,model.getWeight()+"吨");
            helper.getView(R.id.tv_weigth).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_weigth).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_weigth).setVisibility(View.GONE);
            helper.getView(R.id.v_weigth).setVisibility(View.GONE);
        }
        if (model.getVolume() > 0) {
            helper.setText(R.id.tv_volume,model.getVolume()+"方 ");
            helper.getView(R.id.tv_volume).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_volume).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.v_volume).setVisibility(View.GONE);
            helper.getView(R.id.tv_volume).setVisibility(View.GONE);
        }
        if (model.getItems() > 0) {
            helper.setText(R.id.tv_items,model.getItems()+"件");
            helper.getView(R.id.v_items).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_items).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.v_items).setVisibility(View.GONE);
            helper.getView(R.id.tv_items).setVisibility(View.GONE);
        }
        // Truck length and type are only shown when individual is 0; any other value hides both,
        // together with their separators.
        if (model.individual==0){

            if (!TextUtils.isEmpty(model.getTruck_len())){
                // A length of "0" or "0.0" counts as no length and is hidden; any other non-empty
                // string, such as "9.6", is shown with the "米" suffix.
                if("0".equals(model.getTruck_len())||"0.0".equals(model.getTruck_len())){
                    helper.setText(R.id.tv_len,mContext.getResources().getString(R.string.carlength));
                    helper.getView(R.id.tv_len).setVisibility(View.GONE);
                    helper.getView(R.id.v_len).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.tv_len,model.getTruck_len()+"米");
                    helper.getView(R.id.tv_len).setVisibility(View.VISIBLE);
                    helper.getView(R.id.v_len).setVisibility(View.VISIBLE);
                }
            }else {
                helper.getView(R.id.v_len).setVisibility(View.GONE);
                helper.getView(R.id.tv_len).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(model.getTruck_type())){
                // The type "不限" is hidden in the same way as an empty type.
                if("不限".equals(model.getTruck_type())){
                    helper.setText(R.id.tv_type,mContext.getResources().getString(R.string.car_type));
                    helper.getView(R.id.tv_type).setVisibility(View.GONE);
                    helper.getView(R.id.v_type).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.tv_type,model.getTruck_type());
                    helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                    helper.getView(R.id.v_type).setVisibility(View.VISIBLE);
                }
            }else {
                helper.getView(R.id.tv_type).setVisibility(View.GONE);
                helper.getView(R.id.v_type).setVisibility(View.GONE);
            }

        }else {
            helper.getView(R.id.v_len).setVisibility(View.GONE);
            helper.getView(R.id.tv_len).setVisibility(View.GONE);
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
            helper.getView(R.id.v_type).setVisibility(View.GONE);
        }

        // The time text is only set when both begin and end are positive; otherwise it is cleared.
        if (model.getFrom_begin_time()>0&&model.getFrom_end_time()>0){
            // Only the begin time is formatted, through ShareMethodUtils.getFromToTime; the end
            // time is used only in the check above.
            helper.setText(R.id.tv_from_time,ShareMethodUtils.getFromToTime(model.getFrom_begin_time()+""));
        }else {
            helper.setText(R.id.tv_from_time,"");
        }
    }

    /** 根据view取timer并取消*/
    private void cancelTimerFor(View view) {
        // Looks up the timer stored for this view; a view that never had one gives null, and
        // nothing is cancelled. The map entry stays until a new put replaces it or cancelAllTimers
        // clears the map.
        timer=timers.get(view);
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    public void cancelItemTimer() {
    }

    /** 清空列表的所有timer*/
    public void cancelAllTimers() {
        // Each non-null timer is cancelled; an exception from one cancel is caught so the
        // remaining timers are still cancelled before the map is cleared.
        Iterator<Map.Entry<TextView, CountDownUtil>> it = timers.entrySet().iterator();
        while (it.hasNext()) {
            try {
                Map.Entry<TextView, CountDownUtil> entry = it.next();
                CountDownUtil v = entry.getValue();
                if(v!=null){
                    v.cancel();
                }
            } catch (Exception e) {
            }
        }
        timers.clear();
    }
}
