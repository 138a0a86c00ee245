/*
 * Shows withdrawal rules as rows, each with a title and an intro, and keeps exactly one row
 * chosen. The first row is chosen when data arrives, and a tap moves the choice. The choice shows
 * as the enabled state of each row's iv_check image, and getChoiced returns the matching bean
 * because itemViews and rules share indexes.
 */
package com.jalvidor.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.WithDrawRuleBean;

import java.util.ArrayList;
import java.util.List;

public class GwithDrawTypeView extends LinearLayout implements View.OnClickListener{
    List<WithDrawRuleBean> rules;
    /**
     * Null until setDatas runs.
     */
    WithDrawRuleBean choiced;
    List<View> itemViews = new ArrayList<>();
    public GwithDrawTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public WithDrawRuleBean getChoiced() {
        return choiced;
    }

    public GwithDrawTypeView(Context context) {
        this(context,null);
    }

    public GwithDrawTypeView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    /**
     * rules must not be empty: rules.get(0) throws on an empty list after the old rows have
     * already been removed.
     */
    public void setDatas(List<WithDrawRuleBean> rules) {
        // itemViews is cleared here, so after a second call its indexes still match rules.
        removeAllViews();
        itemViews.clear();
        this.rules = rules;
        boolean isFirst = true;
        for (WithDrawRuleBean ruleBean : rules) {
            addItem(ruleBean.getTitle(),ruleBean.getIntro(),isFirst);
            isFirst = false;
        }
        choiced = rules.get(0);
    }



    private void selectItem(int position){
        for (int i = 0; i < itemViews.size(); i++) {
            ImageView iv_check = (ImageView)itemViews.get(i).findViewById(R.id.iv_check);
            if (position==i){
                iv_check.setEnabled(true);
            }else {
                iv_check.setEnabled(false);
            }

        }
        choiced = rules.get(position);
    }

    private void addItem(String title,String content,boolean isFirst){
        // Inflates through the Activity's inflater, so the view must sit in an Activity context or
        // the cast fails. With a null parent the row gets default layout params from addView.
        View line = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.item_with_draw_type,null);
        TextView tv_title = (TextView) line.findViewById(R.id.title);
        TextView tv_content = (TextView) line.findViewById(R.id.content);
        tv_title.setText(title);
        tv_content.setText(content);
        ImageView iv_check = (ImageView)line.findViewById(R.id.iv_check);
        iv_check.setEnabled(isFirst);
        itemViews.add(line);
        line.setOnClickListener(this);
        addView(line);
    }

    @Override
    public void onClick(View v) {
        // indexOf maps the tapped row back to its position in rules, since every row has this view
        // as its click listener.
        selectItem(itemViews.indexOf(v));
    }
}
