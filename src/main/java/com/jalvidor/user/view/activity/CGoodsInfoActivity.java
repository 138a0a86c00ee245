/*
 * Collects a shipment's volume, weight, piece count and goods name, and returns them to the caller
 * as a GoodInfoBean. getBundleExtras keeps the ProjectDetailBean from the launch extras, and
 * initView prefills the inputs from it. Every input's text watcher then calls initToolbar, which
 * enables btnConfirm only while volume or weight is filled and itemGoodName shows a name. A name
 * reaches itemGoodName in two ways: typed into et_goodsName and applied with tv_sure, or picked
 * from the tags that loadlowTag puts into flowTag. Confirm checks the same conditions again, puts
 * the bean into the result with RESULT_OK, and closes the screen.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GoodInfoBean;
import com.jalvidor.user.bean.GoodsTypeBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GoodsTypeItemAdapter;
import com.jalvidor.user.viewmodel.CGoodsInfoVM;

import java.util.List;

/**
 * 货物信息输入界面
 */
public class CGoodsInfoActivity extends BaseActivity<CGoodsInfoActivity,CGoodsInfoVM> implements IView{

    @Bind(R.id.itemVolume)
    ItemView itemVolume;
    @Bind(R.id.itemWeight)
    ItemView itemWeight;
    @Bind(R.id.itemGoodName)
    ItemView itemGoodName;
    @Bind(R.id.flowTag)
    FlowTagLayout flowTag;
    @Bind(R.id.btnConfirm)
    StateButton btnConfirm;
    /**
     * Stays null when the extras carry no bean; in that case initView prefills nothing.
     */
    private ProjectDetailBean projectDetail;
    private String volumeText;
    private String weightText;
    /**
     * Current goods name. It is seeded from the extras, rewritten after every edit of
     * et_goodsName, and compared against tag names in loadlowTag.
     */
    private String goodsName;
    private GoodsTypeItemAdapter goodsTypeAdapter;
    @Bind(R.id.items)
    ItemView items;
    @Bind(R.id.et_goodsName)
    EditText et_goodsName;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Text of et_goodsName captured just before each edit, so that a rejected edit can be rolled
     * back to it.
     */
    private String lastGoodsName;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cgoodsinfo;
    }

    @Override
    public Class<CGoodsInfoVM> getViewModelClass() {
        return CGoodsInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.goods_info));

        items.setRightEdit1Background(0);
        itemVolume.setRightEdit1Background(0);
        itemWeight.setRightEdit1Background(0);
        itemWeight.setBottomLineVisibility(View.GONE);
        itemVolume.setEdit1KeyListener(R.string.order_num_input2);
        itemWeight.setEdit1KeyListener(R.string.order_num_input2);
        itemVolume.setEdit1InputType(MatcherUtil.filters(9999.99f,2));
        itemWeight.setEdit1InputType(MatcherUtil.filters(9999.99f,2));
        items.setEdit1Length(4);
        itemGoodName.setEdit1Length(6);

        // The name is prefilled into both the edit box and the displayed name, so the user can
        // confirm without pressing tv_sure. The watchers are attached later, in initStatusBar, so
        // this setText does not fire the name watcher.
        if (!TextUtils.isEmpty(goodsName)){
            et_goodsName.setText(goodsName);
            itemGoodName.setRightText(goodsName);
            itemGoodName.setRightTextColor(getResources().getColor(R.color.C4));
        }
        if (projectDetail!=null){
            // Only positive values are written, so a zero weight, volume or item count leaves its
            // field empty instead of showing 0.
            if (projectDetail.weight>0){
                itemWeight.setEdit1Text("" + projectDetail.weight);
            }
            if (projectDetail.volume>0){
                itemVolume.setEdit1Text("" + projectDetail.volume);
            }
            if(projectDetail.items>0){
                items.setEdit1Text("" + projectDetail.items);
            }

        }
        // initToolbar runs after the prefill so the button state matches the prefilled values.
        // initStatusBar runs last so that the prefill itself does not trigger the watchers.
        initToolbar();
        initStatusBar();
    }

    /**
     * Attaches a text watcher to each of the four inputs. Each watcher ends by calling
     * initToolbar, so the button state follows every keystroke.
     */
    private void initStatusBar() {

        itemVolume.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The result of StringUtil.character replaces the input only when it is non-empty;
                // an empty result leaves the typed text unchanged.
                String Volume= StringUtil.character(s.toString());
                if (!TextUtils.isEmpty(Volume)){
                    itemVolume.setEdit1Text(Volume);
                }
                initToolbar();
            }
        });

        itemWeight.setEdit1AddTextChangedListener(new TextWatcher() {
            String previousText ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
                // 保存原始内容
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String weight= StringUtil.character(s.toString());
                if (!TextUtils.isEmpty(weight)){
                    itemWeight.setEdit1Text(weight);
                }
                initToolbar();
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
            public void afterTextChanged(Editable s) {
                String item= StringUtil.character(s.toString());
                if (!TextUtils.isEmpty(item)){
                    items.setEdit1Text(item);
                }
                initToolbar();
            }
        });


        // The name watcher enforces the 6-character, no-punctuation rule on et_goodsName. It only
        // updates goodsName; the displayed itemGoodName changes only through tv_sure or a tag
        // selection.
        et_goodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastGoodsName=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goodsName=s.toString();
                // Acts only when the new text is non-empty and differs from the text before the
                // edit. Clearing the box therefore skips both validation and initToolbar.
                if (!TextUtils.isEmpty(goodsName)&&(TextUtils.isEmpty(lastGoodsName)||!goodsName.equals(lastGoodsName))){
                    // When both rules fail, the punctuation message is the one shown. Example: the
                    // text is "ABCDEF" and "G" is typed, giving 7 characters, so the box is
                    // restored to "ABCDEF" with the cursor at 6.
                    if (goodsName.length()>6||MatcherUtil.isPunctuation(goodsName)){
                        if (MatcherUtil.isPunctuation(goodsName)){
                            ToastUtils.showCustomMessage("不可以输入标点符号");
                        }else{
                            ToastUtils.showCustomMessage("已达到字数限制");
                        }
                        // The watcher is detached while the old text is restored, so that this
                        // setText does not re-enter afterTextChanged; it is attached again
                        // afterwards.
                        et_goodsName.removeTextChangedListener(this);
                        et_goodsName.setText(lastGoodsName);
                        goodsName=lastGoodsName;
                        et_goodsName.setSelection(goodsName.length());
                        et_goodsName.addTextChangedListener(this);
                    }
                    initToolbar();
                }
            }
        });
    }

    /**
     * Reads the bean under the key "ProjectDetailBean". goodsName takes goods_name, which may
     * itself be empty.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        projectDetail = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        if (projectDetail!=null){
            volumeText=projectDetail.volume+"";
            weightText=projectDetail.weight+"";
            goodsName=projectDetail.goods_name;
        }

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * Fills flowTag with the given goods types and pre-checks any tag whose name equals goodsName.
     * The checked array is set before the adapter is attached, so the first layout already shows
     * the selection. Every matching index is checked, duplicate names included. Passing a null
     * list throws at the size() call.
     */
    public void  loadlowTag(final List<GoodsTypeBean> goodsTypes){
        Log.d("alex","carTypeList"+goodsTypes.size());
        if (!TextUtils.isEmpty(goodsName)){
            for (int i=0;i<goodsTypes.size();i++){
                if(goodsName.equals(goodsTypes.get(i).getName())){
                    flowTag.getmCheckedTagArray().put(i,true);
                    itemGoodName.setRightText(goodsName);
                    initToolbar();
                }
            }
        }
        goodsTypeAdapter= new GoodsTypeItemAdapter(context);
        goodsTypeAdapter.setDatas(goodsTypes);
        flowTag.setAdapter(goodsTypeAdapter);
        flowTag.setTagCheckedMode(1);
        goodsTypeAdapter.notifyDataSetChanged();
        // A tag selection replaces the name in both itemGoodName and et_goodsName. Writing to
        // et_goodsName fires the name watcher, which may roll back that box (for example when the
        // joined text is longer than 6 characters), while itemGoodName keeps the joined text.
        flowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The keyboard is hidden on every tag tap, so it does not cover the tags after
                // typing in et_goodsName.
                SystemTool.hideKeyBoard(activity);
                if(selectedList.size()>0){
                    // Selected names are joined with a trailing comma each, and the last character
                    // is then cut off. Example: indices [0, 2] with names "A" and "C" give "A,C,"
                    // and then "A,C".
                    StringBuilder sb = new StringBuilder();
                    for (Integer aSelectedList : selectedList) {
                        sb.append(goodsTypes.get(aSelectedList).getName()+",");
                    }
                    String Str=sb.toString().substring(0, sb.toString().length() - 1);
                    Log.d("ws",sb.toString().substring(0, sb.toString().length() - 1)) ;

                    itemGoodName.setRightText(Str);
                    et_goodsName.setText(Str);
                }else{
                    Log.d("ws","配置为空") ;
                    itemGoodName.setRightText("");
                    et_goodsName.setText("");
                    et_goodsName.setHint("请输入货物名称");
                }
                initToolbar();
            }
        });
    }

    @OnClick({R.id.btnConfirm,R.id.tv_sure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnConfirm:
                // These checks repeat the rules in initToolbar. The name is read from
                // itemGoodName, so text typed in et_goodsName but not yet applied with tv_sure is
                // ignored.
                if(TextUtils.isEmpty(itemVolume.getEdit1Text())&&TextUtils.isEmpty(itemWeight.getEdit1Text())){
                    ToastUtils.showCustomMessage("至少填写一项");
                }else if(TextUtils.isEmpty(itemGoodName.getRightText())){
                    ToastUtils.showCustomMessage("请选择货物名称");
                }else{
                    Intent intent = new Intent();
                    GoodInfoBean goodInfoBean = new GoodInfoBean();
                    goodInfoBean.setName(itemGoodName.getRightText());
                    goodInfoBean.setVolum(itemVolume.getEdit1Text());
                    goodInfoBean.setWeight(itemWeight.getEdit1Text());
                    // Integer.parseInt throws on text that is not a whole number. When the field
                    // is empty, the item count is simply left unset on the bean.
                    if(!TextUtils.isEmpty(items.getEdit1Text())){
                        goodInfoBean.setItems(Integer.parseInt(items.getEdit1Text()));
                    }
                    intent.putExtra("bean", goodInfoBean);
                    setResult(RESULT_OK, intent);
                    ActivityManager.getAppManager().finishActivity();
                }
                break;
            case R.id.tv_sure:
                // The text is trimmed, so a name made only of spaces counts as empty and shows the
                // hint toast instead.
                if(!TextUtils.isEmpty(et_goodsName.getText().toString().trim())){
                    itemGoodName.setRightText(et_goodsName.getText().toString().trim());
                    itemGoodName.setRightTextColor(getResources().getColor(R.color.C4));
                    initToolbar();
                }else{
                    ToastUtils.showCustomMessage("请输入不超过6个字符的货物名称");
                }
                break;

        }
    }

    /**
     * Enables btnConfirm only when volume or weight is non-empty and itemGoodName has text. For
     * example, weight "5" with no name leaves it disabled; weight "5" with the name "Steel"
     * enables it.
     */
    private void initToolbar(){
       if(!TextUtils.isEmpty(itemVolume.getEdit1Text())||!TextUtils.isEmpty(itemWeight.getEdit1Text())){
            if(TextUtils.isEmpty(itemGoodName.getRightText())){
                btnConfirm.setEnabled(false);
            }else {
                btnConfirm.setEnabled(true);
            }
       }else{
           btnConfirm.setEnabled(false);
       }

    }
}
