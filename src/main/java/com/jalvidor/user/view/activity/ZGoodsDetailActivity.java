/*
 * Moves the ids from the extras into ZGoodsDetailVM, which loads the goods and shows them through
 * loadData. loadData fills the text views and decides whether the give-order button is visible.
 * The cancel button withdraws the fixed price or the bid, depending on whether a tender id is
 * known. The publish button sends the loaded bean with pay mode 1 and the truck choice. Pay mode 2
 * is sent only from the confirm button of showDailog, which warns that the chosen quote is not the
 * lowest.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.ZGoodsDetailVM;

/**
 * Detail of one of my published goods (GOODID, AGENTID, TENDERID from the goods list and the
 * publish screen; goods_id from the route /halispl3/quote): route, goods and price; the quoting
 * carrier can be given the order (whole truck or shared load), or the bidding / fixed price can
 * be withdrawn.
 */
@Route(path = "/halispl3/quote")
public class ZGoodsDetailActivity extends BaseActivity<ZGoodsDetailActivity, ZGoodsDetailVM>
        implements IView, View.OnClickListener {
    TextView tvStart;
    TextView tvEnd;
    TextView tvGoodsName;
    TextView tvGoodsInfo;
    TextView tvPrice;
    RadioButton rbOneCar;
    TextView tvCancel;
    TextView tvPublish;
    /**
     * Made once on the first showDailog and reused afterwards.
     */
    private NormalDialog priceDialog;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_zgoodsdetail;
    }

    @Override
    public Class<ZGoodsDetailVM> getViewModelClass() {
        return ZGoodsDetailVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        String goodsId = extras.getString("GOODID");
        // GOODID wins, and an empty or missing GOODID falls back to goods_id, which is the key the
        // route uses.
        getViewModel().goods_id = TextUtils.isEmpty(goodsId) ? extras.getString("goods_id") : goodsId;
        // Null when the screen is opened by route; loadData copies these into the bean only where
        // the server left them empty.
        getViewModel().agent_id = extras.getString("AGENTID");
        getViewModel().tender_id = extras.getString("TENDERID");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("货源详情");
        tvStart = (TextView) findViewById(R.id.tv_start);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvGoodsInfo = (TextView) findViewById(R.id.tv_goods_info);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        rbOneCar = (RadioButton) findViewById(R.id.rb_onecar);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvPublish = (TextView) findViewById(R.id.tv_publish);
        // Only the cancel and publish views take clicks; the radio button is read at click time.
        tvCancel.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Shows the goods the view model loaded.
     */
    public void loadData(ProjectDetailBean bean) {
        if (bean == null) {
            return;
        }
        // The carrier and tender this screen was opened for are kept when the server leaves them
        // out.
        if (TextUtils.isEmpty(bean.agent_id)) {
            // From here on, the bean holds a carrier id whenever this screen was opened with one,
            // and that id decides the publish button below.
            bean.agent_id = getViewModel().agent_id;
        }
        if (TextUtils.isEmpty(bean.tender_id)) {
            bean.tender_id = getViewModel().tender_id;
        }
        // place joins province and city. For example "Jiangsu" and "Suzhou" give "JiangsuSuzhou",
        // equal names give one name, and a missing province gives the city alone.
        tvStart.setText(place(bean.from_province, bean.from_city));
        tvEnd.setText(place(bean.to_province, bean.to_city));
        tvGoodsName.setText(TextUtils.isEmpty(bean.goods_name) ? "" : bean.goods_name);
        StringBuilder info = new StringBuilder();
        // Each part is added only when present and ends with a space, and trim removes the last
        // space. For example a volume of 0 and an empty type leave only the weight and length
        // parts.
        if (bean.weight > 0) {
            // Adding "" turns the float into text first, so 12.0f arrives as "12.0" before
            // getDelZero.
            info.append(StringUtil.getDelZero(bean.weight + "")).append("吨 ");
        }
        if (bean.volume > 0) {
            info.append(StringUtil.getDelZero(bean.volume + "")).append("方 ");
        }
        if (!TextUtils.isEmpty(bean.vehicle_long)) {
            info.append(bean.vehicle_long).append("米 ");
        }
        if (!TextUtils.isEmpty(bean.vehicle_type)) {
            info.append(bean.vehicle_type);
        }
        tvGoodsInfo.setText(info.toString().trim());
        // A positive quote price wins; otherwise pay_amount is used. When both are 0 or less the
        // price text is empty. For example qoute_price 0 and pay_amount 3500 shows 3500 followed
        // by 元.
        float price = bean.qoute_price > 0 ? bean.qoute_price : bean.pay_amount;
        tvPrice.setText(price > 0 ? StringUtil.getDelZero(price + "") + "元" : "");
        // Giving the order needs agent_id, after the fallback above has filled it; without one the
        // publish button hides.
        tvPublish.setVisibility(TextUtils.isEmpty(bean.agent_id) ? View.GONE : View.VISIBLE);
    }

    private String transportType() {
        // Returns "1" when the whole-truck button is checked or the layout has none, and "2" for a
        // shared load.
        return rbOneCar == null || rbOneCar.isChecked() ? "1" : "2";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // With no tender id the price is a fixed one and has its own withdraw request;
                // otherwise the bid is cancelled.
                if (TextUtils.isEmpty(getViewModel().tender_id)) {
                    getViewModel().cancelFixedPrice();
                } else {
                    getViewModel().canceltender();
                }
                break;
            case R.id.tv_publish:
                // Pay mode 1 here; mode 2 is sent only from the confirm button of showDailog.
                getViewModel().publish(getViewModel().projectDetailBean, 1, transportType());
                break;
            default:
                break;
        }
    }

    /**
     * The chosen quote is not the lowest: confirming places the order anyway (pay mode 2).
     */
    public void showDailog(final String transportType) {
        if (priceDialog == null) {
            priceDialog = DialogUtils.showDoubleNoTitleDialog(context, "当前不是最低竞价价格，是否继续", "取消", "确定",
                    getResources().getColor(R.color.C2), getResources().getColor(R.color.C1), false);
            priceDialog.contentTextSize(15);
            priceDialog.canceledOnTouchOutside(false);
        }
        // Listeners are set on every call, so the confirm button sends this call's transportType
        // and not the first call's.
        priceDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                priceDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                priceDialog.dismiss();
                // The dialog closes before the request goes out, so a slow request cannot leave it
                // open.
                getViewModel().publish(getViewModel().projectDetailBean, 2, transportType);
            }
        });
        priceDialog.show();
    }

    /**
     * Returns "" only when both parts are null or empty, so the route text views never receive
     * null.
     */
    private static String place(String province, String city) {
        if (TextUtils.isEmpty(province)) {
            return city == null ? "" : city;
        }
        if (TextUtils.isEmpty(city) || province.equals(city)) {
            return province;
        }
        return province + city;
    }
}
