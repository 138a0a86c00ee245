/*
 * Shows one order's details on top of BaseOrderDetailActivity, with the order id injected by
 * ARouter from the launch intent. The base class drives the layout through the init and load hooks
 * overridden here. Most status-specific load hooks reveal the progress-report section and pass a
 * permission flag plus the order's project id for the bottom buttons. Click handlers route by
 * order state and pub_type to edit, settle, confirm, evaluate or receipt screens, reading the
 * loaded bean from the view model. Two flags carry work to onResume: awaitingPhotoResult reads a
 * picked receipt image from DataCache, and needRefreshData reloads the order after screens that
 * may change it.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.animation.BounceEnter.BounceTopEnter;
import com.velmelin.dialoglib.animation.SlideExit.SlideTopExit;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.imagepickerlib.pictureselector.entity.ImgSelectResult;
import com.velmelin.imagepickerlib.pictureselector.model.FunctionConfig;
import com.velmelin.imagepickerlib.pictureselector.model.PictureConfig;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.BaseExtraFressActivity;
import com.jalvidor.common.view.activity.BaseOrderDetailActivity;
import com.jalvidor.common.view.activity.HtmlActivity;
import com.jalvidor.common.view.widget.CustomLinearLayout;
import com.jalvidor.common.view.widget.SimpleCustomPop;
import com.jalvidor.user.C;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.User;
import com.jalvidor.user.utils.GoInsureNextUtil;
import com.jalvidor.user.view.widget.CustomLinearLayoutBtn;
import com.jalvidor.user.viewmodel.BOrderDetailVM;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BOrderDetailActivity extends BaseOrderDetailActivity<BOrderDetailVM> implements View.OnClickListener, IView, SimpleCustomPop.OnPopListener {
    /**
     * Filled by ARouter.getInstance().inject(this) in initView from the "order_id" intent extra;
     * it is null before that call and stays null if the extra is absent.
     */
    @Autowired
    String orderId;
    View leftView2;
    View extraView;
    LinearLayout uploadInfoLayout;
    RelativeLayout uploadInfoContainer;
    ImageView uploadInfoIcon;
    TextView uploadInfoNum;

    /**
     * Set just before the photo picker opens in onClick and cleared in onResume before the cached
     * result is read, so one selection is consumed at most once.
     */
    private boolean awaitingPhotoResult = false;//是否等待上传回单图片的结果
    /**
     * Raised by clicks that lead to screens or dialogs able to change the order; onResume clears
     * it and reloads the detail through initData.
     */
    private boolean needRefreshData = false;//需要刷新订单详情
    /**
     * Built lazily by showPopuWindow and reused; closeSimpleCustomPop nulls it so the next opening
     * builds a new one.
     */
    private SimpleCustomPop customPop;

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public Class<BOrderDetailVM> getViewModelClass() {
        return BOrderDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // orderId is assigned here, after super.initView has already returned.
        ARouter.getInstance().inject(this);//注入@Autowired参数
        Log.i("ww",orderId);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // The title bar's right button opens the order actions popup.
        showPopuWindow();
    }

    public void showPopuWindow() {
        if(customPop==null) {
            // The cached USER_INFO entry must be a User, because its uid is read next; if the
            // entry is missing, getUid throws a NullPointerException.
            User user = (User) DataCache.getSerializableDirect("USER_INFO");
            customPop=new SimpleCustomPop(this,this,1,user.getUid());
            customPop.anchorView(rightTitle)   // 依附的 View
                    .offset(0, 0) // Pop的偏移量, x方向为左右, y方向为上下
                    .gravity(Gravity.BOTTOM)   // 显示在 anchorView 下方
                    .showAnim(new BounceTopEnter())   // 弹出动画
                    .dismissAnim(new SlideTopExit())   // 消失动画
                    .dimEnabled(false)// 背景不变暗
                    .show();
        }else{
            customPop.show();
        }
        // setState runs on every opening, new or reused, but only once the view model's bean is
        // loaded. The items then follow the order's current state, publish type, tender status,
        // cancel request and project.
        if(getViewModel().bean!=null) {
            customPop.setState(getOrderState(),getViewModel().bean.getPub_type(),getViewModel().bean.getTender_status(),getViewModel().bean.getCancel_apply(),getViewModel().bean.getProject_id());
        }
    }

    @Override
    public void initLeftView() {
        super.initLeftView();
        // This inflated view is later passed to setRemarkView and setReceiptView, so initLeftView
        // must run before initRemarkView and initReceiptView.
        leftView2 = LayoutInflater.from(mContext).inflate(R.layout.b_order_left, null);
        setLeftView(leftView2);
        CustomLinearLayout customLinearLayout = (CustomLinearLayout) leftView2.findViewById(R.id.custom_view);
        CustomLinearLayoutBtn customLinearLayoutBtn = (CustomLinearLayoutBtn) leftView2.findViewById(R.id.handle);
        // Connects the handle button to the custom layout found in the same inflated view.
        customLinearLayoutBtn.setCustomLinearLayout(customLinearLayout);

        uploadInfoLayout = (LinearLayout) leftView2.findViewById(R.id.orderUploadInfoLayout);//上报进展部分
        uploadInfoContainer = (RelativeLayout) leftView2.findViewById(R.id.rlUploadInfo);
        uploadInfoContainer.setOnClickListener(this);
        uploadInfoIcon = (ImageView) leftView2.findViewById(R.id.ivUploadInfo);
        uploadInfoNum = (TextView) leftView2.findViewById(R.id.uploadInfoNumTv);
        // Alpha 95 on the 0–255 scale makes the count badge's background about 37% opaque.
        uploadInfoNum.getBackground().setAlpha(95);

    }

    @Override
    public void initRightView() {
        super.initRightView();
    }

    @Override
    public void initRemarkView() {
        super.initRemarkView();
        // Reuses leftView2 from initLeftView instead of inflating a separate view.
        setRemarkView(leftView2);
    }

    @Override
    public void initReceiptView() {
        super.initReceiptView();
        setReceiptView(leftView2);
    }

    @Override
    public void loadlayoutAeeange(int leftTextId, int RightTextId, int iv, int requst) {
        super.loadlayoutAeeange(leftTextId, RightTextId, iv, requst);
        // Dereferences the loaded bean, so this hook must run only after the view model holds
        // order data; 2048L is the flag passed for the bottom-right button.
        setBottomRightTextViewAuth(2048L, getViewModel().bean.getProject_id());
    }

    @Override
    public void loadLayoutShipment(int leftTextId, int RightTextId, int iv, int requst) {
        super.loadLayoutShipment(leftTextId, RightTextId, iv, requst);
        uploadInfoLayout.setVisibility(View.VISIBLE);
        // Uses the same 2048L flag as the previous state, applied to the bottom-left button here.
        setBottomLeftTextViewAuth(2048L, getViewModel().bean.getProject_id());
    }

    @Override
    public void loadLayoutAffirm(int leftTextId, int RightTextId, int iv) {
        super.loadLayoutAffirm(leftTextId, RightTextId, iv);
        // In this state no permission flag is applied to the bottom buttons.
        uploadInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadLayoutUnReceipt(int leftTextId, int RightTextId, int iv) {
        super.loadLayoutUnReceipt(leftTextId, RightTextId, iv);
        uploadInfoLayout.setVisibility(View.VISIBLE);
        // Sets the picker options, no crop and at most five images, before onClick can open the
        // picker through PictureConfig for a receipt upload.
        FunctionConfig functionConfig = new FunctionConfig();
        functionConfig.setEnableCrop(false);//关闭裁剪功能
        functionConfig.setMaxSelectNum(5);
        PictureConfig.init(functionConfig);
        // 8388608L is the flag this state and the receipt and close-account states pass for the
        // bottom-right button.
        setBottomRightTextViewAuth(8388608L, getViewModel().bean.getProject_id());
    }

    @Override
    public void loadLayoutReceipt(int leftTextId, int RightTextId, int iv) {
        super.loadLayoutReceipt(leftTextId, RightTextId, iv);
        uploadInfoLayout.setVisibility(View.VISIBLE);
        setBottomRightTextViewAuth(8388608L, getViewModel().bean.getProject_id());
    }

    @Override
    public void loadCloseAccount(int leftTextId, int RightTextId, int iv) {
        super.loadCloseAccount(leftTextId, RightTextId, iv);
        uploadInfoLayout.setVisibility(View.VISIBLE);
        setBottomRightTextViewAuth(8388608L, getViewModel().bean.getProject_id());
    }

    @Override
    public void rightClick(int position) {
        super.rightClick(position);
        // Forwards the tapped row position to the view model's call-phone prompt.
        getViewModel().showCallPhone(position);
    }

    @Override
    public void lookPersonalDetail(int position) {
        super.lookPersonalDetail(position);
        getViewModel().lookPersonalDetail(position);
    }

    //显示上报进展
    @Override
    public void showUploadInfo(String url, int num) {
        super.showUploadInfo(url, num);
        // A positive count shows the badge and loads url into the icon, so num 3 shows "3" over a
        // white background. Zero or a negative count hides the badge and restores the bg_upload
        // background.
        if (num > 0) {
            uploadInfoNum.setVisibility(View.VISIBLE);
            uploadInfoNum.setText("" + num);

            NetCommon.imageLoader(mContext, url, uploadInfoIcon, R.mipmap.icon_loading, R.mipmap.icon_loadfail);
            uploadInfoContainer.setBackgroundColor(getResources().getColor(R.color.bg_white));
        } else {
            uploadInfoNum.setVisibility(View.GONE);
            uploadInfoContainer.setBackgroundResource(R.mipmap.bg_upload);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Several cases dereference getViewModel().bean without a check, so these buttons assume
        // the order has loaded.
        switch (v.getId()) {
            case R.id.orderLeftTv:
                // Only in state 30 does the left button start the insurance flow, using the
                // insured flag, insurance id, insurance status and order number; in other states
                // only the base handler runs.
                if (getOrderState() == 30) {
                    GoInsureNextUtil.goNext(this,getViewModel().bean.getInsured(),getViewModel().bean.getInsure_id(),getViewModel().bean.getInsure_status(),getViewModel().bean.getOrder_sn());
                }
                break;

            case R.id.orderLocationDistance:
            case R.id.ivLocation://看货主位置
                Bundle bundle = new Bundle();
                // The map preview reads the goods detail bean under the key ProjectDetailBean.
                bundle.putSerializable("ProjectDetailBean", getViewModel().getGoodDetailBean());
                readyGo(CShowPreviewMapActivity.class, bundle);
                break;
            case R.id.orderRightTv:
                // The right button's action depends on order state: 20 edits, 30 settles, 40
                // confirms goods, and 50 to 70 evaluate. Any other state does nothing here.
                if (getOrderState() == 20) {//编辑项目
                    // pub_type 2 orders are edited in BSpellEditActivity, keyed by the first
                    // sub-goods id, so the sub-goods list must be non-empty. Other types reopen
                    // CSendProjectActivity with the project bean.
                    if (getViewModel().getPub_type() == 2) {
                        //编辑拼车项目
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("good_id", getViewModel().bean.getSub_goods().get(0).getGoods_id());
                        readyGo(BSpellEditActivity.class, bundle1);
                    } else {
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("editproject", true);
                        bundle2.putBoolean("REEDITPROJECT", true);//标记为重新编辑已发布的项目
                        bundle2.putSerializable("ProjectDetailBean", getViewModel().getProjectBean());
                        readyGo(CSendProjectActivity.class, bundle2);
                    }
                } else if (getOrderState() == 30) {//去结算
                    // The reload flag is raised as soon as the dialog is shown, whatever the user
                    // then chooses, so the next onResume refetches the order.
                    getViewModel().showAffrimDialog();
                    needRefreshData = true;
                } else if (getOrderState() == 40) {//确认货物
                    Bundle bundle1 = new Bundle();
                    // The sub-goods list is cast to Serializable for the bundle, so the list the
                    // bean returns must implement it or the cast throws.
                    bundle1.putSerializable("goodId", (Serializable) getViewModel().bean.getSub_goods());
                    bundle1.putString("orderId", getViewModel().bean.getOrder_id());
                    bundle1.putString("project_id", getViewModel().bean.getProject_id());
                    readyGo(BAffirmGoodsActivity.class, bundle1);
                } else if (getOrderState() == 50 || getOrderState() == 60 || getOrderState() == 70) {//评价
                    getViewModel().goBEvaluate();
                }
                break;

            case R.id.rlUploadReceipt:
                // For pub_type 2 the receipt tap goes to BSpellReceiptActivity. Otherwise an
                // existing receipt is viewed and a missing one is uploaded, each behind its own
                // permission flag.
                if (getViewModel().getPub_type() == 2) {
                    //拼车订单
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("goodId", (Serializable) getViewModel().bean.getSub_goods());
                    bundle2.putString("orderId", getViewModel().bean.getOrder_id());
                    bundle2.putString("projectId", getViewModel().bean.getProject_id());
                    readyGo(BSpellReceiptActivity.class, bundle2);
                    needRefreshData = true;//需要刷新订单详情
                } else {
                    //普通订单
                    //查看回单
                    if (getViewModel().bean.getReceipt_urls() != null && getViewModel().bean.getReceipt_urls().size() > 0) {
                        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 33554432L, getViewModel().bean.getProject_id())) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("orderId", getViewModel().bean.getOrder_id());
                            // Only the first goods id is passed, so getGoods() must be non-empty.
                            bundle1.putString("goodId", getViewModel().bean.getGoods().get(0));
                            bundle1.putInt("type", 2);
                            readyGo(BShowPhotoActivity.class, bundle1);
                            needRefreshData = true;
                        } else {
                            ToastUtils.showCustomMessage("您没有权限操作");
                        }
                    } else {
                        //上传回单
                        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 4194304L, getViewModel().bean.getProject_id())) {
                            //打开图片选择器，选择结果在onResume中读取
                            awaitingPhotoResult = true;
                            // onResume reads the picked result only while the order state is 50.
                            PictureConfig.getPictureConfig().openPhoto(context, null);
                        } else {
                            ToastUtils.showCustomMessage("您没有权限操作");
                        }
                    }
                }
                break;
            case R.id.bottomIvLocation://看司机位置
                getViewModel().lookDriverLocation();
                break;
            case R.id.rlUploadInfo://上报进展
                // Progress may be reported on the next screen, so the detail is reloaded on
                // return.
                getViewModel().skipUploadActivity();
                needRefreshData = true;
                break;
            case R.id.itemExtraFree:
                Bundle bundle2 = new Bundle();
                // The extra-fee screen receives the publish type, order id, sub-goods and status,
                // mostly under keys that BaseExtraFressActivity defines.
                bundle2.putInt(BaseExtraFressActivity.PUB_TYPE, getViewModel().bean.getPub_type());
                bundle2.putString("order_id", getViewModel().bean.getOrder_id());
                bundle2.putSerializable(BaseExtraFressActivity.SUBGOODSBEAN, (Serializable) getViewModel().bean.getSub_goods());
                bundle2.putInt(BaseExtraFressActivity.STATUS, getViewModel().bean.getStatus());
                readyGo(BExtraFreeActivity.class, bundle2);
                break;
            case R.id.bottomTvEdit:
                // Uses the same edit routing as state 20 of orderRightTv, but without the state
                // check.
                if (getViewModel().getPub_type() == 2) {
                    //拼车
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("good_id", getViewModel().bean.getSub_goods().get(0).getGoods_id());
                    readyGo(BSpellEditActivity.class, bundle1);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("editproject", true);
                    bundle1.putBoolean("REEDITPROJECT", true);//标记为重新编辑已发布的项目
                    bundle1.putSerializable("ProjectDetailBean", getViewModel().getProjectBean());
                    readyGo(CSendProjectActivity.class, bundle1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from request code 1234 or 1235 closes this detail screen; other codes and
        // other result codes leave it open.
        if ((requestCode == 1234 || requestCode == 1235) && resultCode == Activity.RESULT_OK) {
            finish();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picked receipt is handled only while the order state is 50; in any other state
        // awaitingPhotoResult stays set until a resume where the state is 50.
        if (awaitingPhotoResult && getOrderState() == 50) {
            // Cleared before the cache read, so a later resume cannot upload the same selection
            // again.
            awaitingPhotoResult = false;
            DataCache.getSerializable("img_grid_picker_result_path", new DataCache.Callback<ImgSelectResult>() {
                @Override
                public void getResult(ImgSelectResult imgSelectResult) {
                    Log.d("test=" + (imgSelectResult != null ? imgSelectResult.toString() : ""));
                    // Uploads only a non-null result whose result string is non-empty.
                    if (imgSelectResult != null && !TextUtils.isEmpty(imgSelectResult.result)) {
                        getViewModel().uploadReceipt(imgSelectResult.result);
                    }
                }
            });
        }
        // Performs one reload for each time the flag was raised.
        if (needRefreshData) {
            needRefreshData = false;
            getViewModel().initData();
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        // Handles popup menu actions; tv_item_3 builds its own bundle instead of the shared one.
        switch (v.getId()) {
            case R.id.tv_item_1:
                //查看报价
                bundle.putBoolean("SHOW", true);
                bundle.putSerializable("ProjectDetailBean", getViewModel().getProjectBean());
                readyGo(CQuotedPriceActivity.class, bundle);
                break;
            case R.id.tv_item_2:
                //编辑
                bundle.putBoolean("ISRELOAD", true);
                bundle.putSerializable("ProjectDetailBean", getViewModel().getProjectBean());
                readyGo(CSendProjectActivity.class, bundle);
                break;
            case R.id.tv_item_3:
                //打印托运单
                Bundle bundle1 = new Bundle();
                // The waybill URL is the API host plus the transport path with this order's id.
                // For example, order id 88 gives host + "/common/protocol/transport?order_id=88".
                bundle1.putString("HTML_URL", C.NET.getHost() + "/common/protocol/transport?order_id=" + getOrderId());
                bundle1.putBoolean("ISPRINT", true);
                readyGo(HtmlActivity.class, bundle1);

                break;
            case R.id.tv_item_4:
                //取消订单
                getViewModel().showCancelOrderReasonDialog();

                break;

        }
    }

    @Override
    public void cancelApplyOrder(NormalDialog dialog, long reason) {
        getViewModel().revokecancel(dialog, reason);
    }

    /**
     * Runs on the main thread for each ABEvent; only codes 10003 and 10005 trigger a reload, and
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        if (event.whatEquals(10005) || event.whatEquals(10003)) {
            getViewModel().initData();
        }
    }
    @Override
    public void closeSimpleCustomPop() {
        super.closeSimpleCustomPop();
        if(customPop!=null){
            customPop.dismiss();
        }
        // Nulled even when already null, so showPopuWindow always rebuilds the popup and re-reads
        // the cached user.
        customPop=null;
    }
}
