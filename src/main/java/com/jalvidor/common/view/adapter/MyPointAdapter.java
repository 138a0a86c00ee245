/*
 * Binds MyPointBean records into item_my_point rows of a RecyclerView, showing a text, a
 * yyyy-MM-dd HH:mm timestamp and a signed points amount. The type field picks the sign and color:
 * 0 gives a minus sign and color C03, and 1 gives a plus sign and color C02.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.MyPointBean;
import com.jalvidor.common.utils.DateUtils;

public class MyPointAdapter extends RecyclerViewAdapter<MyPointBean> {

    public MyPointAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_point);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, MyPointBean bean) {

        helper.setText(R.id.tvContent,bean.getContent()); //文案
        helper.setText(R.id.tvTime, DateUtils.timedate(bean.getCreate_time() + "","yyyy-MM-dd HH:mm"));  //时间
        // Example: bonus_points 50 shows as -50 with type 0 and as +50 with type 1. Any other type
        // sets neither the text nor the color of tvPoints.
        if (bean.getType()==0) { //支出
            helper.setText(R.id.tvPoints, "-" + bean.getBonus_points()); //积分
            helper.setTextColor(R.id.tvPoints, R.color.C03);
        }else if(bean.getType()==1) { //收入
            helper.setText(R.id.tvPoints, "+" + bean.getBonus_points()); //积分
            helper.setTextColor(R.id.tvPoints, R.color.C02);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

}
