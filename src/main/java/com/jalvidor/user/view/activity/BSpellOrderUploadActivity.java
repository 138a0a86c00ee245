/*
 * Screen for uploading the document photos of each good in an order, plus an oil-card photo with
 * its card number and issuing location. A tap on a list item or on the oil photo opens one of two
 * pickers. The popup picker returns its image through onActivityResult. The gallery picker leaves
 * its result in DataCache, which onResume reads. Either way the image goes to the view model with
 * a tag that selects the document kind. groupPosition and childPosition carry the tapped item from
 * the tap to that later result, and an ordinary resume asks the view model to reload.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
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
import com.jalvidor.user.bean.BSpellOrderUploadBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.SpellExpandableListViewAdapter;
import com.jalvidor.user.viewmodel.BSpellOrderUploadVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车单的图片上传界面
 */
public class BSpellOrderUploadActivity extends BaseActivity<BSpellOrderUploadActivity, BSpellOrderUploadVM>
        implements IView, PhotoView.PhotoClickListener, SpellExpandableListViewAdapter.OnPtoListenerClick {
    private SpellExpandableListViewAdapter expandableAdapter;
    /**
     * Maps each group title to its children. Every click handler reaches a child through
     * dataMap.get(groupTitles.get(groupPosition)).get(childPosition), so both collections must
     * stay in step.
     */
    private Map<String, List<BSpellOrderUploadBean>> dataMap = new HashMap<>();
    private List<String> groupTitles = new ArrayList<>();
    ABImagePicker imagePicker;
    /**
     * Set by onItemClick, or set to -1 by onIvDefaultClick. onActivityResult treats any negative
     * value as the oil-card photo, and the field holds 0 until the first tap.
     */
    private int groupPosition;
    private int childPosition;
    @Bind(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    @Bind(R.id.confirmBtn)
    AuthorityButton confirmBtn;
    @Bind(R.id.order_oilNum)
    ItemView orderOilNum;
    @Bind(R.id.photoOilView)
    PhotoView photoOilView;
    @Bind(R.id.order_buyOilLocation)
    ItemView orderBuyOilLocation;
    private String projectId;
    public static final String PROJECT_ID = "projectId";
    /**
     * True only between opening the gallery picker and the next onResume, so that resume reads the
     * picked image instead of reloading.
     */
    private boolean awaitingPictureResult = false;
    /**
     * Stays -1 when the bundle has no state. Only 30 shows the confirm button and makes the two
     * oil-card fields editable.
     */
    private int state = -1;
    public static final String STATE = "state";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bspellorderupload;
    }

    @Override
    public Class<BSpellOrderUploadVM> getViewModelClass() {
        return BSpellOrderUploadVM.class;


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView reads state and projectId, so getBundleExtras must already have filled them;
        // otherwise state stays -1 and the screen is read-only.
        super.initView(savedInstanceState);
        setTitle("上传资料");
        imagePicker = new ABImagePicker(activity, 2, 0);
        expandableAdapter = new SpellExpandableListViewAdapter(mContext, dataMap, groupTitles, this, projectId);
        expandablelistview.setGroupIndicator(null);
        expandablelistview.setAdapter(expandableAdapter);
        // Static picker settings: no cropping and at most 5 images. BSpellReceiptActivity calls
        // PictureConfig.init too, so each screen applies its own settings here.
        FunctionConfig config = new FunctionConfig();
        config.setEnableCrop(false);
        config.setMaxSelectNum(5);
        config.setCompressFlag(2);
        PictureConfig.init(config);
        // 9 is the value onIvDefaultClick checks and onActivityResult sends for the oil-card
        // upload.
        photoOilView.setOnPhotoClickListener(this, 9, projectId);
        confirmBtn.setAuthProjectId(projectId);
        if (state == 30) {
            confirmBtn.setVisibility(View.VISIBLE);
            orderOilNum.setEditText1Focus(true);
            orderBuyOilLocation.setEditText1Focus(true);
        } else {
            confirmBtn.setVisibility(View.GONE);
            orderOilNum.setEditText1Focus(false);
            orderBuyOilLocation.setEditText1Focus(false);
        }
        // These two stay visible in every state; only whether they are editable changes.
        photoOilView.setVisibility(View.VISIBLE);
        orderOilNum.setVisibility(View.VISIBLE);

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        state = bundle.getInt(STATE, -1);
        projectId = bundle.getString(PROJECT_ID);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Titles are cleared and refilled along with dataMap; the adapter reads both lists.
     */
    public void refreshData(Map<String, List<BSpellOrderUploadBean>> map, List<String> titles) {
        // Both collections are refilled in place rather than replaced, so the same instances
        // passed to the adapter in initView carry the new data.
        dataMap.clear();
        dataMap.putAll(map);
        groupTitles.clear();
        groupTitles.addAll(titles);
        expandableAdapter.notifyDataSetChanged();
    }

    //弹窗选择照片或者拍照上传
    private void initStatusBar() {
        // The image picked in this popup comes back through onActivityResult.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    //回调逻辑
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no path comes back nothing is uploaded, but the popup is still dismissed below.
        String path = imagePicker.getCompressPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            // After onIvDefaultClick, groupPosition is -1 and the tag is 9. After a tap on child 1
            // of group 2, the tag is that item's own. Tags 3 to 8 upload without text. Any other
            // tag, 1 or 2 included, falls to the last branch and is sent as 9 with the card number
            // and location.
            int tag = groupPosition < 0 ? 9 : dataMap.get(groupTitles.get(groupPosition)).get(childPosition).getTag();
            if (tag == 3) {
                getViewModel().uploadSingPhoto(path, 3, null, null);
            } else if (tag == 4) {
                getViewModel().uploadSingPhoto(path, 4, null, null);
            } else if (tag == 6) {
                getViewModel().uploadSingPhoto(path, 6, null, null);
            } else if (tag == 7) {
                getViewModel().uploadSingPhoto(path, 7, null, null);
            } else if (tag == 8) {
                getViewModel().uploadSingPhoto(path, 8, null, null);
            } else if (tag == 5) {
                getViewModel().uploadSingPhoto(path, 5, null, null);
            } else {
                getViewModel().uploadSingPhoto(path, 9, orderOilNum.getEdit1Text(), orderBuyOilLocation.getEdit1Text());
            }
        }
        imagePicker.dismiss();
    }

    @Override
    public void onItemClick(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // Group 2 uses the popup picker, whose result arrives in onActivityResult. Other groups
        // use the gallery picker, whose result onResume reads from DataCache, so the flag and
        // loading view are set before the picker opens.
        if (groupPosition == 2) {
            initStatusBar();
        } else {
            awaitingPictureResult = true;
            PictureConfig.getPictureConfig().openPhoto(context, null);
            showLoadingView("");
        }
    }

    @Override
    public void onShowPhoto(int groupPosition, int childPosition) {
        // A group 2 item opens the reupload viewer with the first upload entry for its tag. If the
        // tag is outside 3 to 8, PHOTO_LIST and photo_bean are left unset. Items in other groups
        // open BShowPhotoActivity with tag 1 for group 0 and tag 2 otherwise.
        if (groupPosition == 2) {
            int tag = dataMap.get(groupTitles.get(groupPosition)).get(childPosition).getTag();
            Bundle bundle = new Bundle();
            bundle.putBoolean("reupload", true);
            if (tag == 3) {
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getDriver_license().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getDriver_license().get(0).getUri());
            } else if (tag == 4) {
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getVehicle_license().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getVehicle_license().get(0).getUri());
            } else if (tag == 6) {
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getVehicle_pic().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getVehicle_pic().get(0).getUri());
            } else if (tag == 7) {
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getIdcard_fornt().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getIdcard_fornt().get(0).getUri());
            } else if (tag == 8) {
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getIdcard_back().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getIdcard_back().get(0).getUri());
            } else if (tag == 5) {
                bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getAnother_license().get(0).getUri()));
                bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getAnother_license().get(0).getUri());
            }
            bundle.putInt("position", 0);
            bundle.putString("order_id", getViewModel().orderId);
            bundle.putString("good_id", dataMap.get(groupTitles.get(groupPosition)).get(childPosition).getGoodId());
            bundle.putInt("photo_tag", tag);
            readyGo(ShowBigPhotoActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("goodId", dataMap.get(groupTitles.get(groupPosition)).get(childPosition).getGoodId());
            bundle.putString("orderId", getViewModel().orderId);
            bundle.putInt("type", 1);
            if (groupPosition == 0) {
                bundle.putInt("tag", 1);
            } else {
                bundle.putInt("tag", 2);
            }
            readyGo(BShowPhotoActivity.class, bundle);
        }
    }

    @Override
    public void onShowDetail(int groupPosition, int childPosition) {
        // Skips taps that arrive before refreshData has supplied any data.
        if (dataMap != null && dataMap.size() > 0 && groupTitles != null && groupTitles.size() > 0) {
            if (dataMap.get(groupTitles.get(groupPosition)).get(childPosition) != null) {
                getViewModel().showDetailDialog(dataMap.get(groupTitles.get(groupPosition)).get(childPosition));
            }
        }
    }

    @OnClick(R.id.confirmBtn)
    public void onClick() {
        // Passes the current card number and location text to the view model.
        getViewModel().starttransport(orderOilNum.getEdit1Text(), orderBuyOilLocation.getEdit1Text());
    }

    /**
     * Maps each UriBean to its URL in order; an empty list gives an empty result.
     */
    public List<String> getList(List<UploadItemBean.UriBean> title) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            list.add(title.get(i).getUrl());
        }
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the return from the gallery picker. The loading view shown in onItemClick is
        // cleared, and the flag is reset before the asynchronous read, so a later resume reloads
        // normally.
        if (awaitingPictureResult) {
            dissmissLoadingView();
            awaitingPictureResult = false;
            DataCache.getSerializable("img_grid_picker_result_path", new DataCache.Callback<ImgSelectResult>() {
                @Override
                public void getResult(ImgSelectResult result) {
                    Log.d("test=" + ((result != null) ? result.toString() : ""));
                    if (result != null) {
                        // Only items tagged 1 or 2 upload, and a pick with an empty result uploads
                        // nothing. childPosition is passed along with the tag.
                        if (dataMap.get(groupTitles.get(groupPosition)).get(childPosition).getTag() == 1) {
                            if (!TextUtils.isEmpty(result.result)) {
                                getViewModel().uploadReceipt(result.result, 1, childPosition);
                            }
                        } else if (dataMap.get(groupTitles.get(groupPosition)).get(childPosition).getTag() == 2) {
                            if (!TextUtils.isEmpty(result.result)) {
                                getViewModel().uploadReceipt(result.result, 2, childPosition);
                            }
                        }
                    }
                }
            });// 调用获取刚刚拍照成功的图片路径
        } else {
            // Every other resume, the first included, reloads through getdriverlastup.
            getViewModel().getdriverlastup();
        }
    }

    @Override
    public void onIvDefaultClick(View view, int tag_unique) {
        // The oil-card photo needs both text fields filled first, because its upload in
        // onActivityResult sends them.
        if (tag_unique == 9) {
            if (TextUtils.isEmpty(orderOilNum.getEdit1Text())) {
                ToastUtils.showCustomMessage("请先输入油卡卡号");
                return;
            }
            if (TextUtils.isEmpty(orderBuyOilLocation.getEdit1Text())) {
                ToastUtils.showCustomMessage("请先输入开卡点");
                return;
            }
        }
        // -1 marks the oil card as the target when the popup result returns.
        this.groupPosition = -1;
        initStatusBar();
    }

    @Override
    public void onIvDetailClick(View view, int tag_unique) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("reupload", true);
        // Shows the first oil-card upload entry, and good_id comes from the first good in the view
        // model's list.
        bundle.putSerializable("PHOTO_LIST", (Serializable) getList(getViewModel().uploadInfoBean.getOilcard().get(0).getUri()));
        bundle.putSerializable("photo_bean", (Serializable) getViewModel().uploadInfoBean.getOilcard().get(0).getUri());
        bundle.putInt("position", 0);
        bundle.putString("order_id", getViewModel().orderId);
        bundle.putString("good_id", getViewModel().goodList.get(0).getGoods_id());
        bundle.putInt("photo_tag", tag_unique);
        readyGo(ShowBigPhotoActivity.class, bundle);
    }

    public void showOilPhoto(List<UploadItemBean> uploadinfo) {
        // Only the first item's first URI is used. The number and location are overwritten only
        // when a card number is present; otherwise the text already in the fields is kept.
        if (uploadinfo != null && uploadinfo.size() > 0) {
            photoOilView.hideDefaultImage();
            photoOilView.setIvPto(uploadinfo.get(0).getUri().get(0).getUrl());
            if (!TextUtils.isEmpty(uploadinfo.get(0).getUri().get(0).getOilcard_no())) {
                orderOilNum.setEdit1Text(uploadinfo.get(0).getUri().get(0).getOilcard_no());
                orderBuyOilLocation.setEdit1Text(uploadinfo.get(0).getUri().get(0).getOilcard_info());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//UI主线程事件
    public void onABEventMain(ABEvent abEvent) {
        // Event 10018 triggers the same reload as an ordinary resume.
        if (abEvent.whatEquals(10018)) {
            getViewModel().getdriverlastup();
        }
    }
}
