/*
 * Drives the screen for confirming that goods were unloaded for an order. On binding, it reads the
 * order id, project id and a serialized list of sub-goods from the intent. The first item fills
 * the title, the remaining items fill a list adapter, and the confirm button is enabled by the
 * first item's status. A yes/no dialog built once is reused by `showAffrimCarDialog`. Its "yes"
 * button sends the receipt request, and the success callback marks that item and may close the
 * screen.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BAffirmGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class BAffirmGoodsVM extends AbstractViewModel<BAffirmGoodsActivity> implements OnABNetEventListener {


    public static final String ORDERID = "orderId";
    public static final String GOODID = "goodId";
    public static final String PROJECTID = "project_id";

    private ArrayAdapter<String> adapter;
    /**
     * Holds every sub-good passed in through the intent. Its status values are updated locally
     * after each confirmation.
     */
    private List<BOrderDetailBean.SubGoodsBean> goods = new ArrayList<>();

    private NetRequest receiptRequest;
    private String orderId;
    public String projectId;

    private String goodsId;
    /**
     * Created once in `onBindView`, so it is null until a view has been bound.
     */
    private NormalDialog confirmDialog;


    @Override
    public void onBindView(@NonNull BAffirmGoodsActivity baffirmGoodsActivity) {
        super.onBindView(baffirmGoodsActivity);
        if (getView() != null) {
            orderId = getView().getIntent().getStringExtra("orderId");
            projectId = getView().getIntent().getStringExtra(PROJECTID);
            getView().setAuthBtn();
            if (getView().getIntent().getSerializableExtra("goodId") != null) {
                // The intent extra is cast unchecked to a list of `SubGoodsBean`. Any other
                // serialized type would fail here with a `ClassCastException`.
                goods.addAll((List<BOrderDetailBean.SubGoodsBean>) getView().getIntent().getSerializableExtra("goodId"));
                if (goods != null && goods.size() > 0) {
                    // With one item, no list is built and the flag passed to `initTitile` is true.
                    // With several items, the other items are shown through `initItemGood`.
                    if (goods.size() == 1) {
                        getView().initTitile(goods.get(0), true);
                        // Status 40 is the only value that enables confirming; any other status
                        // disables the button.
                        if (goods.get(0).getStatus() == 40) {
                            getView().setAffirmBtnClick(true);
                        } else {
                            getView().setAffirmBtnClick(false);
                        }

                    } else {
                        getView().initTitile(goods.get(0), false);
                        initItemGood(goods.get(0).getGoods_id());
                        if (goods.get(0).getStatus() == 40) {
                            getView().setAffirmBtnClick(true);
                        } else {
                            getView().setAffirmBtnClick(false);
                        }

                    }

                }
            }

            confirmDialog = DialogUtils.showDoubleNoTitleDialog(getView(), "卸货是否完成?", "否", "是");

        }
    }

    /**
     * Builds the list of every item except the one with the given id, labeled "project name +
     * space + goods name". For example, ids A, B, C with A passed in give rows for B and C.
     * `goodsId` must be non-null, because `equals` is called on it.
     */
    public void initItemGood(String goodsId) {
        List<String> lists = new ArrayList<>();
        List<BOrderDetailBean.SubGoodsBean> list = new ArrayList<>();

        for (int i = 0; i < goods.size(); i++) {
            if (!goodsId.equals(goods.get(i).getGoods_id())) {
                lists.add(goods.get(i).getProject_name() + " " + goods.get(i).getGoods_name());
                list.add(goods.get(i));
            }
        }
        if (getView() != null) {
            adapter = new ArrayAdapter<>(getView(), R.layout.item_add_address, R.id.addressTv, lists);
            getView().initListView(adapter, lists, list);
        }
    }

    /**
     * Remembers `goodsId` so that the success callback knows which item to mark as unloaded.
     */
    private void confirmReceipt(String goodsId, float damageCount, float littleCount,
                                float penaltyCount, int selectedIndex, String damageUrls) {
        this.goodsId = goodsId;
        receiptRequest = Net.get().receipted(orderId, goodsId, damageCount, littleCount,
                penaltyCount, selectedIndex, damageUrls).showProgress(getView()).execute(this);
    }

    /****
     * 对话框
     */
    public void showAffrimCarDialog(String goodsId, float damageCount, float littleCount,
                                    float penaltyCount, int selectedIndex, String damageUrls) {
        if (getView() != null) {
            confirmDialog.show();
            // Both listeners are replaced on each call, so "yes" submits the arguments of the most
            // recent call. "No" only dismisses the dialog.
            confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    confirmDialog.dismiss();

                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    confirmReceipt(goodsId, damageCount, littleCount,
                            penaltyCount, selectedIndex, damageUrls);
                }
            });
        }

    }


    @Override
    public void netRequestSuccess(ABNetEvent event) {
        if (event.whatEqual(receiptRequest)) {
            if (getView() != null) {
                getView().setAffirmBtnClick(false);
            }
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // The toast and the status update below run for any successful event, not only when it
        // matches `receiptRequest`.
        ToastUtils.showCustomMessage("确认卸货成功");

        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getGoods_id().equals(goodsId)) {
                // Status 50 marks the confirmed item locally, so it no longer counts as awaiting
                // confirmation (status 40).
                goods.get(i).setStatus(50);
            }
        }

        // Scans until the first item still at status 40 and stops there. The event is posted and
        // the screen closed only when the last index is reached without finding one. For example,
        // statuses [50, 40] break at index 1 and the screen stays open, while [50, 50] reach index
        // 1 and finish.
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getStatus() != 40) {
                if (i == goods.size() - 1) {
                    ABEvent abEvent = new ABEvent();
                    abEvent.what = 10003;
                    ABEventBusManager.instance.post(abEvent);
                    if (getView() != null) {
                        getView().finish();
                    }
                }
            } else {
                break;
            }
        }

    }


    @Override
    public boolean netRequestFail(ABNetEvent event) {
        // Dismisses the dialog so the user can retry. Returning false leaves the error to default
        // handling.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        return false;
    }
}
