/*
 * Lays out several CheckNumView columns side by side, one per Wheel, under a highlight image, and
 * reads back each column's current text. setWheels must run before getResult, because the column
 * array is only created there. itemHeight is shared with CheckNumView, so the window height and
 * the highlight position both follow that one value.
 */
package com.jalvidor.common.view.widget.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvidor.common.R;

public class WheelView extends RelativeLayout{
	/**
	 * Pixel height of one item, which CheckNumView also uses for its scroll snapping and its
	 * height.
	 */
	static int itemHeight=100;
	Context context;
	private CheckNumView[] wheels;
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	public String[] getResult(){
		String[] strings=new String[wheels.length];
		// Results keep the order of the Wheel array given to setWheels.
		for (int i = 0; i < wheels.length; i++) {
			strings[i]=wheels[i].getNumber();
		}
		return strings;
	}
	@SuppressLint("NewApi") 
	public void setWheels(Wheel[] wheels){
		this.wheels=new CheckNumView[wheels.length];
		ImageView foregroundImage = new ImageView(context);
		foregroundImage.setBackgroundResource(R.mipmap.test01);
		LayoutParams foregroundImageParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);;
		foregroundImageParams.height=itemHeight;
		// A top margin and a height of one item each place the image over the middle row of the
		// three-row window.
		foregroundImageParams.setMargins(0, itemHeight, 0, 0);
		foregroundImage.setLayoutParams(foregroundImageParams);
		
		addView(foregroundImage);
		LinearLayout linearLayout=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayoutLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Three items tall, so with itemHeight 100 the columns get a 300-pixel window.
		linearLayoutLayoutParams.height=itemHeight*3;
		linearLayout.setGravity(RelativeLayout.CENTER_HORIZONTAL);
		linearLayout.setLayoutParams(linearLayoutLayoutParams);
		int index=0;
		for(Wheel wheel:wheels){
			
			// Width 0 with weight 1 gives every column an equal share of the row.
			LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
			this.wheels[index]=new CheckNumView(context, wheel);
			linearLayout.addView(this.wheels[index],wheelParams);
			index++;
		}
		addView(linearLayout);
		
	}
}
