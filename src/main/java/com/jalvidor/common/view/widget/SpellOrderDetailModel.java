/*
 * Renders one sub-order of a split order as a card. The constructor inflates the card layout and
 * binds its views, and refreshView then fills in the order label and number, a goods summary, the
 * loading time and the loading address. Unless string_payment_states is 10, 20, 21 or 30,
 * refreshView also adds one unloading row per destination. When type is 3, address rows get a
 * location icon and open a confirm dialog that starts navigation. Contact rows open a confirm
 * dialog that dials the phone, and tv_detail toggles the extra-info section. refreshView relies on
 * the views bound in initViews, so it can only run after construction.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.OrderDetailBean;
import com.jalvidor.common.bean.OrderPersonInfo;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.JumpNavigate;

import java.util.List;

public class SpellOrderDetailModel extends LinearLayout implements View.OnClickListener {
    private Context context;

    /**
     * Tracks whether ll_MoreInfo is expanded. Because it starts false, the first tap on tv_detail
     * takes the expand branch.
     */
    private boolean isOpen = false;//是否展开

    private TextView tv_orderName;
    private TextView tv_orderNum;
    private TextView tv_detail;

    private ItemView item_goodInfo;
    private ItemView item_shipment_time;
    private ItemView item_shipment_address;

    private LinearLayout ll_MoreInfo;
    private LinearLayout ll_childLayout;

    public SpellOrderDetailModel(Context context) {
        this(context, null);
    }

    public SpellOrderDetailModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpellOrderDetailModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The inflated layout is the single full-width child, so the findViewById calls in
        // initViews search inside it.
        addView((LinearLayout) View.inflate(context, R.layout.detail_spellorder_model, null), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initViews();
    }

    private void initViews() {
        tv_orderName = (TextView) findViewById(R.id.order_name);
        tv_orderNum = (TextView) findViewById(R.id.order_num);
        tv_detail = (TextView) findViewById(R.id.tv_detail);

        item_goodInfo = (ItemView) findViewById(R.id.goodsInfo);
        item_shipment_time = (ItemView) findViewById(R.id.shipment_time);
        item_shipment_address = (ItemView) findViewById(R.id.shipment_address);

        ll_MoreInfo = (LinearLayout) findViewById(R.id.moreInfo);
        ll_childLayout = (LinearLayout) findViewById(R.id.childLayout);

        // Only tv_detail is wired to this class as its listener, and onClick checks the id before
        // acting.
        tv_detail.setOnClickListener(this);
    }

    /**
     * i is the card's position in the parent list: 0 is labelled 主单, and any other value n is
     * labelled 单n, so i = 2 gives 单2.
     */
    public void refreshView(final int type, final int string_payment_states, final OrderDetailBean.SubGoodsBean subGoodsBean, int i) {
        if (i == 0) {
            tv_orderName.setText("主单");
        } else {
            tv_orderName.setText("单" + i);
        }
        tv_orderNum.setText(subGoodsBean.getOrder_sn());
        item_goodInfo.setRightText(getGoodInfo(subGoodsBean));

        // Appending "" turns from_time_beg into a string so DateUtils.timedate can format it as
        // yyyy-MM-dd HH:mm.
        item_shipment_time.setRightText(DateUtils.timedate(subGoodsBean.getFrom_time_beg()+"", "yyyy-MM-dd HH:mm"));

        // Navigation takes its address and coordinates from the first from_info entry, while the
        // displayed text below comes from the separate from_* fields.
        if (type == 3) {
            item_shipment_address.setRightEditImage(R.mipmap.city_location);
            item_shipment_address.setOnRightTextClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGPS("是否开启装货地址导航?", subGoodsBean.getFrom_info().get(0).getProvince(), subGoodsBean.getFrom_info().get(0).getCity(), subGoodsBean.getFrom_info().get(0).getDistrict(),
                            subGoodsBean.getFrom_info().get(0).getAddr(), subGoodsBean.getFrom_info().get(0).getLng() + "", subGoodsBean.getFrom_info().get(0).getLat() + "");
                }
            });
        }
        item_shipment_address.setRightText3(getAddress(string_payment_states, subGoodsBean.getFrom_province(), subGoodsBean.getFrom_city(), subGoodsBean.getFrom_district(), subGoodsBean.getFrom_addr()));

        // Unloading rows are skipped for states 10, 20, 21 and 30; for state 10, getAddress also
        // drops the street part.
        if (!(string_payment_states == 10 || string_payment_states == 20 || string_payment_states == 21 || string_payment_states == 30)) {
            addUnloadViews(type, string_payment_states, subGoodsBean);
        }
    }

    /**
     * 添加卸货地址信息
     */
    private void addUnloadViews(final int type, final int string_payment_states, OrderDetailBean.SubGoodsBean subGoodsBean) {
        // A null or empty to_info adds no rows.
        if (subGoodsBean.getTo_info() != null && subGoodsBean.getTo_info().size() > 0) {
            LinearLayout childView;

            for (int i = 0; i < subGoodsBean.getTo_info().size(); i++) {
                childView = (LinearLayout) View.inflate(context, R.layout.item_order_unload, null);
                bindUnloadItem(type, childView, subGoodsBean.getTo_info(), i);

                // Rows are appended below any children already in ll_childLayout, in to_info
                // order.
                ll_childLayout.addView(childView);
            }
        }
    }


    private void bindUnloadItem(final int type, View childView, final List<OrderPersonInfo> to_info, final int i) {
        ImageView iv_locationDot = (ImageView) childView.findViewById(R.id.iv_locationDot);
        DottedLineView dotLine = (DottedLineView) childView.findViewById(R.id.dotLine);

        ItemView item_toCompany = (ItemView) childView.findViewById(R.id.itemToCompany);
        ItemView item_toName = (ItemView) childView.findViewById(R.id.itemToName);
        ItemView item_toTimes = (ItemView) childView.findViewById(R.id.itemToTimes);
        ItemView item_toAddress = (ItemView) childView.findViewById(R.id.itemToAddress);

        // With one stop, both the dot and the connector are hidden. With several, every dot shows
        // and the dotted line shows on all but the last row, so three stops draw lines on rows 0
        // and 1.
        if (to_info.size() == 1) { //只一个卸货点的时候
            iv_locationDot.setVisibility(View.INVISIBLE);
            dotLine.setVisibility(View.INVISIBLE);
        } else {
            iv_locationDot.setVisibility(View.VISIBLE);

            if (i == to_info.size() - 1) {
                dotLine.setVisibility(View.INVISIBLE);
            } else {
                dotLine.setVisibility(View.VISIBLE);

            }
        }

        item_toCompany.setRightText(to_info.get(i).getCompany());
        item_toName.setRightTelTextColor(to_info.get(i).getPerson(), to_info.get(i).getPhone());
        // The parts are joined with no separators, matching getAddress.
        item_toAddress.setRightText3(to_info.get(i).getProvince() + to_info.get(i).getCity() + to_info.get(i).getDistrict() + to_info.get(i).getAddr());
        item_toTimes.setRightText(DateUtils.timedate(to_info.get(i).getTime_beg() + "", "yyyy-MM-dd HH:mm"));

        // The listener captures to_info and i, so the dialog reads that entry's person and phone
        // when tapped.
        item_toName.setOnRightTextClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallPhone("确定拨打" + to_info.get(i).getPerson() + "电话?", to_info.get(i).getPhone());
            }
        });

        if (type == 3) {
            item_toAddress.setRightEditImage(R.mipmap.city_location);
            item_toAddress.setOnRightTextClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGPS("是否开启卸货地址导航?", to_info.get(i).getProvince(), to_info.get(i).getCity(), to_info.get(i).getDistrict(),
                            to_info.get(i).getAddr(), to_info.get(i).getLng() + "", to_info.get(i).getLat() + "");
                }
            });
        }
    }

    /**
     * 获取商品信息
     */
    public String getGoodInfo(OrderDetailBean.SubGoodsBean subGoodsBean) {
        String strWeight = "";
        String strVolume = "";
        String strItems = "";

        // Each quantity is included only when it is positive, followed by its unit and a trailing
        // space. Zero quantities become empty strings, but the single spaces joining them in the
        // return line remain.
        if (subGoodsBean.getWeight() > 0)
            strWeight = subGoodsBean.getWeight() + "吨 ";
        if (subGoodsBean.getVolume() > 0)
            strVolume = subGoodsBean.getVolume() + "方 ";
        if (subGoodsBean.getItems() > 0)
            strItems = subGoodsBean.getItems() + "件 ";

        return subGoodsBean.getGoods_name() + " " + strWeight + " " + strVolume + " " + strItems;
    }

    /**
     * 获取货运地址信息
     */
    public String getAddress(int string_payment_states, String from_province, String from_city, String from_district, String from_addr) {
        String strAddress;

        // State 10 shows only province, city and district; every other state appends the street
        // address too.
        if (string_payment_states == 10) {
            strAddress = from_province + from_city + from_district;
        } else {
            strAddress = from_province + from_city + from_district + from_addr;

        }

        return strAddress;
    }


    public void showCallPhone(String reserve, final String phone) {
        // An empty or null phone shows a toast and no dialog.
        if(TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomMessage("电话不存在");
        } else {
            final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(context, reserve);
            dialog.show();
            // The first button only closes the dialog; the second dials and then closes it.
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    ABTelephoneCall.dial(context, phone);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap flips isOpen and swaps the label, the arrow icon and the visibility of
        // ll_MoreInfo together, so all three stay in step.
        if(v.getId() == R.id.tv_detail) {
            if(isOpen) {
                tv_detail.setText("展开");
                setImage(R.mipmap.order_close);
                ll_MoreInfo.setVisibility(GONE);
                isOpen = false;
            } else {
                tv_detail.setText("收起");
                setImage(R.mipmap.order_pull);
                ll_MoreInfo.setVisibility(VISIBLE);
                isOpen = true;
            }
        }
    }

    private void setImage(int resourcesId) {
        Drawable drawable = getResources().getDrawable(resourcesId);
        // setCompoundDrawables draws using the drawable's current bounds, so they are set here to
        // its minimum size before attaching.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_detail.setCompoundDrawables(null, null, drawable, null);
    }

    public void showGPS(String reserve, final String addressProvince, final String addressCity, final String addressRegion, final String addressStreet, final String longitude, final String latitude) {
        final NormalDialog dialog = DialogUtils.showDoubleNoTitleDialog(context, reserve);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The four address parts are joined into one label. Latitude is passed before
                // longitude, the reverse of showGPS's own parameter order.
                JumpNavigate.jumpNavigation(context, addressProvince + addressCity + addressRegion + addressStreet, latitude, longitude);
                dialog.dismiss();
            }
        });
    }
}
