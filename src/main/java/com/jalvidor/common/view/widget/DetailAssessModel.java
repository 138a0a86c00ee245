/*
 * Inflates a review card and fills it from one AllEvaluateBean: a count, a star rating, the
 * reviewer's name, a formatted time, the comment text, a round avatar and a row of tags. The
 * constructor adds the inflated layout before initViews runs, because the lookups search this
 * view's children. refreshView writes each field and then rebuilds the tag row through
 * loadCarTypeFlowTag. setGone hides the review body and the tags.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.adapter.EvaluateTypeAdapter;

import java.util.List;

public class DetailAssessModel extends RelativeLayout {

    FlowTagLayout tagLayout;
    TextView checkAllText;
    RatingBar ratingBar;
    TextView nameText;
    TextView timeText;
    TextView commentText;
    ImageView headIcon;
    EvaluateTypeAdapter adapter;
    TextView assessNumberText;
    LinearLayout evaluateLayout;

    public DetailAssessModel(Context context) {
        this(context, null);
    }

    public DetailAssessModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailAssessModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null root, so the layout's root layout_ attributes are dropped; addView
        // then applies RelativeLayout's default wrap-content params.
        RelativeLayout contentLayout = (RelativeLayout) View.inflate(context, R.layout.detail_assess_model, null);
        addView(contentLayout);
        initViews();
    }

    private void initViews() {
        tagLayout = this.findViewById(R.id.ftl_evaluate);
        checkAllText = this.findViewById(R.id.tv_check_all_assess);
        ratingBar = this.findViewById(R.id.ratingbar_evaluate);
        nameText = this.findViewById(R.id.tv_evaluate_name);
        timeText = this.findViewById(R.id.tv_createTime);
        commentText = this.findViewById(R.id.tv_comment);
        headIcon = this.findViewById(R.id.iv_headIcon);
        assessNumberText = this.findViewById(R.id.tv_assess_number);
        evaluateLayout = this.findViewById(R.id.ll_evaluate);
    }

    public void refreshView(AllEvaluateBean evaluateBean, int assessNumber, List<String> list) {
        // The count is shown in parentheses, so 12 shows as (12).
        assessNumberText.setText("(" + assessNumber + ")");
        ratingBar.setRating(evaluateBean.getStar());
        nameText.setText(evaluateBean.getName());
        // Adding "" turns the time into a string for DateUtils.timedate, which formats it with the
        // yyyy-MM-dd HH:mm pattern.
        timeText.setText(DateUtils.timedate(evaluateBean.getCreate_time() + "", "yyyy-MM-dd HH:mm"));
        commentText.setText(evaluateBean.getContent());
        // default_head_small is passed for both of the loader's remaining image arguments.
        NetCommon.imageCircleLoader(getContext(), evaluateBean.getAvatar(), headIcon, R.mipmap.default_head_small
                , R.mipmap.default_head_small);
        loadCarTypeFlowTag(list);
    }

    public void loadCarTypeFlowTag(List<String> list) {
        // A fresh adapter is built on each call, so the tag row shows only the latest list.
        adapter = new EvaluateTypeAdapter(getContext());
        adapter.setDatas(list);
        tagLayout.setAdapter(adapter);
        tagLayout.setTagCheckedMode(0);
        adapter.notifyDataSetChanged();
        // The select listener is empty, so selecting a tag has no effect here.
        tagLayout.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
            }
        });
    }

    /**
     * Nothing in this class makes these two views visible again.
     */
    public void setGone() {
        evaluateLayout.setVisibility(GONE);
        tagLayout.setVisibility(GONE);
    }

}
