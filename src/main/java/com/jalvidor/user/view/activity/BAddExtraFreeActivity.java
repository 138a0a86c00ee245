/*
 * Lets the user add or edit an extra fee for an order. getBundleExtras reads the ExtraFeeInfo
 * stored under BEAN and copies its extra type and ids into the view model. initView relies on that
 * having run: it picks the title from op_type, wires the rows and fills the form. Each row opens a
 * selector or the remark screen for a result, and onActivityResult writes the choice both into the
 * row and into view-model state. Saving copies the typed amount into the view model's bean and
 * then calls addCost.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ExtraFeeInfo;
import com.jalvidor.user.bean.SelectorFreeBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.BAddExtraFreeVM;
import com.jalvidor.user.viewmodel.BSelectorFreeVM;

import java.io.Serializable;

/**
 * 新增额外费用
 */

public class BAddExtraFreeActivity extends BaseActivity<BAddExtraFreeActivity, BAddExtraFreeVM> implements View.OnClickListener, IView {

    @Bind(R.id.itemBelongOrder)
    ItemView itemBelongOrder;
    @Bind(R.id.itemFreeName)
    ItemView itemFreeName;
    @Bind(R.id.itemFreeType)
    ItemView itemFreeType;
    @Bind(R.id.itemFreeMoney)
    ItemView itemFreeMoney;
    @Bind(R.id.itemFreePayee)
    ItemView itemFreePayee;
    @Bind(R.id.itemRemark)
    ItemView itemRemark;
    @Bind(R.id.btnSave)
    Button btnSave;
    /**
     * All four selector rows share this request code, so onActivityResult tells them apart by the
     * "type" extra of the result, not by the code.
     */
    public final int REQUEST_SELECTOR_CODE = 1234;
    public final int REQUEST_REMARK_CODE = 1235;
    public static String ORDERID = "order_id";
    public static String BEAN = "bean";
    /**
     * Set in getBundleExtras and read later by fillExtraFee and by the order-row click, which
     * sends its sub-goods list to the selector.
     */
    private ExtraFeeInfo extraFee;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_baddextrafree;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getViewModel().op_type == 0) {
            setTitle(getResources().getString(R.string.add_extra_free));
        } else {
            setTitle(getResources().getString(R.string.edit_extra_free));
        }
        itemFreeName.setOnClickListener(this);
        itemFreeType.setOnClickListener(this);
        itemFreePayee.setOnClickListener(this);
        itemRemark.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        itemBelongOrder.setOnClickListener(this);
        fillExtraFee(extraFee);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        extraFee = (ExtraFeeInfo) bundle.getSerializable(BEAN);
        // op_type comes from the fee's extra type, so the caller decides between add and edit
        // through the bean it passes; 0 gives the add title and any other value the edit title.
        getViewModel().op_type = extraFee.getExtra_type();
        getViewModel().order_id = extraFee.getOrder_id();
        getViewModel().goods_id = extraFee.getGoods_id();
        getViewModel().pub_type = extraFee.getPub_type();
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<BAddExtraFreeVM> getViewModelClass() {
        return BAddExtraFreeVM.class;
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.itemBelongOrder:
                // The type numbers 1 to 4 sent in this switch match the "type" values
                // onActivityResult checks to pick the row to update.
                bundle.putInt(BSelectorFreeActivity.TYPE, 4);
                // Only the order row passes a list, the fee's sub-goods, for the selector to
                // choose from.
                bundle.putSerializable(BSelectorFreeVM.SUBGOODSBEAN, (Serializable) extraFee.getGoodsBeanList());
                readyGoForResult(BSelectorFreeActivity.class, REQUEST_SELECTOR_CODE, bundle);
                break;
            case R.id.itemFreeName:
                bundle.putInt(BSelectorFreeActivity.TYPE, 1);
                readyGoForResult(BSelectorFreeActivity.class, REQUEST_SELECTOR_CODE, bundle);
                break;
            case R.id.itemFreeType:
                bundle.putInt(BSelectorFreeActivity.TYPE, 2);
                readyGoForResult(BSelectorFreeActivity.class, REQUEST_SELECTOR_CODE, bundle);
                break;
            case R.id.itemFreePayee:
                bundle.putInt(BSelectorFreeActivity.TYPE, 3);
                readyGoForResult(BSelectorFreeActivity.class, REQUEST_SELECTOR_CODE, bundle);
                break;
            case R.id.itemRemark://备注
            case R.id.remarksItem://备注
                Bundle bundle1 = new Bundle();
                bundle1.putInt(CRemarksActivity.TYPE, 2);
                readyGoForResult(CRemarksActivity.class, REQUEST_REMARK_CODE, bundle1);
                break;
            case R.id.btnSave://保存
                // The amount is typed rather than picked, so it is copied into the bean only here,
                // right before addCost.
                getViewModel().bean.setCash(itemFreeMoney.getEdit1Text());
                getViewModel().addCost();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECTOR_CODE) {
            if (data != null) {
                // Results with no data or no SelectorFreeBean change nothing. A missing "type"
                // extra reads as 0, which matches no branch.
                SelectorFreeBean selectorFreeBean = (SelectorFreeBean)data.getSerializableExtra("data");
                if (selectorFreeBean != null) {
                    // The name row stores the cost name itself, while the type and payee rows show
                    // a name but store the bean's type code.
                    if (data.getIntExtra("type",0) == 1) {
                        itemFreeName.setRightText(selectorFreeBean.getCost_name());
                        getViewModel().bean.setCost_name(selectorFreeBean.getCost_name());
                    } else if (data.getIntExtra("type",0) == 3) {
                        itemFreePayee.setRightText(selectorFreeBean.getName());
                        getViewModel().bean.setPayee_type(selectorFreeBean.getType());
                    } else if (data.getIntExtra("type",0) == 2) {
                        itemFreeType.setRightText(selectorFreeBean.getName());
                        getViewModel().bean.setCost_type(selectorFreeBean.getType());
                    } else if (data.getIntExtra("type",0) == 4) {
                        itemBelongOrder.setRightText(selectorFreeBean.getName());
                        // The order row only changes the view model's goods_id; the fee bean
                        // itself is left as it was.
                        getViewModel().goods_id = selectorFreeBean.getGoods_id();
                    }
                }
            }
        } else if (requestCode == REQUEST_REMARK_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String edit = data.getStringExtra(CRemarksActivity.DESC);
                    getViewModel().bean.setReason(edit);
                    itemRemark.setRightText(edit);
                }
            }
        }
    }

    private void fillExtraFee(ExtraFeeInfo bean) {
        if (bean != null) {
            // The order row is shown only when the fee has more than one sub-goods entry; with a
            // single entry there is nothing to choose, so it is hidden.
            if ( bean.getGoodsBeanList().size() > 1) {
                itemBelongOrder.setVisibility(View.VISIBLE);
                // The goods title is shown unless it is empty or equals "全部", in which case the
                // row's text is left as is.
                if (!TextUtils.isEmpty(bean.getGoods_title()) && !bean.getGoods_title().equals("全部")) {
                    itemBelongOrder.setRightText(bean.getGoods_title());
                }
            } else {
                itemBelongOrder.setVisibility(View.GONE);
            }
             // An existing fee fills every row from its own values, overriding the goods title set
             // just above.
             if (bean.getExtraFreeBean() != null) {
                 itemBelongOrder.setRightText(bean.getExtraFreeBean().getTitle());
                 itemFreeName.setRightText(bean.getExtraFreeBean().getCost_name());
                 itemFreePayee.setRightText(bean.getExtraFreeBean().getPayee_type2name());
                 itemFreeType.setRightText(bean.getExtraFreeBean().getCost_type2name());
                 itemFreeMoney.setEdit1Text(bean.getExtraFreeBean().getCash());
                 itemRemark.setRightText(bean.getExtraFreeBean().getReason());
                 getViewModel().cost_id = "" + bean.getExtraFreeBean().getCost_id();
                 // From here on the view model works on the fee's own bean, so later row choices
                 // and the saved amount are written into that object.
                 getViewModel().bean = bean.getExtraFreeBean();
                 getViewModel().goods_id = bean.getExtraFreeBean().getGoods_id();
             }
        }

    }
}
