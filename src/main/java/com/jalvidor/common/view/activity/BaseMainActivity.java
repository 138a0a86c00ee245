/*
 * Base home screen that binds the main layout, routes tab events to abstract handlers and leaves
 * most hooks empty for subclasses. initView runs title setup, view binding and tab wiring in that
 * order, starts loading city data on a thread pool, and acts on a push payload passed in the
 * launch intent. The current and previous tab indices live in shared preferences between
 * switchFragment calls and are removed in onDestroy. onActivityResult turns a chosen city into a
 * cached SelectedAreaModel and forwards login results to a subclass hook.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.SPUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.PushBean;
import com.jalvidor.common.bean.SelectedAreaModel;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.PushUtil;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.common.view.widget.commontablayout.CommonTabLayout;
import com.jalvidor.common.view.widget.commontablayout.OnTabSelectListener;
import com.jalvidor.common.viewmodel.BaseMainVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

/**
 * 主页布局
 */
public abstract class BaseMainActivity<T extends BaseMainVM<BaseMainActivity>> extends BaseActivity<BaseMainActivity, T> implements IView {

	protected int commitStatus;
	public CommonTabLayout commonTabLayout;
	protected RelativeLayout bottomLayout;
	protected RelativeLayout id_toolbar;
	protected FrameLayout flMainContent;
	protected FragmentManager fm;
	protected View lineBottom;
	/**
	 * Time of the last back-to-exit prompt; it is 0 until the first prompt, and appExit compares
	 * against it.
	 */
	protected long exitTime = 0;
	protected DrawerLayout drawer_layout;// 主布局
	protected RelativeLayout rl_root;
	protected StateButton tv_publishPrice;// 发布报价
	/**
	 * Set to 1 when the push URL contains the goods-list URL string; otherwise it stays 0.
	 */
	protected int positions = 0;

	public RelativeLayout getBottomLayout() {
		return bottomLayout;
	}


	@Override
	protected int tellMeLayout() {
		return R.layout.activity_main;
	}

