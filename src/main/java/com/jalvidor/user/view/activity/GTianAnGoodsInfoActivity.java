/*
 * Screen where the user enters a cargo entry: a goods name picked from a tag list, plus a weight,
 * volume or item count chosen by one of three checkbox modes. Values from a ProjectDetailBean
 * passed in the extras prefill the fields and preselect a matching name tag. Every text edit, tag
 * selection and mode switch calls initStatusBar, so the confirm button's enabled state always
 * follows the current inputs. Confirm builds a GoodInfoBean holding the name and only the value
 * for the checked mode, returns it with RESULT_OK and closes the screen.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GoodInfoBean;
import com.jalvidor.user.bean.GoodsTypeBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GoodsTypeItemAdapter;
import com.jalvidor.user.viewmodel.GTianAnGoodsInfoVM;

import java.util.List;

/**
 * 货物信息
 */
public class GTianAnGoodsInfoActivity extends BaseActivity<GTianAnGoodsInfoActivity, GTianAnGoodsInfoVM> implements IView {


    @Bind(R.id.itemVolume)
    ItemView itemVolume;
    @Bind(R.id.itemWeight)
    ItemView itemWeight;
    @Bind(R.id.itemGoodName)
    ItemView itemGoodName;//货物名称
    @Bind(R.id.flowTag)
    FlowTagLayout flowTag;//货物名称列表
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    @Bind(R.id.items)
    ItemView items;
    @Bind(R.id.view_items)
    View view_items;
    @Bind(R.id.view_volume)
    View view_volume;
    @Bind(R.id.view_weight)
    View view_weight;
    @Bind(R.id.cb_volume)
    CheckBox cb_volume;
    @Bind(R.id.cb_weight)
    CheckBox cb_weight;
    @Bind(R.id.cb_items)
    CheckBox cb_items;

    /**
     * The current mode is not stored in a field; getChoicePosition reads it back from the
     * checkboxes each time.
     */
    private static final int TYPE_WEIGHT = 0;//默认
    private static final int TYPE_VOLUME = 1;
    private static final int TYPE_ITEMS = 2;
    private String volumeText;
    private String weightText;
    private ProjectDetailBean projectDetail;
    private GoodsTypeItemAdapter adapter;

