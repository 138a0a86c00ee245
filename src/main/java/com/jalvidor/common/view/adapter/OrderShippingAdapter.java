/*
 * Binds OrderPersonInfo entries into lv_item_order_shipping rows. Each row shows the contact
 * person and phone, a start time and a shipment address, drawn as a point on a vertical dotted
 * line. The row's place in getDatas() controls that line: the location dot is hidden when there is
 * at most one entry, and the connector is hidden on the last row. orderClassify and orderType, set
 * together through setOrderClassify, choose the location icon, the navigation handler and the
 * short address form. Taps go to the listener from setOnItemViewRightClickListener when one is
 * set.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.OrderPersonInfo;
import com.jalvidor.common.interfaces.OnItemViewRightListener;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.widget.ItemView;

public class OrderShippingAdapter extends AdapterViewAdapter<OrderPersonInfo> {
    //设置当前的类型 起、终、物流、企点
    private int currentPosition;
    //企点、物流订单类型
    private int orderClassify;
    //普通订单
    private int orderType;

    //联系点击事件的监听
    private OnItemViewRightListener rightClickListener;

    public OrderShippingAdapter(Context context) {
        super(context, R.layout.lv_item_order_shipping);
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

    public void setOrderClassify(int orderClassify,  int orderType) {
        this.orderClassify = orderClassify;
        this.orderType = orderType;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int position, final OrderPersonInfo bean) {
        final ItemView nameView = (ItemView) helper.getView(R.id.orderLayoutShipmentName);
        final ItemView shipmentTimeView = (ItemView) helper.getView(R.id.orderLayoutShipmentTime);
        final ItemView shipmentAddressView = (ItemView) helper.getView(R.id.orderLayoutShipmentAddress);
        //下单人信息
        nameView.setRightTelTextColor(bean.getPerson(), bean.getPhone());
        //承运时间
        shipmentTimeView.setRightText(DateUtils.timedate(bean.getTime_beg() + "", "yyyy-MM-dd HH:mm"));
        if (orderClassify == 3) {
            //物流
            shipmentAddressView.setRightEditImage(R.mipmap.city_location);
        }
        // For type 10 the contact row is hidden when the phone is empty, and the address leaves
        // out the street part. Every other type always shows the contact row and the full address.
        if (orderType == 10){
            if (TextUtils.isEmpty(bean.getPhone())){
                helper.setVisibility(R.id.orderLayoutShipmentName, View.GONE);
            }else {
                helper.setVisibility(R.id.orderLayoutShipmentName, View.VISIBLE);
            }
            //将取货地址
            shipmentAddressView.setRightText3(bean.getProvince() + bean.getCity() + bean.getDistrict());
        }else {
            helper.setVisibility(R.id.orderLayoutShipmentName, View.VISIBLE);
            shipmentAddressView.setRightText3(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddr());
        }
        // Example: with one entry the dot is invisible. With three entries, rows 0 to 2 all show
        // dots and only row 2 hides dotLine. INVISIBLE, unlike GONE, keeps the view's space in the
        // layout.
        if (getDatas().size()<=1){
            helper.setVisibility(R.id.iv_locationDot, View.INVISIBLE);
        }else{
            helper.setVisibility(R.id.iv_locationDot, View.VISIBLE);
        }
        if (position==getDatas().size()-1){
            helper.setVisibility(R.id.dotLine, View.INVISIBLE);
        }else{
            helper.setVisibility(R.id.dotLine, View.VISIBLE);
        }

        // The contact tap is wired on every row, whatever the classify. It passes the right-hand
        // text view, the position, a message string built around the person's name, and the phone
        // number.
        nameView.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightClickListener != null) {
                    rightClickListener.onItemRightTvClick(nameView.getView(R.id.rightTv), position, "\u786e\u5b9a\u62e8\u6253" + bean.getPerson() + "\u7535\u8bdd?", bean.getPhone());
                }
            }
        });

        // Navigation is offered only for classify 3. It passes the address parts and the
        // coordinates as strings.
        if (orderClassify == 3) {//物流
            //将右侧的点击事件
            shipmentAddressView.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightClickListener != null) {
                        rightClickListener.onItemNavigateClick(shipmentAddressView.getView(R.id.right3Tv), position, "\u662f\u5426\u5f00\u542f\u88c5\u8d27\u5730\u5740\u5bfc\u822a?", bean.getProvince(), bean.getCity(), bean.getDistrict(), bean.getAddr(), bean.getLng() + "", bean.getLat() + "");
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
