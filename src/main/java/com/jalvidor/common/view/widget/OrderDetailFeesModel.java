/*
 * A fee-detail panel for an order that inflates one of two content layouts and fills its rows from
 * a CostDetailsBean. The constructor calls initView, which adds the b_item_order_payinfo2 layout
 * and binds fields with bindSecondLayoutViews; setView with a positive layout id swaps in that
 * layout and binds with bindFirstLayoutViews. Several fields are written by only one binding
 * method, so refreshView(CostDetailsBean) and setShowOtherInfoLayout need the second binding,
 * while the three-argument refreshView and setOldPriceVisible need the first. Numeric codes in the
 * bean (order classify, individual, order type, disp type, payee type) decide which rows, dividers
 * and titles are shown.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.CostDetailsBean;
import com.jalvidor.common.utils.StringUtil;

public class OrderDetailFeesModel extends LinearLayout {
    TextView titleText;
    TextView statusText;
    LinearLayout layout1;

    /**
     * Several row fields are assigned by both binding methods, so they point into whichever layout
     * was bound last.
     */
    ItemView payTypeItem;
    ItemView freightItem;
    ItemView totalMoneyItem;
    ItemView advanceCashItem;
    ItemView advanceOilItem;
    ItemView finalPayItem;
    ItemView messageFeeItem;

    LinearLayout extraLayout;
    TextView messageFeeTitle;

    TextView totalFeeText;
    ItemView prepayCashItem;
    ItemView prepayOilItem;
    ItemView prepayTypeItem;

    ItemView finalCashItem;
    ItemView finalOilItem;
    ItemView finalPayTypeItem;

    ItemView oilNumItem;
    ItemView oilAddressItem;

    ItemView payeeNameItem;
    ItemView payeeTelItem;

    LinearLayout showOtherInfoLayout;

    View payeeLine;
    View messageFeeLine;
    /**
     * Divider toggled by the three-argument refreshView; only bindFirstLayoutViews assigns it.
     */
    View oldLineView;
    /**
     * The single inflated child that holds every bound row; setView and initView remove it and add
     * it again.
     */
    View contentView;

    private Context context;

    public OrderDetailFeesModel(Context context) {
        this(context, null);
    }

    public OrderDetailFeesModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailFeesModel(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        this.context = context;
        initView();
    }

    /**
     * Binds the views of the first layout. The pay-type item is stored in prepayTypeItem and
     * payTypeItem.
     */
    private void bindFirstLayoutViews() {
        // findViewById searches this layout's current subtree, so an id that is missing from the
        // current layout leaves its field null, and fields that this method does not assign keep
        // their earlier references.
        layout1 = (LinearLayout) findViewById(R.id.layout1);

        titleText = (TextView) findViewById(R.id.tvTitle);
        statusText = (TextView) findViewById(R.id.tvStatus);

        prepayTypeItem = (ItemView) findViewById(R.id.itemPayType);
        payTypeItem = prepayTypeItem;
        freightItem = (ItemView) findViewById(R.id.itemfreigh);
        totalMoneyItem = (ItemView) findViewById(R.id.itemTotalMoney);
        advanceCashItem = (ItemView) findViewById(R.id.itemAdvanceCash);
        advanceOilItem = (ItemView) findViewById(R.id.itemAdvanceOil);

        finalCashItem = (ItemView) findViewById(R.id.itemFinalCash);
        finalOilItem = (ItemView) findViewById(R.id.itemFinalOil);
        finalPayTypeItem = (ItemView) findViewById(R.id.itemFinalPayType);
        finalPayItem = (ItemView) findViewById(R.id.itemFinalPay);

        messageFeeItem = (ItemView) findViewById(R.id.itemMessageFee);
        oldLineView = findViewById(R.id.oldLineView);
    }

    /**
     * Assigns the fields that refreshView(CostDetailsBean) and updateMessageFeeVisibility use;
     * unlike the first binding, prepayTypeItem and payTypeItem come from two different ids here.
     */
    private void bindSecondLayoutViews() {
        extraLayout = (LinearLayout) findViewById(R.id.layout2);

        titleText = (TextView) findViewById(R.id.tvTitle);
        messageFeeTitle = (TextView) findViewById(R.id.tvMessageFeeTitle);
        statusText = (TextView) findViewById(R.id.tvStatus);

        totalFeeText = (TextView) findViewById(R.id.itemToTalFree);
        prepayCashItem = (ItemView) findViewById(R.id.itemPrepayCash);
        prepayOilItem = (ItemView) findViewById(R.id.itemPrepayOil);
        prepayTypeItem = (ItemView) findViewById(R.id.itemPrePayType);
        payTypeItem = (ItemView) findViewById(R.id.itemPayType);
        advanceOilItem = (ItemView) findViewById(R.id.itemAdvanceOil);

        finalCashItem = (ItemView) findViewById(R.id.itemFinalCash);
        finalOilItem = (ItemView) findViewById(R.id.itemFinalOil);
        finalPayTypeItem = (ItemView) findViewById(R.id.itemFinalPayType);

        oilNumItem = (ItemView) findViewById(R.id.itemOilNum);
        oilAddressItem = (ItemView) findViewById(R.id.itemOilAddress);

        messageFeeItem = (ItemView) findViewById(R.id.itemMessageFee);
        payeeNameItem = (ItemView) findViewById(R.id.itemPayeeName);
        payeeTelItem = (ItemView) findViewById(R.id.itemPayeeTel);
        payeeLine = findViewById(R.id.linePayee);
        messageFeeLine = findViewById(R.id.messageFeeViewLine);

        showOtherInfoLayout = (LinearLayout) findViewById(R.id.showOtherInfoLayout);
    }

    /**
     * A positive viewType is used as a layout resource id: the current content is removed, the new
     * layout is inflated and added by addView(), and bindFirstLayoutViews runs. After that,
     * contentView holds the new layout, so a later call with zero re-adds that view and binds the
     * second set of ids against it.
     */
    public void setView(int viewType) {
        if (viewType > 0) {
            removeView(contentView);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView = View.inflate(context, viewType, null);
            addView();
        } else {
            // For zero or negative values initView runs again. It re-adds the existing contentView
            // after removing it first.
            removeView(contentView);
            initView();
        }

    }

    /**
     * Inflates b_item_order_payinfo2 only while contentView is null, so later calls reuse the
     * current child. contentView must have no parent when this runs, because Android rejects
     * adding a view that already has one.
     */
    public void initView() {
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.b_item_order_payinfo2, null);
        }
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, llp);
        bindSecondLayoutViews();
    }

    /**
     * This no-argument overload is separate from ViewGroup's addView(View) overloads. The
     * constructor and setView both set contentView before it can run, so the fallback inflation
     * does not happen on those paths.
     */
    public void addView() {
        if (contentView == null)
            contentView = View.inflate(context, R.layout.b_item_order_payinfo, null);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, llp);
        // Same precondition as initView: contentView must not already be attached when it is
        // added.
        bindFirstLayoutViews();
    }

    /**
     * Needs the first binding, because layout1, oldLineView, freightItem, advanceCashItem,
     * totalMoneyItem and finalPayItem are assigned only there. Classify 1 just hides the
     * message-fee row. For other classifies, the row shows only when individual is 0 and orderType
     * is 1.
     */
    public void refreshView(String totalMoney, String freigh, CostDetailsBean costDetailsBean) {
        if (costDetailsBean.getOrderClassify() == 1) {
            messageFeeItem.setVisibility(GONE);
        } else {
            if (costDetailsBean.getIndividual() == 0) {
                if (costDetailsBean.getOrderType() == 1) {
                    messageFeeItem.setVisibility(VISIBLE);
                } else {
                    messageFeeItem.setVisibility(GONE);
                }
            } else {
                messageFeeItem.setVisibility(GONE);
            }
            //判断我与合伙人类型
            if (costDetailsBean.getIndividual() == 0) {
                // Within individual 0, only dispType 2 changes anything. Payee type 4 hides
                // layout1 and shows the divider for classify 2, and does the reverse for classify
                // 3; other payee types toggle only the divider. Classify values other than 2 and 3
                // leave both unchanged.
                if (costDetailsBean.getDispType() == 2) {
                    if (costDetailsBean.getPayee_type() == 4) {
                        if (costDetailsBean.getOrderClassify() == 2) {
                            layout1.setVisibility(GONE);
                            oldLineView.setVisibility(VISIBLE);
                        } else if (costDetailsBean.getOrderClassify() == 3) {
                            layout1.setVisibility(VISIBLE);
                            oldLineView.setVisibility(GONE);
                        }
                    } else {
                        if (costDetailsBean.getOrderClassify() == 2) {
                            oldLineView.setVisibility(VISIBLE);
                        } else if (costDetailsBean.getOrderClassify() == 3) {
                            oldLineView.setVisibility(GONE);
                        }
                    }
                }
            } else {
                // setTitle acts only on classify 2, so the classify-3 call here leaves the title
                // unchanged and only hides the divider.
                if (costDetailsBean.getOrderClassify() == 3) {
                    oldLineView.setVisibility(GONE);
                    setTitle(costDetailsBean.getOrderClassify(), costDetailsBean.getIndividual(), costDetailsBean.getOrderType(), costDetailsBean.getDispType(), "合伙人与我的运费信息");
                } else if (costDetailsBean.getOrderClassify() == 2) {
                    setTitle(costDetailsBean.getOrderClassify(), costDetailsBean.getIndividual(), costDetailsBean.getOrderType(), costDetailsBean.getDispType(), "我与司机的运费信息");
                }
            }
        }
        // Each amount goes through StringUtil.keepStringNum with 1 and gets a 元 suffix; payment
        // codes go through payTypeLabel.
        totalMoneyItem.setRightText(StringUtil.keepStringNum(totalMoney, 1) + "元");
        freightItem.setRightText(StringUtil.keepStringNum(freigh, 1) + "元");
        advanceCashItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getPrepay_cash(), 1) + "元");
        advanceOilItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getPrepay_oilcard(), 1) + "元");
        prepayTypeItem.setRightText(payTypeLabel(costDetailsBean.getPrepay_type()));
        finalCashItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getFinal_cash(), 1) + "元");
        finalOilItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getFinal_oilcard(), 1) + "元");
        finalPayTypeItem.setRightText(payTypeLabel(costDetailsBean.getFinal_type()));
        // The final-pay and total rows end hidden whatever the branches above chose;
        // setOldPriceVisible can show the total row again.
        finalPayItem.setVisibility(GONE);
        totalMoneyItem.setVisibility(GONE);
    }

    /**
     * Needs the second binding. Classify 1 shows the payee name, phone and divider and hides the
     * message fee. Other classifies hide the payee rows, show the message-fee row and title only
     * for individual 0 with orderType 1, then let updateMessageFeeVisibility adjust the extra
     * section.
     */
    public void refreshView(CostDetailsBean costDetailsBean) {
        if (costDetailsBean.getOrderClassify() == 1) {
            payeeNameItem.setVisibility(VISIBLE);
            payeeTelItem.setVisibility(VISIBLE);
            payeeLine.setVisibility(VISIBLE);

            messageFeeItem.setVisibility(GONE);
        } else {
            payeeNameItem.setVisibility(GONE);
            payeeTelItem.setVisibility(GONE);
            payeeLine.setVisibility(GONE);
            if (costDetailsBean.getIndividual() == 0) {
                if (costDetailsBean.getOrderType() == 1) {
                    messageFeeItem.setVisibility(VISIBLE);
                    messageFeeTitle.setVisibility(VISIBLE);
                } else {
                    messageFeeItem.setVisibility(GONE);
                    messageFeeTitle.setVisibility(GONE);
                }
            } else {
                messageFeeItem.setVisibility(GONE);
                messageFeeTitle.setVisibility(GONE);
            }
            updateMessageFeeVisibility(costDetailsBean.getOrderClassify(), costDetailsBean.getDispType(), costDetailsBean.getPayee_type());
        }

        // The total is written without the 元 suffix that the other amounts get.
        totalFeeText.setText(StringUtil.keepStringNum(costDetailsBean.getPay_amount(), 1));
        prepayCashItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getPrepay_cash(), 1) + "元");
        prepayOilItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getPrepay_oilcard(), 1) + "元");
        prepayTypeItem.setRightText(payTypeLabel(costDetailsBean.getPrepay_type()));

        finalCashItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getFinal_cash(), 1) + "元");
        finalOilItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getFinal_oilcard(), 1) + "元");
        finalPayTypeItem.setRightText(payTypeLabel(costDetailsBean.getFinal_type()));

        oilNumItem.setRightText(costDetailsBean.getOilcard_no());
        oilAddressItem.setRightText(costDetailsBean.getOilcard_info());
        payeeNameItem.setRightText(costDetailsBean.getPayee_name());
        payeeTelItem.setRightText(costDetailsBean.getPayee_tel());
        // The agency fee is filled even when its row is hidden, so a later showAgencyFee(VISIBLE)
        // shows the current value.
        messageFeeItem.setRightText(StringUtil.keepStringNum(costDetailsBean.getAgency_fee(), 1) + "元");
        // The title appears only for classify 2, and then only when individual is non-zero or
        // orderType and dispType are both 2.
        setTitle(costDetailsBean.getOrderClassify(), costDetailsBean.getIndividual(), costDetailsBean.getOrderType(), costDetailsBean.getDispType(), "货主与我的运费信息");
    }

    /**
     * The third argument receives the payee type. Only classify 2 or 3 with dispType 2 toggles
     * extraLayout: payee type 4 hides it for classify 2 and shows it for classify 3, payee type 2
     * does the opposite, and any other payee type hides only the divider. For classify 3 the
     * message-fee title is hidden before dispType is checked.
     */
    private void updateMessageFeeVisibility(int orderClassify, int dispType, int payType) {
        if (orderClassify == 2) {
            if (dispType == 2) {
                if (payType == 4) {
                    extraLayout.setVisibility(GONE);
                    messageFeeTitle.setText("我与司机的信息费");
                    messageFeeLine.setVisibility(GONE);
                } else if (payType == 2) {
                    extraLayout.setVisibility(VISIBLE);
                    messageFeeLine.setVisibility(VISIBLE);
                    messageFeeTitle.setVisibility(GONE);
                } else {
                    messageFeeLine.setVisibility(GONE);
                }
            }
        } else if (orderClassify == 3) {
            messageFeeTitle.setVisibility(GONE);
            if (dispType == 2) {
                if (payType == 4) {
                    extraLayout.setVisibility(VISIBLE);
                    messageFeeLine.setVisibility(VISIBLE);
                } else if (payType == 2) {
                    extraLayout.setVisibility(GONE);
                    messageFeeLine.setVisibility(GONE);
                } else {
                    messageFeeLine.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Writes the fee and forces the row visible, overriding whatever visibility refreshView chose.
     */
    public void refreshAgencyFee(String agencyFee) {
        messageFeeItem.setRightText(StringUtil.keepStringNum(agencyFee, 1) + "元");
        messageFeeItem.setVisibility(VISIBLE);
    }

    /**
     * The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    public void showAgencyFee(int visibility) {
        messageFeeItem.setVisibility(visibility);
    }

    /**
     * Maps codes 1 to 5 to labels; any other code, including 0 or a negative, falls back to the
     * online-payment label used for 1.
     */
    private String payTypeLabel(int type) {
        return type == 1 ? "线上支付" :
                type == 2 ? "预付" :
                        type == 3 ? "回单付" :
                                type == 4 ? "预付+回单付" :
                                        type == 5 ? "线下支付" : "线上支付";
    }

    /**
     * 设置支付方式
     *
     * @param orderClassfiy 运单种类
     * @param orderType     运单类型
     * @param dispType      合作类型
     * @param payType       支付方式 1:线上支付,2:预付，3回单付 4预付+回单付 5:线下支付
     * @param payStatus     支付状态
     * @param cardType      0：预付油卡，其他：尾款油卡
     */
    public void setPayType(int orderClassfiy, int orderType, int dispType, int payType, int payStatus, int payCardType, int cardType) {
        // payTypeItem and advanceOilItem are bound by both layouts.
        if (payType == 1) {
            // This chain gives the same labels as payTypeLabel, with the same online-payment
            // fallback for unknown codes.
            payTypeItem.setRightText("线上支付");
        } else if (payType == 2) {
            payTypeItem.setRightText("预付");
        } else if (payType == 3) {
            payTypeItem.setRightText("回单付");
        } else if (payType == 4) {
            payTypeItem.setRightText("预付+回单付");
        } else if (payType == 5) {
            payTypeItem.setRightText("线下支付");
        } else {
            payTypeItem.setRightText("线上支付");
        }
        if (cardType == 0) {
            advanceOilItem.setTitleText("预付油卡");
        } else {
            advanceOilItem.setTitleText("尾款油卡");
        }

        // The status text changes only for classify 3, orderType 2, dispType 2 and payType 1.
        // Example: payStatus 2 then shows the awaiting-final-payment text, and status 0 or 3
        // clears it to an empty string.
        if (orderClassfiy == 3 && orderType == 2 && dispType == 2 && payType == 1) {
            statusText.setText(receivePayStatusText(payStatus, payCardType));
        }
    }

    /**
     * Status 3 and any value other than 0, 1, 2 or 4 give an empty string, which clears the status
     * text.
     */
    private String driverPayStatusText(int status, int type) {
        if (status == 0) {
            return "待预付";
        } else if (status == 1) {
            return "待司机收预付";
        } else if (status == 2) {
            return "待支付尾款";
        } else if (status == 4) {
            return "已支付全款";
        }
        return "";
    }

    /**
     * Unlike driverPayStatusText, status 0 has no label here and gives an empty string.
     */
    private String receivePayStatusText(int status, int type) {
        if (status == 1) {
            return "待收预付";
        } else if (status == 2) {
            return "待收尾款";
        } else if (status == 4) {
            return "已收全款";
        }
        return "";
    }

    /**
     * Takes a View visibility constant; totalMoneyItem is assigned only by bindFirstLayoutViews,
     * so this needs the first layout.
     */
    public void setOldPriceVisible(int isVisible) {
        totalMoneyItem.setVisibility(isVisible);
    }

    /**
     * 设置标题
     *
     * @param orderClassfiy 运单种类
     * @param individual    是否是合伙单
     * @param orderType     整车／零担
     * @param dispType      合作类型
     * @param title         标题名
     */
    public void setTitle(int orderClassfiy, int individual, int orderType, int dispType, String title) {
        // Only classify 2 changes the title; with individual 0 it also needs orderType 2 and
        // dispType 2. Nothing here hides the title, so once it is shown it stays visible after
        // later calls that do not match.
        if (orderClassfiy == 2) {
            if (individual == 0) {
                if (orderType == 2 && dispType == 2) {
                    titleText.setText(title);
                    titleText.setVisibility(VISIBLE);
                }
            } else {
                titleText.setText(title);
                titleText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 司机支付状态
     *
     * @param status  0：待预付 1：待司机收预付 2：待支付尾款 4：已支付全款
     * @param payType 支付方式，为5（线下支付）时不更新状态
     */
    public void payDriverStatus(int status, int cardTypeSum, int payType) {
        // Example: status 1 with payType 3 shows the awaiting-driver-receipt text, while payType 5
        // keeps the current text.
        if (payType != 5) {
            statusText.setText(driverPayStatusText(status, cardTypeSum));
        }
    }

    /**
     * 设置文字颜色
     *
     * @param status 状态值
     */
    private void setPayStatusTextColor(int status) {
        // Status 4 gets colour C02 and every other status gets C04.
        if (status == 4) {
            statusText.setTextColor(getResources().getColor(R.color.C02));
        } else {
            statusText.setTextColor(getResources().getColor(R.color.C04));
        }
    }

    /**
     * Takes a View visibility constant; showOtherInfoLayout is assigned only by
     * bindSecondLayoutViews.
     */
    public void setShowOtherInfoLayout(int isShow) {
        showOtherInfoLayout.setVisibility(isShow);
    }

}
