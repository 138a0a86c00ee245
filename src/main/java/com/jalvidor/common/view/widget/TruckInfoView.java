/*
 * A filter header that shows a title with an arrow and opens a truck-type popup list under an
 * anchor view. The constructor inflates the title row, then applies styled attributes for the
 * title, the colors and the text size. showPopu switches to the up arrow and the selected color.
 * On its first call it builds a CustomTruckPop from the unit, data and anchor set beforehand;
 * later calls reuse that popup. Dismissing restores the down arrow and the unselected color and
 * notifies the dismiss listener. Picking an item dismisses the popup and passes the item's string
 * to the item listener.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型筛选视图
 */
public class TruckInfoView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private TextView titleView;
    private String title;
    private int selectedColor;
    private int unselectedColor;
    private float textSize;
    private CustomTruckPop popup;
    private Drawable arrowDrawable;
    private List<String> data=new ArrayList<>();
    private View anchorView;
    private String unit;
    private TruckInfoView.OnTruckInfoViewItemClickListener itemClickListener;
    private TruckInfoView.OnTruckViewDismissListener dismissListener;

    public TruckInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initView has to run first, because applyAttributes styles the titleView that initView
        // creates.
        initView();
        applyAttributes(attrs);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_title, null, false);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        // Clicks anywhere on the view reach onClick, whose body is empty, so callers open the list
        // through showPopu.
        this.setOnClickListener(this);
        addView(view);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.FilterView, 0, 0);
        title = types.getString(R.styleable.FilterView_title);
        // Missing attributes fall back to colors C1 and C3 and to dimension Z5 from resources.
        selectedColor = types.getColor(R.styleable.FilterView_selected_color, context.getResources().getColor(R.color.C1));
        unselectedColor = types.getColor(R.styleable.FilterView_unselected_color, context.getResources().getColor(R.color.C3));
        textSize = types.getDimension(R.styleable.FilterView_tv_size, context.getResources().getDimension(R.dimen.Z5));
        // getDimension returns pixels, so the size is applied in px units rather than being scaled
        // again as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTextColor(unselectedColor);
        // When the title attribute is absent or empty, a fixed default text is shown instead.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }else {
            titleView.setText("不限");
        }
    }

    public void setUnit(String unit){
        this.unit=unit;
    }

    @Override
    public void onClick(View v) {

    }

    public void setTitle(String titles) {
        titleView.setText(titles);
    }

    public interface OnTruckInfoViewItemClickListener {
        void onTruckInfoViewClick(String truckInfo);
    }
    public interface  OnTruckViewDismissListener{
         public void onTruckViewDismiss(DialogInterface dialogInterface);
    }

    public void setData(List<String> data) {
        // Only the reference is stored; it is read once, when showPopu first builds the popup.
        this.data = data;
    }

    public void setAnchorView(View anchorView){
        this.anchorView=anchorView;
    }

    public void showPopu(){
        setDrawable(true);
        titleView.setCompoundDrawables(null, null, arrowDrawable, null);
        titleView.setTextColor(selectedColor);
        // The popup is built only once, and unit, data and anchor are read only here, so later
        // setter calls do not reach an existing popup.
        if (popup==null){
            popup=new CustomTruckPop(context,unit);
            popup.setUnit(unit);
            popup.setData(data);
            // The chain centers the popup under the anchor with no offset and no background dim,
            // then shows it at once.
            popup.alignCenter(true).anchorView(anchorView).gravity(Gravity.BOTTOM).offset(0,0).dimEnabled(false).show();
            popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Reverses the arrow and color change made at the top of showPopu.
                    setDrawable(false);
                    titleView.setCompoundDrawables(null, null, arrowDrawable, null);
                    titleView.setTextColor(unselectedColor);
                    if (dismissListener!=null){
                        dismissListener.onTruckViewDismiss(dialog);
                    }
                }
            });
            popup.setOnCustomPopItemClickListener(new CustomTruckPop.OnCustomPopItemClickListener() {
                @Override
                public void onCustomPopItemClick(String carInfo, int position) {
                    Log.d("TruckInfoView", "truckInfo=" + carInfo);
                    // Dismissing also fires the dismiss listener set above, which resets the arrow
                    // and the color.
                    popup.dismiss();
                    if (itemClickListener!=null){
                        itemClickListener.onTruckInfoViewClick(carInfo);
                    }
                }
            });
        }else {
            popup.show();
        }
    }

    private void setDrawable(boolean isUp){
        if (isUp)
            arrowDrawable = getResources().getDrawable(R.mipmap.goods_up);
        else
            arrowDrawable = getResources().getDrawable(R.mipmap.goods_down);
        // setCompoundDrawables draws with the drawable's existing bounds, so without this line the
        // arrow would have empty bounds and not appear.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
    }

    public void setTruckInfoViewItemClickListener(TruckInfoView.OnTruckInfoViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnTruckViewDismissListener(TruckInfoView.OnTruckViewDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


}