    /**
     * Taken from the extras and compared with the loaded type names, so that an earlier choice
     * shows as already selected.
     */
    private String goodsName;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gtianangoodsinfo;
    }

    @Override
    public Class<GTianAnGoodsInfoVM> getViewModelClass() {
        return GTianAnGoodsInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.goods_info));
        // Weight is the starting mode; this runs before the text watchers are attached.
        choiceItem(TYPE_WEIGHT);

        itemVolume.setEdit1KeyListener(R.string.order_num_input2);
        itemWeight.setEdit1KeyListener(R.string.order_num_input2);

        // Only positive values are prefilled, so a zero leaves the field empty; for example,
        // weight 0.0 is skipped, while weight 2.5 becomes the text "2.5".
        if (projectDetail != null) {
            if (projectDetail.weight > 0)
                itemWeight.setEdit1Text(projectDetail.weight + "");
            if (projectDetail.volume > 0)
                itemVolume.setEdit1Text(projectDetail.volume + "");
            if (projectDetail.items > 0)
                items.setEdit1Text(projectDetail.items + "");
        }

        // After each edit the text is passed through StringUtil.character and written back if the
        // result is non-empty; an empty result leaves the field as typed. The confirm state is
        // then recomputed.
        itemVolume.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = StringUtil.character(editable.toString());
                if (!TextUtils.isEmpty(s)) {
                    itemVolume.setEdit1Text(s);
                }

                initStatusBar();
            }
        });

        itemWeight.setEdit1AddTextChangedListener(new TextWatcher() {
            String previousText ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = StringUtil.character(editable.toString());
                if(!TextUtils.isEmpty(s)){
                    itemWeight.setEdit1Text(s);;
                }


                initStatusBar();
            }
        });

        items.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = StringUtil.character(editable.toString());
                if (!TextUtils.isEmpty(s)) {
                    items.setEdit1Text(s);
                }

                initStatusBar();
            }
        });

        // Volume and weight get the same input filter, built from a ceiling of 9999.99 and 2
        // decimal places.
        itemVolume.setEdit1InputType(MatcherUtil.filters(9999.99f, 2));
        itemWeight.setEdit1InputType(MatcherUtil.filters(9999.99f, 2));
        // Four characters at most, which keeps the count small enough for the Integer.parseInt
        // call on confirm.
        items.setEdit1Length(4);
        // Recomputes once after prefilling, because setting text before the watchers were attached
        // triggered no update.
        initStatusBar();
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing key leaves projectDetail null, and initView then skips the prefill.
        projectDetail = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        if (projectDetail != null) {
            volumeText = projectDetail.volume + "";
            weightText = projectDetail.weight + "";
            goodsName = projectDetail.goods_name;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Fills the tag list with goods types and, when goodsName matches a type's name, marks that
     * index as checked before the adapter is attached. If several types share that name, every
     * matching index is marked. The list must be non-null, because its size is read right away.
     */
    public void loadlowTag(final List<GoodsTypeBean> goodsTypes) {
        Log.d("zheng", "carTypeList" + goodsTypes.size());

        if (!TextUtils.isEmpty(goodsName)) {
            for (int i = 0; i < goodsTypes.size(); i++) {
                if (goodsName.equals(goodsTypes.get(i).getName())) {
                    flowTag.getmCheckedTagArray().put(i, true);
                    itemGoodName.setEdit1Text(goodsName);
                    initStatusBar();
                }
            }

        }


        // A fresh adapter is created on every call, so a second call replaces both the list and
        // the listener below.
        adapter = new GoodsTypeItemAdapter(context);
        adapter.setDatas(goodsTypes);
        flowTag.setAdapter(adapter);
        flowTag.setTagCheckedMode(1);
        adapter.notifyDataSetChanged();
        flowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> indexList) {
                SystemTool.hideKeyBoard(activity);

                if (indexList.size() > 0) {
                    StringBuilder firstCompany = new StringBuilder();
                    for (Integer each : indexList) {
                        firstCompany.append(goodsTypes.get(each).getName() + ",");//类型名称
                    }
                    String text = firstCompany.toString().substring(0, firstCompany.toString().length() - 1);
                    Log.d("ws", firstCompany.toString().substring(0, firstCompany.toString().length() - 1));
                    itemGoodName.setEdit1Text(text);
                } else {
                    Log.d("ws", "配置为空");
                    itemGoodName.setEdit1Text("");
                }


                // Runs after either branch, so removing the last tag also disables confirm.
                initStatusBar();
            }
        });
    }

    /**
     * One handler serves confirm and the three mode overlays, told apart by view id.
     */
    @OnClick({R.id.btnConfirm, R.id.view_items, R.id.view_weight, R.id.view_volume})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm: {

                // The check fails only when volume and weight are both empty and the item count
                // doesn't count: either the mode isn't items, or the count is empty. For example,
                // in items mode with a count of 3 and the other two fields empty, the check
                // passes.
                if (TextUtils.isEmpty(itemVolume.getEdit1Text()) && TextUtils.isEmpty(itemWeight.getEdit1Text())
                        && (getChoicePosition() != TYPE_ITEMS || TextUtils.isEmpty(items.getEdit1Text()))) {
                    ToastUtils.showCustomMessage("至少填写一项");
                } else if (TextUtils.isEmpty(itemGoodName.getEdit1Text())) {
                    ToastUtils.showCustomMessage("请选择货物名称");
                } else {
                    Intent intent = new Intent();
                    GoodInfoBean bean = new GoodInfoBean();
                    bean.setName(itemGoodName.getEdit1Text());
                    // Only the value for the checked mode goes into the result. Items mode does
                    // not require volume or weight; in items mode an item count alone passes the
                    // check above.
                    switch (getChoicePosition()) {
                        case TYPE_WEIGHT:
                            bean.setWeight(itemWeight.getEdit1Text());
                            bean.setUnit("吨");
                            break;
                        case TYPE_VOLUME:
                            bean.setVolum(itemVolume.getEdit1Text());
                            bean.setUnit("方");
                            break;
                        case TYPE_ITEMS:
                            // An empty count leaves the items field of the bean unset, but the
                            // unit is still set.
                            if (!TextUtils.isEmpty(items.getEdit1Text()))
                                bean.setItems(Integer.parseInt(items.getEdit1Text()));
                            bean.setUnit("件");
                            break;
                        default:
                            break;
                    }

                    // The caller reads the result from the extra named "bean".
                    intent.putExtra("bean", bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
            // This break is outside the braced case block and ends the confirm case.
            break;
            case R.id.view_weight:
                choiceItem(TYPE_WEIGHT);
                break;
            case R.id.view_items:
                choiceItem(TYPE_ITEMS);
                break;
            case R.id.view_volume:
                choiceItem(TYPE_VOLUME);
                break;
            default:
        }
    }

    /**
     * Enables confirm only under the same rules as the confirm click: volume or weight present (or,
     * in items mode, an item count), and a goods name set.
     */
    private void initStatusBar() {
        if (TextUtils.isEmpty(itemVolume.getEdit1Text()) && TextUtils.isEmpty(itemWeight.getEdit1Text())
                && (getChoicePosition() != TYPE_ITEMS || TextUtils.isEmpty(items.getEdit1Text()))) {
            btnConfirm.setEnabled(false);
        } else if (TextUtils.isEmpty(itemGoodName.getEdit1Text())) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
    }

    /**
     * Checks the boxes in the order weight, items, volume and falls back to weight when none is
     * checked. It relies on choiceItem checking at most one box.
     */
    public int getChoicePosition() {
        if (cb_weight.isChecked())
            return TYPE_WEIGHT;
        else if (cb_items.isChecked())
            return TYPE_ITEMS;
        else if (cb_volume.isChecked())
            return TYPE_VOLUME;
        return TYPE_WEIGHT;
    }

    /**
     * Clears all three boxes and shows all overlays, then hides the overlay of the chosen mode and
     * checks its box. An unknown position leaves every box unchecked, and getChoicePosition then
     * reports weight. Finally it recomputes confirm, because the mode is part of the rule.
     */
    public void choiceItem(int position) {
        view_items.setVisibility(View.VISIBLE);
        view_weight.setVisibility(View.VISIBLE);
        view_volume.setVisibility(View.VISIBLE);
        cb_volume.setChecked(false);
        cb_items.setChecked(false);
        cb_weight.setChecked(false);
        ;
        if (position == TYPE_WEIGHT) {
            view_weight.setVisibility(View.GONE);
            cb_weight.setChecked(true);
        } else if (position == TYPE_VOLUME) {
            view_volume.setVisibility(View.GONE);
            cb_volume.setChecked(true);
        } else if (position == TYPE_ITEMS) {
            view_items.setVisibility(View.GONE);
            cb_items.setChecked(true);
        }
        initStatusBar();
    }

}
