/*
 * Shows the user's personal page: avatar, wallet balance, oil amount and a column of entries
 * leading to other screens. Every tap goes through onClick, which checks login first and otherwise
 * opens a screen or the QR-code pop window. refreshView receives profile data and caches the
 * avatar and invite URLs that the pop window is later built from. Data is requested through
 * MainActivity's view model on each resume, and through this fragment's own view model when event
 * 10015 arrives. onActivityResult chains an OK settings result into a login screen, and posts
 * event 10004 when that login returns OK.
 */
package com.jalvidor.user.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DisplayMoneyUtil;
import com.jalvidor.common.view.activity.InvitePriceActivity;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.MyQRCodePopWindow;
import com.jalvidor.common.view.widget.windowdialog.ShareInviteDialog;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.bean.MyInfoBean;
import com.jalvidor.user.view.activity.GInsuranceActivity;
import com.jalvidor.user.view.activity.GLoginMsgActivity;
import com.jalvidor.user.view.activity.GMyInfoActivity;
import com.jalvidor.user.view.activity.GTransactionListActivity;
import com.jalvidor.user.view.activity.GUserManagerActivity;
import com.jalvidor.user.view.activity.GWalletActivity;
import com.jalvidor.user.view.activity.MainActivity;
import com.jalvidor.user.view.activity.ZOilCostActivity;
import com.jalvidor.user.viewmodel.MineVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 我的
 */
