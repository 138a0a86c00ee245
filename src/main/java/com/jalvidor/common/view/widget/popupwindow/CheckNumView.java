/*
 * Builds one scrolling column of a number picker from a Wheel's texts, using a WheelScrollView
 * four items tall centered in a full-size inner layout. When scrolling stops, the offset is
 * snapped to the nearest whole item and that item's index is recolored as the focus. getNumber
 * maps the focus index back to texts. focusPosition is the state shared by the scroll listener,
 * setFocusText and getNumber.
 */
package com.jalvidor.common.view.widget.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;

public class CheckNumView extends RelativeLayout{
	public CheckNumView(Context context) {
		super(context);
	}

	String[] texts;
	WheelScrollView wheelScrollView;
	/**
	 * Last snapped offset, starting at a value unlike a normal scroll offset so that the first
	 * stop is handled.
	 */
	private int lastStopPosition=-1000;
	/**
	 * Index into wheelScrollView.textViews, one ahead of the matching texts index.
	 */
	private int focusPosition=1;
	@SuppressLint("NewApi") 
	public CheckNumView(Context context, Wheel wheel) {
		super(context);
		this.texts=wheel.getTexts();
		RelativeLayout relativeLayout=new RelativeLayout(context);
		LayoutParams relativeLayoutParams=new LayoutParams(-1, -1);
		relativeLayout.setGravity(Gravity.CENTER);
		wheelScrollView=new WheelScrollView(context, texts);
		wheelScrollView.setVerticalScrollBarEnabled(false);
		wheelScrollView.setHorizontalScrollBarEnabled(false);
		wheelScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
		LayoutParams wheelScrollViewParams=new LayoutParams(-1,-1);
		wheelScrollViewParams.height=WheelView.itemHeight*4;
		wheelScrollViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
		wheelScrollView.post(new Runnable() {// 视图加载完毕时再执行跳转指定条目的函数
			@Override
			public void run() {
				wheelScrollView.scrollTo(0, 0*WheelView.itemHeight);// 视图加载完毕后滚动到对应条目
			}
		});
		// Marks the first item as focused before any scroll; focusPosition is already 1, so that
		// item is greyed and then set dark again.
		setFocusText(1);
		wheelScrollView.setOnScrollStopListener(new WheelScrollView.OnScrollStopListener() {
			@Override
			public void onStop(int yPosition) {
				if (yPosition != lastStopPosition){
					// Rounds to the nearest item: with itemHeight 100, a stop at 160 has remainder
					// 60 and moves on to 200, while a stop at 140 has remainder 40 and falls back
					// to 100.
					if(yPosition%WheelView.itemHeight >= WheelView.itemHeight/2){
						//向上滚动
						yPosition +=(WheelView.itemHeight -yPosition%WheelView.itemHeight);
						wheelScrollView.scrollTo(0, yPosition);
				
					}else{
						//向下滚动
						yPosition-=yPosition%WheelView.itemHeight;
						wheelScrollView.scrollTo(0, yPosition);
					
					}
					// An offset of 200 gives focus index 3, which getNumber reads as texts[2].
					setFocusText(yPosition/WheelView.itemHeight+1);
				}
				// Stored after snapping, so a later stop reported at the same snapped offset is
				// skipped.
				lastStopPosition = yPosition;
			}
		});
		relativeLayout.addView(wheelScrollView, wheelScrollViewParams);
		addView(relativeLayout, relativeLayoutParams);
	}
	
	private void setFocusText(int i) {
		if(focusPosition>=0){
			wheelScrollView.textViews[focusPosition].setTextColor(Color.parseColor("#666666"));
		}
		wheelScrollView.textViews[i].setTextColor(Color.parseColor("#010101"));
		focusPosition=i;
	}
	public String getNumber(){
		// Subtracts one because focus indices are shifted by one against texts.
		return texts[focusPosition-1];
	}

}
