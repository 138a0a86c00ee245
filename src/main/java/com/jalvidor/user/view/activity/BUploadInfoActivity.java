/*
 * Shows and uploads the photos and oil card details tied to a transport order, and lets the driver
 * start transport. Each PhotoView is registered with a numeric tag in initView; taps arrive in
 * onIvDefaultClick or onIvDetailClick with that tag, and currentPhotoTag carries it until the
 * picked image comes back. Tags 1 and 2 use a multi-photo picker whose result is read from
 * DataCache in onResume, while the other tags use a single-image popup whose result arrives in
 * onActivityResult; both paths hand the image to BUploadInfoVM. The public show methods take lists
 * of UploadItemBean and draw them into the matching view.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.imagepickerlib.ABImagePicker;
import com.velmelin.imagepickerlib.pictureselector.entity.ImgSelectResult;
import com.velmelin.imagepickerlib.pictureselector.model.FunctionConfig;
import com.velmelin.imagepickerlib.pictureselector.model.PictureConfig;
import com.jalvidor.common.authority.AuthorityButton;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.PhotoView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.BUploadInfoVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PhotoView.PhotoClickListener so each registered PhotoView reports taps back here
 * together with its tag.
 */
public class BUploadInfoActivity extends BaseActivity<BUploadInfoActivity, BUploadInfoVM> implements IView, PhotoView.PhotoClickListener {

    /**
     * Intent extra keys read in getBundleExtras: STATE holds the order state compared with 30 in
     * initView, PROJECT_ID the value passed to each PhotoView and to confirmBtn.setAuthProjectId.
     */
    public static final String STATE = "state";
    public static final String PROJECT_ID = "projectId";
    @Bind(R.id.protocolView)
    PhotoView protocolView;
    @Bind(R.id.dispatchBillView)
    PhotoView dispatchBillView;
    @Bind(R.id.drivingCertificateView)
    PhotoView drivingCertificateView;
    @Bind(R.id.travelCertificateView)
    PhotoView travelCertificateView;
    @Bind(R.id.protoOilView)
    PhotoView protoOilView;
    @Bind(R.id.carPhotoView)
    PhotoView carPhotoView;
    @Bind(R.id.cardFrontView)
    PhotoView cardFrontView;
    @Bind(R.id.cardBackView)
    PhotoView cardBackView;
    @Bind(R.id.otherInfoView)
    PhotoView otherInfoView;
    @Bind(R.id.confirmBtn)
    AuthorityButton confirmBtn;
    @Bind(R.id.order_oilNum)
    ItemView orderOilNum;
    @Bind(R.id.order_buyOilLocation)
    ItemView orderBuyOilLocation;
    /**
     * Both are filled from the intent extras in getBundleExtras and read by initView.
     */
    private int orderState;
    private String projectId;

