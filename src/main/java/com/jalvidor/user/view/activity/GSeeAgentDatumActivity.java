/*
 * Shows an agent's identity, card, company and permit photos from URLs passed in the launch
 * Bundle, and opens a full-screen viewer when one is tapped. getBundleExtras copies the seven URLs
 * into fields. initView then loads each non-empty URL into its thumbnail, and onClick wraps the
 * tapped image's URL in a one-item list for ShowBigPhotoActivity. The ImageView fields are filled
 * when onCreate calls ButterKnife.bind, and the URL fields must be set before initView or onClick
 * reads them.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GSeeAgentDatumVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GSeeAgentDatumActivity extends BaseActivity<GSeeAgentDatumActivity, GSeeAgentDatumVM> implements IView {

    /**
     * Bundle keys under which a caller passes each photo URL; an empty string value marks a photo
     * as absent, so its thumbnail is not loaded and tapping it does nothing.
     */
    public final static String IDCARD_URL = "idcard_Url";
    public final static String IDCARDROLL_URL = "idcardRoll_Url";
    public final static String IDCARD_INHAND_URL = "idcard_Inhand_Url";
    public final static String CARD_URL = "card_Url";
    /**
     * This key feeds ivRoadPermit and BUSINESS_IMG_URL feeds ivBusinessLicense; the other keys
     * match their views by name.
     */
    public final static String TRANSPORT_IMG_URL = "transport_Img_Url";
    public final static String BUSINESS_IMG_URL = "business_Img_Url";
    public final static String COMPANY_URL = "company_Url";
    @Bind(R.id.ivRoadPermit)
    ImageView ivRoadPermit;
    @Bind(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @Bind(R.id.ivIdCard)
    ImageView ivIdCard;
    @Bind(R.id.ivIdCardRoll)
    ImageView ivIdCardRoll;
    @Bind(R.id.ivIdCardInHand)
    ImageView ivIdCardInHand;
    @Bind(R.id.ivCard)
    ImageView ivCard;
    @Bind(R.id.ivCompany)
    ImageView ivCompany;
    /**
     * Raw URLs from the Bundle; initView and onClick each compare them with the empty string
     * before using them.
     */
    String idCardUrl;
    String idCardRollUrl;
    String idCardInHandUrl;
    String cardUrl;
    String transportImgUrl;
    String businessImgUrl;
    String companyUrl = " ";
    /**
     * One list per photo, each holding at most one URL: onClick adds the URL only while the list
     * is empty, then hands the whole list to the viewer.
     */
    private List<String> roadPermitList = new ArrayList<>();
    private List<String> businessLicenseList = new ArrayList<>();
    private List<String> idCardList = new ArrayList<>();
    private List<String> idCardRollList = new ArrayList<>();
    private List<String> idCardInHandList = new ArrayList<>();
    private List<String> cardList = new ArrayList<>();
    private List<String> companyList = new ArrayList<>();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gseeagentdatum;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Each field takes the string stored under its key with no trimming or checking here, so
        // the empty-string tests later are the only filter.
        idCardUrl = extras.getString(IDCARD_URL);
        idCardRollUrl = extras.getString(IDCARDROLL_URL);
        idCardInHandUrl = extras.getString(IDCARD_INHAND_URL);
        cardUrl = extras.getString(CARD_URL);
        transportImgUrl = extras.getString(TRANSPORT_IMG_URL);
        businessImgUrl = extras.getString(BUSINESS_IMG_URL);
        companyUrl = extras.getString(COMPANY_URL);
    }

    @Override
    public Class<GSeeAgentDatumVM> getViewModelClass() {
        return GSeeAgentDatumVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("查看资料");
        // An empty URL skips loading and leaves the view as the layout draws it; every image
        // passes 0 for the last two arguments.
        if (!idCardUrl.equals("")) {
            NetCommon.imageLoader(this, idCardUrl, ivIdCard, 0, 0);
        }
        if (!idCardRollUrl.equals("")) {
            NetCommon.imageLoader(this, idCardRollUrl, ivIdCardRoll, 0, 0);
        }
        if (!idCardInHandUrl.equals("")) {
            NetCommon.imageLoader(this, idCardInHandUrl, ivIdCardInHand, 0, 0);
        }
        if (!cardUrl.equals("")) {
            NetCommon.imageLoader(this, cardUrl, ivCard, 0, 0);
        }
        if (!businessImgUrl.equals("")) {
            NetCommon.imageLoader(this, businessImgUrl, ivBusinessLicense, 0, 0);
        }
        // The road permit view is filled from transportImgUrl, the same pairing onClick uses.
        if (!transportImgUrl.equals("")) {
            NetCommon.imageLoader(this, transportImgUrl, ivRoadPermit, 0, 0);
        }
        if (!companyUrl.equals("")) {
            NetCommon.imageLoader(this, companyUrl, ivCompany, 0, 0);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and attaches the seven click handlers that lead to
        // onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivRoadPermit, R.id.ivBusinessLicense, R.id.ivIdCard, R.id.ivIdCardRoll, R.id.ivIdCardInHand, R.id.ivCard, R.id.ivCompany})
    public void onClick(View v) {
        // A new Bundle is made for each tap; it is filled and sent only when the tapped photo has
        // a URL.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivIdCard:
                if (!idCardUrl.equals("")) {
                    // Example: the first tap on ivIdCard adds idCardUrl, giving [idCardUrl]; a
                    // second tap sees size 1 and adds nothing, so the viewer still gets one entry
                    // and position 0 stays valid.
                    if (idCardList.size() < 1) {
                        idCardList.add(idCardUrl);
                    }
                    // The ArrayList is cast to Serializable so it can go in the Bundle under
                    // PHOTO_LIST; position 0 selects its only entry.
                    bundle.putSerializable("PHOTO_LIST", (Serializable) idCardList);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
                break;
            case R.id.ivIdCardRoll:
                if (!idCardRollUrl.equals("")) {
                    if (idCardRollList.size() < 1) {
                        idCardRollList.add(idCardRollUrl);
                    }
                    bundle.putSerializable("PHOTO_LIST", (Serializable) idCardRollList);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
                break;
            case R.id.ivIdCardInHand:
                if (!idCardInHandUrl.equals("")) {
                    if (idCardInHandList.size() < 1) {
                        idCardInHandList.add(idCardInHandUrl);
                    }
                    bundle.putSerializable("PHOTO_LIST", (Serializable) idCardInHandList);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
                break;
            case R.id.ivCard:
                if (!cardUrl.equals("")) {
                    if (cardList.size() < 1) {
                        cardList.add(cardUrl);
                    }
                    bundle.putSerializable("PHOTO_LIST", (Serializable) cardList);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
                break;
            case R.id.ivBusinessLicense:
                if (!businessImgUrl.equals("")) {
                    if (businessLicenseList.size() < 1) {
                        businessLicenseList.add(businessImgUrl);
                    }
                    bundle.putSerializable("PHOTO_LIST", (Serializable) businessLicenseList);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
                break;
            // The road permit tap reads transportImgUrl, matching how initView loaded this view.
            case R.id.ivRoadPermit:
                if (!transportImgUrl.equals("")) {
                    if (roadPermitList.size() < 1) {
                        roadPermitList.add(transportImgUrl);
                    }
                    bundle.putSerializable("PHOTO_LIST", (Serializable) roadPermitList);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
                break;
            // Same pattern for the company photo: a tap with an empty URL sends nothing and opens
            // no screen.
            case R.id.ivCompany:
                if (!companyUrl.equals("")) {
                    if (companyList.size() < 1) {
                        companyList.add(companyUrl);
                    }
                    bundle.putSerializable("PHOTO_LIST", (Serializable) companyList);
                    bundle.putInt("position", 0);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
                break;
        }
    }
}