public class MineFragment extends BaseFragment<MineFragment, MineVM> implements View.OnClickListener, IView {
    /**
     * Request code compared in onActivityResult; a RESULT_OK reply under this code sends the user
     * to the login screen.
     */
    public static final int MINE_SETTING = 2001;
    @Bind(R.id.ll_parent)
    LinearLayout llParentMineFragment;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_oil_num)
    TextView tvOilCardNum;
    @Bind(R.id.cci_my_detail_info)
    ItemView cciMyDetailInfo;
    @Bind(R.id.cci_user_manager)
    ItemView cciUserManager;
    @Bind(R.id.cci_my_setting)
    ItemView cciMySetting;
    @Bind(R.id.cci_transaction_detail)
    ItemView cci_transaction_detail;//交易详情
    @Bind(R.id.tv_img_edit)
    TextView tvImgEdit;
    @Bind(R.id.cci_insurance)
    ItemView cciInsurance;
    @Bind(R.id.cci_my_qr_code)
    ItemView cci_my_qr_code;
    @Bind(R.id.ll_oilcard)
    LinearLayout ll_oilcard;
    @Bind(R.id.ll_walet)
    LinearLayout ll_walet;
    @Bind(R.id.view_line)
    View view_line;
    private String avatarUrl;//头像地址
    /**
     * Set by refreshView together with avatarUrl; both are read only when the QR pop window is
     * first created.
     */
    private String inviteUrl;
    /**
     * Built on the first QR-code tap and reused afterwards; onBackPressed dismisses it while it is
     * showing.
     */
    private MyQRCodePopWindow qrCodePopWindow;
    private ShareInviteDialog shareInviteDialog;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns on the base class's event flag; onABEventMain is the @Subscribe receiver in this
        // class.
        setIsRegistYDEvent(true);
        // Hides the edit label, the transaction, user-manager, detail-info and setting entries,
        // the divider and the oil-card row on every view creation; nothing in this class shows
        // them again.
        tvImgEdit.setVisibility(View.GONE);
        cci_transaction_detail.setVisibility(View.GONE);
        cciUserManager.setVisibility(View.GONE);
        cciMyDetailInfo.setVisibility(View.GONE);
        cciMySetting.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        ll_oilcard.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as consumed. The first back closes the pop window,
        // and the next one reaches the base behaviour.
        if (qrCodePopWindow != null && qrCodePopWindow.isShowing()) {
            qrCodePopWindow.dismiss();
            return true;
        }
        return super.onBackPressed();
    }

    @OnClick({R.id.iv_icon, R.id.tv_money, R.id.cci_transaction_detail, R.id.tv_money_title, R.id.cci_my_invite_prize,
            R.id.cci_my_detail_info, R.id.cci_user_manager, R.id.cci_my_setting, R.id.cci_insurance, R.id.cci_my_qr_code, R.id.ll_oilcard, R.id.ll_walet})
    @Override
    public void onClick(View v) {
        // Login is checked before the id, so while logged out any bound view clears local data and
        // opens the login screen, whatever was tapped.
        if (!NetCommon.isLogin()) {//未登陆
            MyApplication.logoutClearData();
            readyGo(GLoginMsgActivity.class);
        } else {
            switch (v.getId()) {
                case R.id.iv_icon:
                    readyGo(GMyInfoActivity.class);
                    break;
                // Three ids share the wallet screen: the balance, its title and the wallet row.
                case R.id.tv_money:
                case R.id.tv_money_title:
                case R.id.ll_walet:
                    readyGo(GWalletActivity.class);
                    break;
                case R.id.tv_oil_num:
                    ToastUtils.showCustomMessage("敬请期待");
                    break;
                case R.id.tv_client_num_title:
                    ToastUtils.showCustomMessage("敬请期待");
                    break;
                case R.id.cci_my_qr_code:
                    // The first tap builds the window from the cached avatarUrl and inviteUrl.
                    // Later taps pass only the anchor, so values from a later refreshView are not
                    // handed to the existing window.
                    if (qrCodePopWindow == null) {
                        // TextUtils.isEmpty is true for null as well as an empty string, so a user
                        // without a username is shown by the phone number from the view model's
                        // bean.
                        String name = TextUtils.isEmpty(((MineVM) getViewModel()).user.getUsername()) ?
                                ((MineVM) getViewModel()).bean.getPhone() : ((MineVM) getViewModel()).user.getUsername();
                        qrCodePopWindow = MyQRCodePopWindow.show(getActivity(), llParentMineFragment, avatarUrl,
                                inviteUrl, name);
                    } else {
                        qrCodePopWindow.show(llParentMineFragment);
                    }
                    break;
                case R.id.cci_my_invite_prize:
                    readyGo(InvitePriceActivity.class);
                    break;
                case R.id.cci_my_detail_info:
                    readyGo(GMyInfoActivity.class);
                    break;
                case R.id.cci_user_manager:
                    readyGo(GUserManagerActivity.class);
                    break;
                case R.id.cci_insurance:
                    readyGo(GInsuranceActivity.class);
                    break;
                case R.id.ll_oilcard:
                    readyGo(ZOilCostActivity.class);
                    break;
                case R.id.cci_transaction_detail:
                    readyGo(GTransactionListActivity.class);
                    break;
            }
        }
    }

    /**
     * Casts the host to MainActivity without a check to refresh its title bar, caches both URLs,
     * loads the avatar as a circle with default_icon passed for both fallback images, and formats
     * the two amounts.
     */
    public void refreshView(MyInfoBean bean, String url) {
        ((MainActivity) getActivity()).getMainTitleManager().refreshMine();
        this.avatarUrl = bean.getAvatar();
        this.inviteUrl = url;
        NetCommon.imageCircleLoader(getContext(), bean.getAvatar(), ivIcon, R.mipmap.default_icon, R.mipmap.default_icon);
        // Read as a DecimalFormat pattern, "#,###.00" groups thousands and fixes two decimals:
        // 1234.5 becomes 1,234.50, and 0.5 becomes .50 because no integer digit is required.
        tvMoney.setText(DisplayMoneyUtil.commaNum(bean.getMoney(), "#,###.00"));
        tvOilCardNum.setText(DisplayMoneyUtil.commaNum(bean.getOil(), "#,###.00"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches profile data every time the page resumes. The cast and the call sit in
        // try/catch, so a different host or a null activity only prints a stack trace instead of
        // crashing.
        try {
            // 获取个人页面信息数据
            ((MainActivity) getActivity()).getViewModel().getMyInfoData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public Class<MineVM> getViewModelClass() {
        return MineVM.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens login with request code 2, whose OK result is handled just below, and switches the
        // main activity back to its first fragment.
        if (requestCode == MINE_SETTING && resultCode == Activity.RESULT_OK) {
            readyGoForResult(GLoginMsgActivity.class, 2);
            ((MainActivity) context).switchFragment(0, null);
        }
        // Code 2 is the one passed to readyGoForResult above; a successful login posts event 10004
        // on the event bus.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ABEvent event = new ABEvent();
            event.what = 10004;
            ABEventBusManager.instance.post(event);
        }
    }

    @Override
    protected View getStatusTargetView() {
        // Returns null, so no view is given to the base class as its status target.
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onABEventMain(ABEvent event) {
        // Event 10015 reloads through this fragment's own MineVM, unlike onResume, which goes
        // through MainActivity's view model. ThreadMode.MAIN keeps the call on the UI thread.
        if (event.whatEquals(10015)) {
            getViewModel().getMyInfoData();
        }
    }
}
