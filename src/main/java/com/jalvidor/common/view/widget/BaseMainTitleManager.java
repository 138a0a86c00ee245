/*
 * Runs the title bar shared by the main screens, where each subclass chooses what to show for each
 * state. `initTitle` must run first: it looks up the toolbar, buttons and divider in the activity
 * and makes this object the click handler for the left and right buttons. `setTitle` stores the
 * state, hides and clears every title element, then calls the `setMainTitle` hook and sets the
 * status bar mode. `setTitleBg` and `setTitleColor` only change the bar while `currentState` is 0.
 * `setCity` posts the city text through `runOnUiThread`, so it can be called from any thread.
 */
package com.jalvidor.common.view.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.NetWorkUtils;
import com.jalvidor.common.R;
import com.jalvidor.common.view.widget.statusbar.StatusBarFontHelper;

/**
 * 基础的主界面的标题组件，其他的主界面布局需要继承该类
 */
public abstract class BaseMainTitleManager implements View.OnClickListener {
	protected RelativeLayout toolbar;
	protected RelativeLayout bottom_layout;
	protected TextView btn_left,btn_center,btn_right,btn_rightAdd;
	protected View line_bottom;

	protected Drawable drawable_2 ;

	private int statusBarMode;
	protected int mineColor;
	protected int titleTVColor;
	protected boolean haveMessage;
	/**
	 * Receives the alpha passed to `setTitleBg` when `currentState` is not 0. It starts fully
	 * opaque.
	 */
	protected int mineAlpha = 255;

	protected RelativeLayout.LayoutParams lp;
	/**
	 * Written by `setTitle` before the subclass hook runs. Only the value 0 lets `setTitleBg` and
	 * `setTitleColor` touch the views.
	 */
	protected int currentState;
	/**
	 * These hold the last values applied in state 0, so `setTitleOne` can apply them again after
	 * `setTitle` has reset the bar.
	 */
	protected int alpha,color_2;
	protected Activity activity;
	protected Context context;
	protected String city; //定位的城市

	/**
	 * 初始化标题
	 * @param activity
	 */
	public void initTitle(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;

		line_bottom = (View)activity.findViewById(R.id.line_bottom);
		toolbar = (RelativeLayout) activity.findViewById(R.id.main_title);
		bottom_layout = (RelativeLayout) activity.findViewById(R.id.bottom_layout);
		btn_left = (TextView) activity.findViewById(R.id.btn_back);
		btn_center = (TextView) activity.findViewById(R.id.tv_title);
		btn_right = (TextView) activity.findViewById(R.id.tv_menu);
		btn_rightAdd = (TextView) activity.findViewById(R.id.tv_menuAdd);

		btn_left.setOnClickListener(this);
		btn_right.setOnClickListener(this);

	}

	/**
	 * 设置标题的状态
	 * @param state
	 */
	public void setTitle(int state) {
		currentState = state;
		Log.d("zheng","设置标题");
		// Everything is hidden and emptied, so a subclass's `setMainTitle` only has to show what
		// its state uses. Passing resource id 0 removes the compound drawables.
		toolbar.setVisibility(View.GONE);
		btn_left.setVisibility(View.GONE);
		btn_center.setVisibility(View.GONE);
		btn_right.setVisibility(View.GONE);
		btn_rightAdd.setVisibility(View.GONE);
		line_bottom.setVisibility(View.GONE);
		btn_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		btn_center.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		btn_left.setText("");
		btn_center.setText("");
		btn_right.setText("");
		// New params on each call, so the rules that `setTitleOne` or `refreshMine` add for one
		// state do not carry over to the next.
		lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
		toolbar.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		setMainTitle(state);
		statusBarMode = StatusBarFontHelper.setStatusBarMode(activity,true);
		StatusBarFontHelper.setLightMode(activity, statusBarMode);
	}