	@Override
	protected void initView(Bundle bundle) {
		super.initView(bundle);
		iniTitle();
		// Must run before tabSelectListener and the drawer lock below, because it assigns
		// commonTabLayout and drawer_layout, which they dereference.
		initStatusBar();
		tabSelectListener();
		fm = getSupportFragmentManager();
		// City and province data is loaded off the main thread, and nothing in initView waits for
		// it.
		ThreadPoolClient.getInstance().excute(new Runnable() {
			@Override
			public void run() {
				ObtainAddress.getCitys();
				ObtainAddress.getProvinceAndCity();
			}
		});

		// A push payload in the intent picks the start target. A goods-list URL only records tab 1
		// in positions, and any other non-empty URL is converted by PushUtil.getUri and opened
		// through ARouter.
		PushBean mPushBean = (PushBean) getIntent().getSerializableExtra("push_bean");
		Log.i("ww==", mPushBean + "");
		if (mPushBean != null && !TextUtils.isEmpty(mPushBean.getUrl())) {
			Uri uri = Uri.parse(PushUtil.getUri(mPushBean.getUrl()));
			if (mPushBean.getUrl().contains(getResources().getString(R.string.url_goodlist))) {
				positions = 1;
				Log.i("ww==", "goodlist" + PushUtil.getUri(mPushBean.getUrl()));
			} else {
				Log.i("ww==", uri + "");
				ARouter.getInstance().
						build(uri).
						navigation(context);
			}
		}
		// Locks the drawer closed so it cannot be swiped open.
		drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);// 禁止侧滑
	}

	private void initStatusBar() {
		flMainContent = ((FrameLayout) findViewById(R.id.fl_main_content));
		bottomLayout = ((RelativeLayout) findViewById(R.id.bottom_layout));
		commonTabLayout = ((CommonTabLayout) findViewById(R.id.tab_layout));
		id_toolbar = (RelativeLayout) findViewById(R.id.main_title);
		lineBottom = findViewById(R.id.line_bottom);
		rl_root = (RelativeLayout) findViewById(R.id.rl_root);
		tv_publishPrice = (StateButton) findViewById(R.id.tv_publishPrice);
		drawer_layout = ((DrawerLayout) findViewById(R.id.drawer_layout));
	}

	public void initNavigation() {
	}

	public void tabSelectListener() {
		commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				setOnTabSelect(position);
			}

			@Override
			public void onTabReselect(int position) {
				setOnTabReselect(position);
			}
		});
	}

	/**
	 * Example: with FRAGMENTPAGE at 2, switchFragment(0) stores PREVIOUSFRAGMENTPAGE 2 and
	 * FRAGMENTPAGE 0, then selects tab 0. With no stored page, the previous value saved is 0.
	 */
	protected void switchFragment(int type) {
		//         把当前的值保存到 PreviousFragmentPage存起来
		SPUtils.put("PREVIOUSFRAGMENTPAGE", SPUtils.get("FRAGMENTPAGE", 0));

		SPUtils.put("FRAGMENTPAGE", type);

		commonTabLayout.setCurrentTab(type);
	}

	protected abstract void setOnTabSelect(int position);

	protected abstract void setOnTabReselect(int position);

	public void iniTitle() {
	}

	public CommonTabLayout getCommonTabLayout() {
		return commonTabLayout;
	}

	/**
	 * 显示红点
	 */
	public void showDot(int postion) {
		commonTabLayout.showDot(postion);
	}

	/**
	 * 隐藏红点
	 */
	public void hideDot(int postion) {
		// Clears the dot through the tab layout's hideMsg call.
		commonTabLayout.hideMsg(postion);
	}


	@Override
	protected void getBundleExtras(@NonNull Bundle bundle) {

	}

	@Override
	protected View getStatusTargetView() {
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the dot on every resume; the base showReadDot does nothing.
		showReadDot();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// 红点
	protected void showReadDot() {
	}


	public void setTitle() {
	}


	/**
	 * 退出应用
	 */
	public boolean appExit() {
		// Two presses within 2000 ms exit. Example: a press at time t shows the toast, records t
		// and returns false. A press at t+1500 calls AppExit and returns true, while one at t+2500
		// shows the toast again. Because exitTime starts at 0, the first press always shows the
		// toast.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
			return false;
		} else {
			ActivityManager.getAppManager().AppExit(context);
			return true;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the stored tab indices and the UNREAD value so this session's values are not read
		// by the next one.
		SPUtils.remove("FRAGMENTPAGE");
		SPUtils.remove("PREVIOUSFRAGMENTPAGE");
		SPUtils.remove("UNREAD");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 1001 is handled as a city choice, and a null intent
		// is ignored.
		if ((resultCode == RESULT_OK) && (requestCode == 1001)) {
			if (data == null) {
				return;
			}
			// The city comes from the GCityChoiceActivity extra. Its fields are copied into a
			// SelectedAreaModel and cached under selectedmodel, then NetCommon updates its header
			// address info before the subclass receives the area name.
			CityBean cb = (CityBean) data
					.getSerializableExtra("GCityChoiceActivity");
			Log.d("zheng", "" + cb.toString());
			SelectedAreaModel sam = new SelectedAreaModel();
			sam.city = cb.getAreaName();
			sam.areaCode = cb.getAreaCode();
			sam.latitude = cb.getLatitude();
			sam.longitude = cb.getLongitude();

			DataCache.putSerializableDirect(
					"selectedmodel", sam);
			NetCommon.NetInstance.setHeadAddressInfo();
			setOnCityResult(cb.getAreaName());
		}

		// Checked separately from the city branch and for any result code, so setLoginResult also
		// receives cancelled results.
		if (requestCode == REQUEST_LOGIN) {
			setLoginResult(resultCode);
		}
	}

	protected void setOnCityResult(String area) {
	}

	protected void setLoginResult(int resultCode) {
	}

	public void setCityContent(String cityContent) {
	}

	/**
	 * 设置是否有新消息
	 */
	public void setHaveMessage(boolean message) {
	}

	// 请求登录
	public final static int REQUEST_LOGIN = 0x02;

	/**
	 * Static, so one value is shared by all instances of every subclass.
	 */
	public static int clickPosition;
}