    PhotoView photoPreview;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_buploadinfo;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<BUploadInfoVM> getViewModelClass() {
        return BUploadInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.upload_info));
        // The picker backs the single-image popup used by every tag except 1 and 2;
        // onActivityResult asks it for the compressed path and then dismisses it.
        imagePicker = new ABImagePicker(activity, 2, 0);
        // Installed through the static PictureConfig and used by openPhoto for tags 1 and 2: no
        // cropping, compression on, and at most five photos per pick.
        FunctionConfig config = new FunctionConfig();
        config.setEnableCrop(false);
        config.setCompressFlag(2); // 压缩
        config.setCompress(true);
        config.setMaxSelectNum(5);
        PictureConfig.init(config);

        // The number given to each view is the tag that returns as position in onIvDefaultClick
        // and onIvDetailClick. The tags do not follow layout order, for example otherInfoView is 5
        // and carPhotoView is 6, and the upload and detail branches below must use the same
        // numbers.
        protocolView.setOnPhotoClickListener(this, 1, projectId);
        dispatchBillView.setOnPhotoClickListener(this, 2, projectId);
        drivingCertificateView.setOnPhotoClickListener(this, 3, projectId);
        travelCertificateView.setOnPhotoClickListener(this, 4, projectId);
        carPhotoView.setOnPhotoClickListener(this, 6, projectId);
        cardFrontView.setOnPhotoClickListener(this, 7, projectId);
        cardBackView.setOnPhotoClickListener(this, 8, projectId);
        otherInfoView.setOnPhotoClickListener(this, 5, projectId);
        protoOilView.setOnPhotoClickListener(this, 9, projectId);
        confirmBtn.setAuthProjectId(projectId);
        // Only the confirm button's visibility depends on the state: it is shown for state 30 and
        // hidden for anything else, including the -1 from a missing extra; both branches make the
        // same setEditText1Focus(true) calls.
        if (orderState == 30) {
            confirmBtn.setVisibility(View.VISIBLE);
            orderOilNum.setEditText1Focus(true);
            orderBuyOilLocation.setEditText1Focus(true);
        } else {
            confirmBtn.setVisibility(View.GONE);
            orderOilNum.setEditText1Focus(true);
            orderBuyOilLocation.setEditText1Focus(true);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing state extra gives -1, which initView treats as not 30; a missing project ID
        // leaves projectId null.
        orderState = extras.getInt(STATE, -1);
        projectId = extras.getString(PROJECT_ID);

    }

    private List<String> selectedPaths= new ArrayList<>();
    ABImagePicker imagePicker;
    /**
     * Shows the single-image picker popup centred over the ll_parent view; the chosen image comes
     * back through onActivityResult.
     */
    private void  showImagePopup(){
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent),Gravity.CENTER, 0,0);
    }


    @OnClick(R.id.confirmBtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn: //司机点击开始运输
                // Sends the current texts of orderOilNum and orderBuyOilLocation to the view
                // model's starttransport.
                getViewModel().starttransport(orderOilNum.getEdit1Text(), orderBuyOilLocation.getEdit1Text());
                break;
        }
    }

    /**
     * Set when tags 1 or 2 open the multi-photo picker, whose result is read from DataCache
     * instead of arriving in onActivityResult; onResume uses it to tell a return from that picker
     * apart from any other resume.
     */
    private boolean awaitingPickerResult=false;

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the multi-photo picker, hide the loading view shown by onIvDefaultClick
        // and clear the flag first, so the next ordinary resume takes the getdriverlastup branch
        // again.
        if (awaitingPickerResult) {
            dissmissLoadingView();
            awaitingPickerResult = false;

            // The picker result is read from DataCache under this key; only tags 1 and 2 are
            // handled here, and a null result or an empty result string uploads nothing.
            DataCache.getSerializable("img_grid_picker_result_path", new DataCache.Callback<ImgSelectResult>() {
                @Override
                public void getResult(ImgSelectResult result) {
                    Log.d("test="+(result!=null?result.toString():""));
                    if (result != null ) {
                        if (currentPhotoTag == 1) {
                            if (!TextUtils.isEmpty(result.result))
                                getViewModel().uploadReceipt(result.result, 1);
                        }
                        else if(currentPhotoTag == 2){
                            if (!TextUtils.isEmpty(result.result))
                                getViewModel().uploadReceipt(result.result, 2);
                        }
                    }
                }
            });
        } else {
            // Runs on every resume that is not a return from the multi-photo picker, including the
            // first one after initView.
            getViewModel().getdriverlastup(); //检测
        }

    }
    /**
     * Tag of the PhotoView last tapped for upload, set in onIvDefaultClick and read when the
     * picked image returns to choose which upload to send.
     */
    private int currentPhotoTag;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or null path uploads nothing.
        String path = imagePicker.getCompressPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            // Each tag is passed on as the upload type; only tag 9 also sends the orderOilNum and
            // orderBuyOilLocation texts, which onIvDefaultClick required to be non-empty before
            // opening the popup. Tags 1 and 2 match no branch here because their images go through
            // DataCache.
            if (currentPhotoTag == 3) {//驾驶证
                getViewModel().uploadSingPhoto(path, 3, null, null);
            } else if (currentPhotoTag == 4) {//行驶证
                getViewModel().uploadSingPhoto(path, 4, null, null);
            } else if (currentPhotoTag == 6) {//车辆照片
                getViewModel().uploadSingPhoto(path, 6, null, null);
            } else if (currentPhotoTag == 7) {//身份证正面
                getViewModel().uploadSingPhoto(path, 7, null, null);
            } else if (currentPhotoTag == 8) {//身份证反面
                getViewModel().uploadSingPhoto(path, 8, null, null);
            } else if (currentPhotoTag == 5) {//其他图片
                getViewModel().uploadSingPhoto(path, 5, null, null);
            }else if (currentPhotoTag == 9) {//拖油卡照片
                getViewModel().uploadSingPhoto(path, 9, orderOilNum.getEdit1Text(), orderBuyOilLocation.getEdit1Text());
            }
        }
        // The popup is dismissed whether or not an image path came back.
        imagePicker.dismiss();

    }

    /**
     * Shows the first item's photo count and uses its last photo as the thumbnail: with three URIs
     * it calls setNum(3) and shows the URL at index 2. The first item must hold at least one URI.
     * A null or empty list calls hideMoreImage instead.
     */
    public void showTransport(List<UploadItemBean> uploadItemBeans) {
        if ((uploadItemBeans != null && uploadItemBeans.size() > 0)) {
            protocolView.setNum(uploadItemBeans.get(0).getUri().size());
            protocolView.setIvPto(uploadItemBeans.get(0).getUri().get(uploadItemBeans.get(0).getUri().size() - 1).getUrl());
        } else {
            protocolView.hideMoreImage();
        }

    }

    /**
     * Same display rule as showTransport, applied to dispatchBillView.
     */
    public void showdispatchBill(List<UploadItemBean> uploadItemBeans) {

        if ((uploadItemBeans != null && uploadItemBeans.size() > 0)) {
            dispatchBillView.setNum(uploadItemBeans.get(0).getUri().size());
            dispatchBillView.setIvPto(uploadItemBeans.get(0).getUri().get(uploadItemBeans.get(0).getUri().size() - 1).getUrl());
        } else {
            dispatchBillView.hideMoreImage();
        }
    }

    /**
     * Prefers the first URI of the first listed item. If the list is null or empty, it falls back
     * to the driver_license in the view model's driverInfoBean when that URL is non-empty, and
     * also passes the bean to setItemUploadUrl with tag 3, the same tag this view uses. With
     * neither source the view keeps its default image.
     */
    public void showdriverLicense(List<UploadItemBean> uploadItemBeans) {
        if (uploadItemBeans != null && uploadItemBeans.size() > 0) {//先用列表的数据
            drivingCertificateView.hideDefaultImage();
            drivingCertificateView.setIvPto(uploadItemBeans.get(0).getUri().get(0).getUrl());
        } else if (getViewModel().driverInfoBean != null && getViewModel().driverInfoBean.getDriver_license() != null && !TextUtils.isEmpty(getViewModel().driverInfoBean.getDriver_license().getUrl())) { //再用详情查看数据
            getViewModel().setItemUploadUrl(getViewModel().driverInfoBean.getDriver_license(), 3);
            drivingCertificateView.hideDefaultImage();
            drivingCertificateView.setIvPto(getViewModel().driverInfoBean.getDriver_license().getUrl());
        }
    }


    /**
     * Same two-source rule as showdriverLicense, using the vehicle_license entry and tag 4.
     */
    public void showvehicleLicense(List<UploadItemBean> uploadItemBeans) {
        if ((uploadItemBeans != null && uploadItemBeans.size() > 0)) {
            travelCertificateView.hideDefaultImage();
            travelCertificateView.setIvPto(uploadItemBeans.get(0).getUri().get(0).getUrl());
        } else if (getViewModel().driverInfoBean != null && getViewModel().driverInfoBean.getVehicle_license() != null && !TextUtils.isEmpty(getViewModel().driverInfoBean.getVehicle_license().getUrl())) {
            getViewModel().setItemUploadUrl(getViewModel().driverInfoBean.getVehicle_license(), 4);
            travelCertificateView.hideDefaultImage();
            travelCertificateView.setIvPto(getViewModel().driverInfoBean.getVehicle_license().getUrl());
        }
    }

    /**
     * Same two-source rule, using vehicle_pic and tag 6.
     */
    public void showvehiclePic(List<UploadItemBean> uploadItemBeans) {
        if ((uploadItemBeans != null && uploadItemBeans.size() > 0)) {
            carPhotoView.hideDefaultImage();
            carPhotoView.setIvPto(uploadItemBeans.get(0).getUri().get(0).getUrl());
        } else if (getViewModel().driverInfoBean != null && getViewModel().driverInfoBean.getVehicle_pic() != null && !TextUtils.isEmpty(getViewModel().driverInfoBean.getVehicle_pic().getUrl())) {
            getViewModel().setItemUploadUrl(getViewModel().driverInfoBean.getVehicle_pic(), 6);
            carPhotoView.hideDefaultImage();
            carPhotoView.setIvPto(getViewModel().driverInfoBean.getVehicle_pic().getUrl());
        }
    }

    /**
     * Same two-source rule, using idcard_fornt and tag 7.
     */
    public void showidcardFornt(List<UploadItemBean> uploadItemBeans) {
        if ((uploadItemBeans != null && uploadItemBeans.size() > 0)) {
            cardFrontView.hideDefaultImage();
            cardFrontView.setIvPto(uploadItemBeans.get(0).getUri().get(0).getUrl());
        } else if (getViewModel().driverInfoBean != null && getViewModel().driverInfoBean.getIdcard_fornt() != null && !TextUtils.isEmpty(getViewModel().driverInfoBean.getIdcard_fornt().getUrl())) {
            getViewModel().setItemUploadUrl(getViewModel().driverInfoBean.getIdcard_fornt(), 7);
            cardFrontView.hideDefaultImage();
            cardFrontView.setIvPto(getViewModel().driverInfoBean.getIdcard_fornt().getUrl());
        }
    }

    /**
     * Same two-source rule, using idcard_back and tag 8.
     */
    public void showidcardBack(List<UploadItemBean> uploadItemBeans) {
        if ((uploadItemBeans != null && uploadItemBeans.size() > 0)) {
            cardBackView.hideDefaultImage();
            cardBackView.setIvPto(uploadItemBeans.get(0).getUri().get(0).getUrl());
        } else if (getViewModel().driverInfoBean != null && getViewModel().driverInfoBean.getIdcard_back() != null && !TextUtils.isEmpty(getViewModel().driverInfoBean.getIdcard_back().getUrl())) {
            getViewModel().setItemUploadUrl(getViewModel().driverInfoBean.getIdcard_back(), 8);
            cardBackView.hideDefaultImage();
            cardBackView.setIvPto(getViewModel().driverInfoBean.getIdcard_back().getUrl());
        }
    }

    /**
     * Uses only the list, with no driverInfoBean fallback, so a null or empty list leaves the view
     * unchanged.
     */
    public void showvotherLicense(List<UploadItemBean> uploadItemBeans) {
        if ((uploadItemBeans != null && uploadItemBeans.size() > 0)) {
            otherInfoView.hideDefaultImage();
            otherInfoView.setIvPto(uploadItemBeans.get(0).getUri().get(0).getUrl());
        }
    }

    /**
     * Shows the first oil card photo and fills both text fields from it only when its oil card
     * number is non-empty, so an entry without a number leaves what the user typed in place.
     */
    public void showOilPhoto(List<UploadItemBean> uploadItemBeans) {
        if (uploadItemBeans != null && uploadItemBeans.size() > 0) {
            protoOilView.hideDefaultImage();
            protoOilView.setIvPto(uploadItemBeans.get(0).getUri().get(0).getUrl());
            if (!TextUtils.isEmpty(uploadItemBeans.get(0).getUri().get(0).getOilcard_no())) {
                orderOilNum.setEdit1Text(uploadItemBeans.get(0).getUri().get(0).getOilcard_no());
                orderBuyOilLocation.setEdit1Text(uploadItemBeans.get(0).getUri().get(0).getOilcard_info());
            }
        }
    }

    /**
     * Tags 1 and 2 open the multi-photo picker and show a loading view that onResume hides. Tag 9
     * first requires both orderOilNum and orderBuyOilLocation to be filled; if either is empty it
     * shows a toast and returns without opening anything. Every other tag opens the single-image
     * popup.
     */
    @Override
    public void onIvDefaultClick(View view, int position) {
        currentPhotoTag = position;
        if (position == 1 || position == 2) {
            awaitingPickerResult=true;
            PictureConfig.getPictureConfig().openPhoto(context,null);
            showLoadingView("");
        } else if(position==9){// 拖油卡
            if (TextUtils.isEmpty(orderOilNum.getEdit1Text())) {
                ToastUtils.showCustomMessage("请先输入油卡卡号");
                return;
            } else if (TextUtils.isEmpty(orderBuyOilLocation.getEdit1Text())) {
                ToastUtils.showCustomMessage("请先输入开卡点");
                return;
            }
            showImagePopup();
        } else{
            showImagePopup();
        }
    }

    /**
     * Tags 1 and 2 open BShowPhotoActivity with orderId, the first goodId, type 1 and the tag.
     * Other tags open ShowBigPhotoActivity in reupload mode, passing both the URL list and the URI
     * beans of the first entry for that tag in uploadInfoBean. These reads need goodId to hold at
     * least one element and, for tags 3 to 9, a non-empty list for that tag.
     */
    @Override
    public void onIvDetailClick(View view, int position) {
        if (position == 1 || position == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", getViewModel().orderId);
            bundle.putString("goodId", getViewModel().goodId.get(0));
            bundle.putInt("type",1);
            bundle.putInt("tag", position);
            readyGo(BShowPhotoActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("reupload", true);
            if (position == 3) {//驾驶证
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getDriver_license().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getDriver_license().get(0).getUri());
            } else if (position == 4) {//行驶证
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getVehicle_license().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getVehicle_license().get(0).getUri());
            } else if (position == 6) {//车辆照片
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getVehicle_pic().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getVehicle_pic().get(0).getUri());
            } else if (position == 7) {//身份证正面
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getIdcard_fornt().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getIdcard_fornt().get(0).getUri());
            } else if (position == 8) {//身份证反面
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getIdcard_back().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getIdcard_back().get(0).getUri());
            } else if (position == 5) {//其他图片
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getAnother_license().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getAnother_license().get(0).getUri());
            } else if (position == 9) {
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getOilcard().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getOilcard().get(0).getUri());
            }
            // Set for every tag outside 1 and 2, so a tag with no branch above still opens the
            // viewer at index 0, just without photo lists.
            bundle.putInt("position", 0);
            bundle.putString("order_id", getViewModel().orderId);
            bundle.putString("good_id", getViewModel().goodId.get(0));
            bundle.putInt("photo_tag",position);
            readyGo(ShowBigPhotoActivity.class,bundle);
        }
    }

    /**
     * Maps URI beans to their URL strings in the same order; an empty input list gives an empty
     * result.
     */
    public List<String> getList(List<UploadItemBean.UriBean> uris) {
        List<String> orignalUrls=new ArrayList<>();
        for (int i=0;i<uris.size();i++){
            orignalUrls.add(uris.get(i).getUrl());
        }
        return orignalUrls;
    }
}
