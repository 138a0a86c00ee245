/*
 * Shows one driver's detail screen: the profile header, the vehicle list and idle information,
 * plus actions to call, place an order, share and open related screens. getBundleExtras reads the
 * driver id, the entry source and the contract type, and initView uses the entry source and
 * contract type to choose which action buttons show and what they say. The public initTopView,
 * refreshDriverCarsInfoView and dataVisibility fill the screen once detail data is supplied.
 * onClick dispatches by view id and reads the view model's carDetailBean, which most branches
 * guard against being null. Confirming an order rewrites the cached ProjectDetailBean and calls
 * the view model's addcarrier.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.bean.DriverDetailBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.bean.ShareBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.GSeeDriverDatumActivity;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.common.view.widget.CarSourceDetailEmptyView;
import com.jalvidor.common.view.widget.DetailAssessModel;
import com.jalvidor.common.view.widget.DetailTransactionModel;
import com.jalvidor.common.view.widget.DriverCarsInfoView;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.windowdialog.ShareDriverDialog;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GDriverDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 承运方详情页面
 */

public class GDriverDetailActivity extends BaseActivity<GDriverDetailActivity, GDriverDetailVM> implements View.OnClickListener, OnItemChildClickListener, OnRVItemClickListener, IView {

    /**
     * 详情跳转页面标示
     */
    public static final String FLAG = "GDriverDetailActivity";
    public static final String FLAG_ADD = "GDriverDetailActivity_Add";
    /**
     * 承运方id
     */
    public static final String CAR_DRIVERID = "CAR_DRIVERID";
    /**
     * Read from the CAR_DRIVERID extra, and 0 when that extra is missing. It is passed to the
     * project, evaluation and transaction screens and, as a string, to addcarrier.
     */
    private long driverId;
    /**
     * Loaded from DataCache in initView and null when nothing is cached under that key. In this
     * class it is only dereferenced when an order is confirmed.
     */
    private ProjectDetailBean projectDetail;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.placeOrder)
    TextView placeOrder;
    @Bind(R.id.rlContact1)
    RelativeLayout rlContact1;
    @Bind(R.id.rlContact2)
    RelativeLayout rlContact2;
    /**
     * Forwarded as-is to the datum screen under the vehicleLicenceUrl key.
     */
    String vehicleLicenceUrl;
    @Bind(R.id.tv_car_approve_status)
    TextView tvCarApproveStatus;
    @Bind(R.id.tvDriverName)
    TextView tvDriverName;
    @Bind(R.id.tvProjectName)
    TextView tvProjectName;
    @Bind(R.id.tv_car_length)
    TextView tvCarLength;
    @Bind(R.id.tv_car_status)
    ImageView tvCarStatus;
    @Bind(R.id.tv_car_volume)
    TextView tvCarVolume;
    @Bind(R.id.tv_car_weight)
    TextView tvCarWeight;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_licence_plate)
    TextView tvLicencePlate;
    @Bind(R.id.tv_car_description)
    TextView tv_car_description;
    @Bind(R.id.tvProjectNum)
    TextView tvProjectNum;
    @Bind(R.id.tvIdleStart)
    TextView tvIdleStart;
    @Bind(R.id.tvIdleEnd)
    TextView tvIdleEnd;
    @Bind(R.id.tvIdleWeight)
    TextView tvIdleWeight;
    @Bind(R.id.tvIdleTimeEnd)
    TextView tvIdleTimeEnd;
    @Bind(R.id.tvIdleRemark)
    TextView tvIdleRemark;
    @Bind(R.id.LLIdleInfo)
    LinearLayout LLIdleInfo;
    /**
     * Holds one of the JUMP_FROM values, or 0 when the FLAG extra is missing. For 0, neither
     * branch in initView matches, so both buttons keep their layout visibility.
     */
    int jumpFrom;
    private NormalDialog orderDialog;


    @Bind(R.id.detail_empty_view)
    CarSourceDetailEmptyView carSourceDetailEmptyView;//空
    private NormalDialog callDialog;
    @Bind(R.id.tvDriverDetailCall)
    TextView tvDriverDetailCall;
    @Bind(R.id.viewLine2)
    View viewLine2;
    @Bind(R.id.viewLine1)
    View viewLine1;
    @Bind(R.id.authentication_datum)
    ItemView authentication_datum;
    @Bind(R.id.authentication_datum_foot)
    ItemView authentication_datum_foot;
    String extraText;
    @Bind(R.id.dam_assess)
    public DetailAssessModel detailAssessModel;
    @Bind(R.id.dam_transaction)
    public DetailTransactionModel detailTransactionModel;
    @Bind(R.id.DriverCarsInfoView)
    DriverCarsInfoView driverCarsInfoView;//承运方车辆信息
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_driver_detail;
    }

    @Override
    public Class<GDriverDetailVM> getViewModelClass() {
        return GDriverDetailVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Bundle getters return 0 for absent keys. The contract type is stored on the view model
        // rather than here so that code outside this class can read it.
        driverId = bundle.getLong(CAR_DRIVERID);
        jumpFrom = bundle.getInt(FLAG);
        getViewModel().contractType = bundle.getInt("contract_type");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The labels are set before the entry-source branch because onClick picks the action of
        // these two buttons from their text, not from their ids.
        tvDriverDetailCall.setText(R.string.contact);
        placeOrder.setText(R.string.place_order);
        setToolbarTransparent();
        projectDetail = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
        // Example: with jumpFrom 3, the call button is hidden and placeOrder is relabeled to the
        // contact string, so tapping it opens the call dialog instead of the order dialog.
        if (jumpFrom==JUMP_FROM.JUMP_FROM_BORDER_DETAIL || jumpFrom==JUMP_FROM.JUMP_FROM_USER_MANAGER || jumpFrom==JUMP_FROM.JUMP_FROM_USER_MANAGER_ADD){
            tvDriverDetailCall.setVisibility(View.GONE);
            placeOrder.setText(R.string.contact);
        }else  if(jumpFrom==JUMP_FROM.JUMP_FROM_CHOICE_CARRIAGE || jumpFrom==JUMP_FROM.JUMP_FROM_CHOICE_CARRIAGE_ADD){
            placeOrder.setVisibility(View.VISIBLE);
        }
        // A contract type of 1 hides both contact rows and both divider lines.
        if (getViewModel().contractType==1){
            viewLine2.setVisibility(View.GONE);
            rlContact1.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
            rlContact2.setVisibility(View.GONE);
        }
        // Puts the share icon on the toolbar's right side; tapping it arrives in rightClick.
        setRightRes("",R.mipmap.share_small,0);
    }
    private ShareDriverDialog shareDialog;
    @Override
    public void rightClick() {
        super.rightClick();
        if (null==shareDialog){
            View view = View.inflate(mContext, R.layout.dialog_share_center, null);
            shareDialog = new ShareDriverDialog(this, activity,view,shareBean,"app_qrcode_3pl");
            shareDialog.show();
        }else {
            shareDialog.show();
        }
    }
    private ShareBean shareBean;
    /**
     * Fills the header and the share data from one detail bean. The plate text is always hidden,
     * and tvCarLength shows the phone in both name branches. Example: an empty real name shows the
     * phone in the name slot as well.
     */
    public void initTopView(DriverDetailBean carDetail) {
        tvLicencePlate.setVisibility(View.GONE);
        shareBean = new ShareBean();
        shareBean.setPhone(carDetail.getPhone());
        shareBean.setRealName(carDetail.getRealname());
        shareBean.setPlate_no(carDetail.getPlate_no());
        shareBean.setVehicle_long(carDetail.getVehicle_long());
        shareBean.setVehicle_type(carDetail.getVehicle_type());
        if (TextUtils.isEmpty(carDetail.getRealname())){
            tvDriverName.setText(carDetail.getPhone());
            tvCarLength.setText(carDetail.getPhone());
        }else{
            tvDriverName.setText(carDetail.getRealname());
            tvCarLength.setText(carDetail.getPhone());
        }
        NetCommon.imageCircleLoader(mContext,carDetail.getAvatar(),iv_head, R.mipmap.default_head_big, R.mipmap.default_head_big);
        // The project name is written only when it is non-empty; otherwise the layout's default
        // text stays.
        if (!carDetail.getProject_name().equals("")){
            tvProjectName.setText(carDetail.getProject_name());
        }

        // The approval badge is enabled only when both certification fields equal 3. For example,
        // values 3 and 2 leave it disabled.
        if (carDetail.getCert_realname()==3 && carDetail.getCert_vehicle()==3){
            tvCarApproveStatus.setEnabled(true);
        }else {
            tvCarApproveStatus.setEnabled(false);
        }
        carSourceDetailEmptyView.refreshData(carDetail);

        // An idle flag of 1 shows and enables the status image; any other value hides it.
        if (carDetail.getIdle_flag() != 1){
            tvCarStatus.setVisibility(View.GONE);
        }
        else {
            tvCarStatus.setVisibility(View.VISIBLE);
        }
        tvCarStatus.setEnabled(carDetail.getIdle_flag()==1 ? true : false);
    }

    /**
     * Passes the list straight to the vehicle widget, which handles the display.
     */
    public void refreshDriverCarsInfoView(List<BMyCarsBean> vehicle_list){
        driverCarsInfoView.refresh(vehicle_list);
    }
    @OnClick({R.id.iv_head,
            R.id.iv_location,
            R.id.authentication_datum,
            R.id.authentication_datum_foot,
            R.id.tvCheckDriverProject,
            R.id.tvDriverDetailCall,
            R.id.placeOrder,
            R.id.tv_check_all_assess,//查看全部评价
            R.id.tv_check_all_business//查看全部业绩
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The avatar opens full screen only if detail has loaded and has an avatar. It is
                // sent as a one-item list at position 0 with reupload turned off.
                if (getViewModel().carDetailBean!=null && !TextUtils.isEmpty(getViewModel().carDetailBean.getAvatar())){
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(getViewModel().carDetailBean.getAvatar());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("reupload",false);
                    bundle.putSerializable("PHOTO_LIST", photoList);
                    bundle.putInt("position",0);
                    readyGo(ShowBigPhotoActivity.class,bundle);
                }
                break;
            case R.id.iv_location:
                // The numeric driver id is turned into a string by concatenation. The
                // ISLOCATEHISTORY flag is always true from this screen.
                if (getViewModel().carDetailBean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("DRIVER_ID", getViewModel().carDetailBean.getDriver_id()+"");
                    bundle.putString("phone", getViewModel().carDetailBean.getPhone());
                    bundle.putString("PLATE_NO", getViewModel().carDetailBean.getPlate_no());
                    bundle.putString("DRIVER_AVATAR", getViewModel().carDetailBean.getAvatar());
                    bundle.putString("DRIVER_REALNAME", getViewModel().carDetailBean.getRealname());
                    bundle.putBoolean("ISLOCATEHISTORY",true);
                    readyGo(CShowLocationMapActivity.class,bundle);
                }
                break;
            case R.id.authentication_datum:
            // Both datum items open the same screen with the driving licence URL,
            // vehicleLicenceUrl and the view model's vehicle list.
            case R.id.authentication_datum_foot:
                if (getViewModel().carDetailBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("GSEEDRIVERDATUMACTIVITY_TOP",getViewModel().carDetailBean.getDriving_lic_url());
                bundle.putString("vehicleLicenceUrl", vehicleLicenceUrl);
                bundle.putSerializable("GSEEDRIVERDATUMACTIVITY_CAR",getViewModel().vehicleLists);
                readyGo(GSeeDriverDatumActivity.class,bundle);
                break;
            case R.id.tvCheckDriverProject://司机绑定项目列表
                // Uses driverId from the extras, so it works even before the detail data has
                // loaded.
                Bundle bundlec = new Bundle();
                bundlec.putLong("agent_or_driver_id", driverId);
                readyGo(GDriverProjectActivity.class, bundlec);
                break;
            case R.id.tvDriverDetailCall://拨打电话给驾驶员
            case R.id.placeOrder://立即下单
                // Both ids are TextView fields, so the cast holds. The contact label with loaded
                // detail opens the call dialog, and the place-order label opens the order dialog.
                // Example: for entry source 1, placeOrder shows the contact label, so it calls.
                TextView tv=(TextView) view;
                if (tv.getText().equals(getString(R.string.contact)) && getViewModel().carDetailBean != null) {
                    // A new call dialog is built on every tap, unlike the order dialog, which is
                    // cached.
                    callDialog = DialogUtils.showDoubleNoTitleDialog(this,"确定拨打"+ getViewModel().carDetailBean.getRealname()+"的电话?");
                    showCallDialog(callDialog);
                }
                if (tv.getText().equals(getString(R.string.place_order))) {
                    showOrderDialog();
                }

                break;
            case R.id.tv_check_all_assess://查看全部评价
                Bundle bundle1 = new Bundle();
                bundle1.putLong("NAME_CAR_DRIVER_ID", driverId);
                readyGo(GDriverEvaluateActivity.class, bundle1);
                break;
            case R.id.tv_check_all_business:
                Bundle bundle2 = new Bundle();
                bundle2.putLong("agent_or_driver_id", driverId);
                readyGo(GDriverTransactionVolumeActivity.class, bundle2);
                break;
            default:
                break;
        }
    }
    /**
     * Built once and reused. The first button only dismisses. The second sets disp_type to 1,
     * saves the project back under the same cache key, then calls addcarrier with the goods id, an
     * empty string and the driver id as text.
     */
    private void showOrderDialog() {
        if (null==orderDialog){
            orderDialog = DialogUtils.showDoubleNoTitleDialog(context,"您是否确定下单",false);
            orderDialog.contentTextSize(15);
            orderDialog.setOnBtnClickL(new OnBtnClickL() {
                                           @Override
                                           public void onBtnClick() {
                                               orderDialog.dismiss();
                                           }
                                       },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            orderDialog.dismiss();
                            projectDetail.disp_type=1;
                            DataCache.saveDirect("ProjectDetailBean",projectDetail);
                            getViewModel().addcarrier(projectDetail.goods_id,"",driverId+"");
                        }
                    });
            orderDialog.show();
        }else {
            orderDialog.show();
        }
    }

    private void showCallDialog(final NormalDialog dialog) {
        // An empty phone number or one that fails CheckRule shows a toast and returns without
        // showing the dialog.
        if (TextUtils.isEmpty(getViewModel().carDetailBean.getPhone())) {
            ToastUtils.showCustomMessage("电话不存在");
            return;
        }
        boolean result = CheckRule.checkTelephone(getViewModel().carDetailBean.getPhone());
        if (!result) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
            return;
        }
        // The dialog is shown before its listeners are set. The confirm button checks the phone
        // again when tapped and dismisses the dialog only after it has started dialing.
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (!TextUtils.isEmpty(getViewModel().carDetailBean.getPhone())) {
                            ABTelephoneCall.dial(GDriverDetailActivity.this,getViewModel().carDetailBean.getPhone());
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Required by OnRVItemClickListener and does nothing here.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {

    }

    /**
     * Required by OnItemChildClickListener and does nothing here.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    /**
     * Toggles only the upper datum item; the footer item keeps its visibility.
     */
    public void dataVisibility(int visibility){
        authentication_datum.setVisibility(visibility);
    }

    /**
     * Values of the FLAG extra. Values 1, 3 and 4 give the contact-only layout, and 2 and 5 show
     * the place-order button.
     */
    public static class JUMP_FROM {
        public static final int JUMP_FROM_BORDER_DETAIL = 1;
        public static final int JUMP_FROM_CHOICE_CARRIAGE = 2;
        public static final int JUMP_FROM_USER_MANAGER = 3;
        public static final int JUMP_FROM_USER_MANAGER_ADD = 4;
        public static final int JUMP_FROM_CHOICE_CARRIAGE_ADD = 5;
    }

    /**
     * Closes three listed screens, then calls the manager's no-argument finishActivity, then opens
     * CPerfectInfoActivity.
     */
    public void goTo(){
        ActivityManager.getAppManager().finishActivity(CSendProjectActivity.class);
        ActivityManager.getAppManager().finishActivity(ChoiceCarriageActivity.class);
        ActivityManager.getAppManager().finishActivity(GUserManagerDriverActivity.class);
        ActivityManager.getAppManager().finishActivity();
        readyGo(CPerfectInfoActivity.class);
    }

    public static final int EMPTY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the binder for this activity, which fills the @Bind fields and attaches the click
        // listeners that onClick depends on.
        ButterKnife.bind(this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

}
