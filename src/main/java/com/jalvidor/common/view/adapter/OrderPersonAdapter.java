/*
 * Binds OrderPersonOwnerInfo entries into lv_item_order_person rows of an AdapterView, showing a
 * start time, a shipment address and, for most orders, a take address. Callers set orderClassify
 * and orderType through setOrderClassify before the list is bound, because fillData reads both
 * fields for every row. Classify 3 adds a location icon and navigation click handlers. Type 10
 * shows only the region of the from address and hides the take address row. Navigation taps go to
 * the OnItemViewRightListener set through setOnItemViewRightClickListener, if one is set.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;
import android.view.View;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.OrderPersonOwnerInfo;
import com.jalvidor.common.interfaces.OnItemViewRightListener;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.widget.ItemView;

public class OrderPersonAdapter extends AdapterViewAdapter<OrderPersonOwnerInfo> {
    //设置当前的类型 起、终、物流、企点
    private int currentPosition;
    //企点、物流订单类型
     private int orderClassify;
    //普通订单
    private int orderType;
    //联系点击事件的监听
    private OnItemViewRightListener rightClickListener;



    public OrderPersonAdapter(Context context) {
        super(context, R.layout.lv_item_order_person);
    }

    /**
     * 设置监听事件
     *
     * @param listener  item 里面的右侧点击事件
     */
    public void setOnItemViewRightClickListener(OnItemViewRightListener listener) {
        this.rightClickListener = listener;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Both values stay 0 until this is called, so rows bound before that behave as neither
     * classify 3 nor type 10.
     */
    public void setOrderClassify(int orderClassify,  int orderType) {
        this.orderClassify = orderClassify;
        this.orderType = orderType;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int position, final OrderPersonOwnerInfo bean) {
        final ItemView takeAddressView = (ItemView) helper.getView(R.id.orderLayoutTakeAddress);
        final ItemView shipmentTimeView = (ItemView) helper.getView(R.id.orderLayoutShipmentTime);
        final ItemView shipmentAddressView = (ItemView) helper.getView(R.id.orderLayoutShipmentAddress);
        shipmentTimeView.setRightText(DateUtils.timedate(bean.getFrom_time_beg() + "", "yyyy-MM-dd HH:mm"));
        if (orderClassify == 3) {
            shipmentAddressView.setRightEditImage(R.mipmap.city_location);
            takeAddressView.setRightEditImage(R.mipmap.city_location);
        }
        // Type 10 shows province, city and district without the street part from_addr and does not
        // fill the take address. Every other type fills both the from and the to address in full.
        if (orderType == 10){
            shipmentAddressView.setRightText3(bean.getFrom_province() + bean.getFrom_city() + bean.getFrom_district());
            //将取货地址
            helper.setVisibility(R.id.orderLayoutTakeAddress, View.GONE);
        }else {
            helper.setVisibility(R.id.orderLayoutTakeAddress, View.VISIBLE);
            shipmentAddressView.setRightText3(bean.getFrom_province() + bean.getFrom_city() + bean.getFrom_district() + bean.getFrom_addr());
            takeAddressView.setRightText3(bean.getTo_province() + bean.getTo_city() + bean.getTo_district() + bean.getTo_addr());
        }
        // These handlers are attached only for classify 3. Each anonymous listener captures the
        // final position and bean of this binding.
        if (orderClassify == 3) { //物流
            //将右侧的点击事件
            shipmentAddressView.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightClickListener!=null){
                        // The arguments are the anchor text view, the row position, a fixed
                        // message string, the four from-address parts, and then the longitude and
                        // latitude, turned into strings by concatenating them with "".
                        rightClickListener.onItemNavigateClick(shipmentAddressView.getView(R.id.right3Tv),position,"\u662f\u5426\u5f00\u542f\u88c5\u8d27\u5730\u5740\u5bfc\u822a?", bean.getFrom_province(), bean.getFrom_city(), bean.getFrom_district(), bean.getFrom_addr(), bean.getFrom_lng()+"", bean.getFrom_lat()+"");
                    }
                }
            });
            //卸货地址的点击事件
            takeAddressView.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightClickListener!=null){
                        rightClickListener.onItemNavigateClick(shipmentAddressView.getView(R.id.right3Tv),position,"\u662f\u5426\u5f00\u542f\u5378\u8d27\u5730\u5740\u5bfc\u822a?", bean.getTo_province(), bean.getTo_city(), bean.getTo_district(), bean.getTo_addr(), bean.getTo_lng()+"", bean.getTo_lat()+"");
                    }
                }
            });
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        super.setItemChildListener(helper);
    }
}
