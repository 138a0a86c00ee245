/*
 * Binds OrderPersonInfo entries into item_order_unload rows of arrival details, showing the
 * company, the contact, the full address and a time. As in the shipping list, each row is a point
 * on a dotted line, and the dot and connector visibility depend on the list size and the row's
 * position. Only orderClassify can be set here; value 3 adds a location icon and a navigation
 * handler on the address. Contact and navigation taps go to the OnItemViewRightListener once one
 * has been set.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;
import android.view.View;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.OrderPersonInfo;
import com.jalvidor.common.interfaces.OnItemViewRightListener;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.widget.ItemView;

public class OrderUnloadAdapter extends AdapterViewAdapter<OrderPersonInfo> {
    //设置当前的类型 起、终、物流、企点
    private int currentPosition;
    //企点、物流订单类型
    private int orderClassify;
    //联系点击事件的监听
    private OnItemViewRightListener rightClickListener;

    public OrderUnloadAdapter(Context context) {
        super(context, R.layout.item_order_unload);
    }

    /**
     * 设置监听事件
     *
     * @param listener
     */
    public void setOnItemViewRightClickListener(OnItemViewRightListener listener) {
        this.rightClickListener = listener;
    }

    /**
     * The value stays 0 until this is called, so no row gets the location icon or the navigation
     * handler before then.
     */
    public void setOrderClassify(int orderClassify) {
        this.orderClassify = orderClassify;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int position, final OrderPersonInfo bean) {
        final ItemView toCompanyView = (ItemView) helper.getView(R.id.itemToCompany);
        final ItemView toNameView = (ItemView) helper.getView(R.id.itemToName);
        final ItemView toTimesView = (ItemView) helper.getView(R.id.itemToTimes);
        final ItemView toAddressView = (ItemView) helper.getView(R.id.itemToAddress);

        //到货单位
        toCompanyView.setRightText(bean.getCompany());
        //下单人信息
        toNameView.setRightTelTextColor(bean.getPerson(), bean.getPhone());
        //到货地址
        toAddressView.setRightText3(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddr());
        //到货时间
        toTimesView.setRightText(DateUtils.timedate(bean.getTime_beg() + "", "yyyy-MM-dd HH:mm"));

        if (orderClassify == 3) {
            //物流
            toAddressView.setRightEditImage(R.mipmap.city_location);
        }
        // Example: with two entries both rows show the dot, and row 1, the last one, hides
        // dotLine.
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
        //点击联系点击事件
        toNameView.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightClickListener != null) {
                    // The message string is built around the person's name, and the phone number
                    // is passed as the last argument.
                    rightClickListener.onItemRightTvClick(toNameView.getView(R.id.rightTv), position, "\u786e\u5b9a\u62e8\u6253" + bean.getPerson() + "\u7535\u8bdd?", bean.getPhone());
                }
            }
        });

        // Navigation is wired only for classify 3. It passes the address parts with the longitude
        // and latitude as strings.
        if (orderClassify == 3) {//物流
            toAddressView.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rightClickListener != null) {
                        rightClickListener.onItemNavigateClick(toAddressView.getView(R.id.right3Tv), position, "\u662f\u5426\u5f00\u542f\u5378\u8d27\u5730\u5740\u5bfc\u822a?", bean.getProvince(), bean.getCity(), bean.getDistrict(), bean.getAddr(), bean.getLng() + "", bean.getLat() + "");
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