	/**
	 * Layout for the city, message and title state: city on the left and a message icon on the
	 * right. The icon depends on `haveMessage`, so `setHaveMessage` must be called before
	 * `setTitle` for it to show.
	 */
	protected void setTitleOne() {
		lp.addRule(RelativeLayout.ALIGN_TOP);
		toolbar.setVisibility(View.VISIBLE);
		btn_left.setVisibility(View.VISIBLE);
		if (!haveMessage) {
			btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.message, 0);
		} else {
			btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.have_message, 0);
		}
		// The no-network message is shown directly, so the stored city is kept for a later call.
		if (!NetWorkUtils.isNetworkAvailable()) {
			setCurrentCity("当前无网络，请检查网络！");
		} else if (TextUtils.isEmpty(city)) {
			btn_left.setText("定位中...");
		} else {
			setCity(city);
		}

		btn_center.setVisibility(View.VISIBLE);
		btn_center.setTextColor(context.getResources().getColor(R.color.bg_white));
		// These apply the stored alpha and `color_2` again. They change nothing unless
		// `currentState` is 0.
		setTitleColor(alpha);
		setTitleBg(alpha,color_2);
	}

	/**
	 * Fixed opaque white title and white settings icon. This needs `setTitle` to have run first,
	 * since `lp` and the toolbar's color background, whose alpha is forced to 255, are created
	 * there.
	 */
	public void refreshMine(){
		lp.addRule(RelativeLayout.ALIGN_TOP);
		toolbar.setVisibility(View.VISIBLE);
		btn_center.setVisibility(View.VISIBLE);
		btn_center.setTextColor(Color.argb(255, 255, 255,255));
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.setting_white, 0);
		toolbar.getBackground().setAlpha(255);
	};
	/**
	 * 设置每个主界面的不同的标题显示设置
	 * @param state
	 */
	public void setMainTitle(int state){

	};



	/**
	 * 设置沉浸式
	 */
	protected void setStatus(){
		//透明状态栏
		if (Build.VERSION.SDK_INT >= 19) {
			// The translucent flag is only set on API 19 and above. The tint manager is then given
			// a transparent color.
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.transparent);
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on){
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if(on){
			winParams.flags |= bits;
		}else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * 异步设置定位的城市
	 * @param city
	 */
	public void setCity(final String city) {
		// The field is stored even when empty. Only a non-empty city is posted for display.
		this.city = city;
		if(!TextUtils.isEmpty(this.city)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setCurrentCity(city);
				}
			});
		}
	}

	/**
	 * 设置定位的城市
	 * @param city
	 */
	protected void setCurrentCity(String city){
		if(!TextUtils.isEmpty(city)){
			if(!context.getResources().getString(R.string.error_location).equals(city)){
				btn_left.setText(city.split("市")[0]);
			}else{
				btn_left.setText(city);
			}
			drawable_2 = context.getResources().getDrawable(R.mipmap.city_down);
			// `setCompoundDrawables` needs explicit bounds, so the arrow is sized to its minimum
			// width and height.
			drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
			btn_left.setCompoundDrawables(null, null, drawable_2, null);
			btn_left.setBackgroundResource(R.drawable.bg_solid_location_corners10);
		}
	}

	/**
	 * 设置标题的背景颜色
	 */
	public void setTitleBg(int alpha,int color_2){
		if(currentState == 0) {
			this.alpha = alpha;
			this.color_2 = color_2;
			toolbar.setBackgroundColor(this.color_2);
			toolbar.getBackground().setAlpha(this.alpha);
		}else{
			mineAlpha = alpha;
		}
	}


	/**
	 * 设置标题的颜色
	 */
	public void setTitleColor(int alpha){
		if(currentState == 0) {
			this.alpha = alpha;
			btn_center.setTextColor(Color.argb(this.alpha, 255, 255,255));
		}else if(currentState == 2){
		}
	}


	/**
	 * Only stores the flag. The icon changes the next time `setTitleOne` runs.
	 */
	public void setHaveMessage(boolean haveMessage) {
		this.haveMessage = haveMessage;
	}

	
	protected void startActivity(Class target) {
		Intent newIntent = new Intent(context, target);
		context.startActivity(newIntent);
	}

	/**
	 * Does nothing by default. Subclasses override it to handle the two buttons that `initTitle`
	 * registers.
	 */
	@Override
	public void onClick(View view) {

	}

}
