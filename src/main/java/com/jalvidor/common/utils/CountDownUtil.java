/*
 * A CountDownTimer that, when built with displayType 10, shows the remaining time in one TextView
 * on each tick and, when time runs out, shows either the price or an ending label depending on
 * whether the price is above a small threshold. Any other display type leaves both views
 * untouched.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.jalvidor.common.R;

public class CountDownUtil extends CountDownTimer {

	private TextView tickView;                    //用于显示时间的TextView
	private Context context;
	private int           displayType;         //表示现在显示的是哪个类型的时间
	private TextView      priceView;          //  表示价格的textView
	private float price;     // 价格
	/**
	 * Keeps no views and leaves displayType at 0, so ticks and the finish change nothing.
	 */
	public CountDownUtil(long millisInFuture , long countDownInterval,TextView tv){
		super(millisInFuture,countDownInterval);
	}

	public CountDownUtil(Context c, int type, long millisInFuture, int countDownInterval, TextView time, TextView price,float priceStr, int displayType){
		super(millisInFuture, countDownInterval);
		this.tickView= time;
		this.priceView = price;
		this.price = priceStr;
		this.context = c;
		this.displayType = displayType;
	}

	/**
	 * 每隔countDownInterval毫秒调用该方法
	 */
	@Override
	public void onTick(long millisUntilFinished){
		// The remaining time is rendered by DateUtils.dateDiffLong, which also overwrites the
		// shared static day, hour, min and sec fields of DateUtils.
		if(displayType==10){
			tickView.setVisibility(View.VISIBLE);
			tickView.setText(DateUtils.dateDiffLong(millisUntilFinished));
		}
	}

	/**
	 * 倒计时结束后调用
	 */
	@Override
	public void onFinish(){
		if (displayType == 10) {
			// The 0.00001 threshold treats a float price of zero, or one that only rounds near
			// zero, as no price; in that case the price view shows the ending label and the tick
			// view is hidden.
			if (price > 0.00001) {
				priceView.setTextColor(context.getResources().getColor(R.color.C02));
				priceView.setText(price + "元");
				tickView.setText("询价结束");
				tickView.setVisibility(View.VISIBLE);
			} else {
				priceView.setTextColor(context.getResources().getColor(R.color.C6));
				priceView.setText("询价结束");
				tickView.setVisibility(View.GONE);
			}
		}
	}



}
