/*
 * Lets the user write a remark of at most maxLength characters and pick labels from a multi-select
 * FlowTagLayout, then hands both back to the caller as an activity result. getBundleExtras stores
 * the ProjectDetailBean and the entry type. initView uses them to prefill the text, keep the
 * stored labels, hide the tag area for TYPE_AFFRIM and install a watcher that rejects edits
 * starting with punctuation or longer than the limit. loadlowTag fills the tag layout, pre-checks
 * the stored labels and keeps selectedLabels in step with the selection. initStatusBar, called
 * from both paths, enables the confirm button whose onClick returns the result.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.adapter.FlowTagItemAdapter;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.CRemarksVM;

import java.util.List;

/**
 * 备注 标签页
 */

public class CRemarksActivity extends BaseActivity<CRemarksActivity, CRemarksVM> implements IView {

    /**
     * Intent keys: DESC and LABELS name the result extras set in onClick, and TYPE names the
     * entry-type extra read in getBundleExtras.
     */
    public static String DESC = "desc";
    public static String LABELS = "labels";
    public static String TYPE = "type";
    //入口类型
    public static final int TYPE_AFFRIM = 0x2;
    /**
     * Stays 0 when the TYPE extra is absent, because getBundleExtras passes the current value as
     * the default. Only TYPE_AFFRIM hides the tag area.
     */
    private int entryType;

    @Bind(R.id.flowTag)
    FlowTagLayout flowTag;
    @Bind(R.id.btnNext)
    Button btnNext;

    private String selectedLabels;//选中标签的名称，以逗号分隔
    @Bind(R.id.sourceEdit)
    EditText sourceEdit;
    /**
     * Text as it was just before the latest edit, captured in beforeTextChanged. It is written
     * back into the field when an edit is rejected.
     */
    private String lastText;
    private ProjectDetailBean projectDetail;
    private FlowTagItemAdapter flowTagAdapter;
    @Bind(R.id.ll_tag)
    LinearLayout llTag;
    @Bind(R.id.tv_letNum)
    TextView tv_letNum;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cremarks;
    }

    @Override
    public Class<CRemarksVM> getViewModelClass() {
        return CRemarksVM.class;
    }


    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle(getResources().getString(R.string.remarks));

        // With no bean from getBundleExtras, the field starts empty and no labels are preselected.
        if (projectDetail != null && !TextUtils.isEmpty(projectDetail.remark)) {
            sourceEdit.setText(projectDetail.remark);
        }
        if (projectDetail != null && !TextUtils.isEmpty(projectDetail.getLabels())) {
            selectedLabels = projectDetail.getLabels();
        }

        tv_letNum.setText("0/" + maxLength);
        sourceEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field skips the counter and the checks and only refreshes the
                // button, so selected labels alone can still keep it enabled.
                if (TextUtils.isEmpty(editable.toString())) {
                    initStatusBar();
                    return;
                }
                // Reacts only when the text actually differs from what beforeTextChanged saw.
                if (TextUtils.isEmpty(lastText) || !lastText.equals(editable.toString())) {
                    // If MatcherUtil counts the first character as punctuation, the edit is
                    // rejected by restoring lastText.
                    if (!TextUtils.isEmpty(editable.toString()) && MatcherUtil.isPunctuation(editable.toString().substring(0, 1))) {
                        ToastUtils.showCustomMessage("不能以空格、标点开头");
                        sourceEdit.setText(lastText);
                        return;
                    }
                    // Example with maxLength 120: 37 characters show "37/120". A paste that makes
                    // 121 characters is over the limit, so the field reverts to lastText and the
                    // cursor moves to its end.
                    if (editable.toString().length() <= maxLength) {
                        tv_letNum.setText(editable.toString().length() + "/" + maxLength);
                    } else {
                        StringUtil.setEditTextNoListener(this, sourceEdit, lastText, "");
                        sourceEdit.setSelection(lastText.length());
                        ToastUtils.showCustomMessage("已达到字数限制");
                    }
                    initStatusBar();
                }
            }
        });

        //TYPE_AFFRIM 入口不显示标签选项
        if (entryType == TYPE_AFFRIM) {
            llTag.setVisibility(View.GONE);
        } else {
            llTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables the button when labels are selected or the trimmed text is non-empty. For example,
     * text of only spaces with no labels leaves it disabled.
     */
    private void initStatusBar() {
        if (TextUtils.isEmpty(selectedLabels) && TextUtils.isEmpty(sourceEdit.getText().toString().trim())) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    /**
     * Although declared after initView, it is set at construction, so the counter and the watcher
     * see 120.
     */
    private int maxLength = 120;

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getSerializable returns null when the key is missing, which leaves projectDetail null
        // and skips the prefill.
        projectDetail = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        entryType = extras.getInt(TYPE, entryType);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * 加载标签数据
     *
     * @param tagList
     */
    public void loadlowTag(final List<FlowTagBean> tagList) {
        // tagList must be non-null, because its size is read before anything else.
        Log.d("remarkdev", "carTypeList" + tagList.size());
        if (projectDetail != null && !TextUtils.isEmpty(projectDetail.getLabels())) {//如果已有标签，勾选对应项
            // Matches stored labels to tags by name. For example, labels "A,C" against tags
            // [A,B,C] mark indices 0 and 2 in the layout's checked array. A stored name with no
            // matching tag is skipped.
            for (int i = 0; i < projectDetail.getLabels().split(",").length; i++) {
                for (int j = 0; j < tagList.size(); j++) {
                    if (projectDetail.getLabels().split(",")[i].equals(tagList.get(j).getName())) {

                        flowTag.getmCheckedTagArray().put(j, true);
                        initStatusBar();
                    }
                }
            }
        }
        flowTagAdapter = new FlowTagItemAdapter(context, R.layout.item_remark_label);
        flowTagAdapter.setDatas(tagList);
        flowTag.setAdapter(flowTagAdapter);
        flowTag.setTagCheckedMode(2);//多选
        flowTagAdapter.notifyDataSetChanged();

        flowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                SystemTool.hideKeyboardSafe(context);
                //拼接选中标签的名称
                if (selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // selectedList holds indices into tagList. For example, [0,2] with tags
                    // [A,B,C] builds "A,C,", and the last character is cut to give "A,C".
                    for (int id : selectedList) {
                        sb.append(tagList.get(id).getName() + ",");
                    }
                    selectedLabels = sb.toString().substring(0, sb.toString().length() - 1);
                    Log.d("ws", sb.toString().substring(0, sb.toString().length() - 1));
                } else {
                    Log.d("ws", "配置为空");
                    // Deselecting everything sets an empty string rather than null, so LABELS then
                    // carries "".
                    selectedLabels = "";
                }
                initStatusBar();
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void onClick() {
        // DESC gets the raw, untrimmed text. LABELS gets the comma-joined names, which are null if
        // no labels were stored and the selection never changed.
        Intent intent = new Intent();
        intent.putExtra(DESC, sourceEdit.getText().toString());
        intent.putExtra(LABELS, selectedLabels);
        this.setResult(RESULT_OK, intent);
        finish();
    }
}
