/*
 * Lets the user rate a driver and, unless type is 1, also the agent shown in the upper section,
 * then sends the ratings through BEvaluateVM. getBundleExtras fills in names, avatars and type.
 * The show* methods come in two forms: editable ones that reset a rating bar to zero and request
 * tag lists, and ones taking an EvlauateStateBean that show a stored evaluation read-only. Rating
 * listeners keep ownerScore and driverScore and toggle the sections and the submit button, tag
 * listeners keep ownerTags and driverTags, and onClick submits them.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.EvaluateLevelBean;
import com.jalvidor.common.bean.EvlauateStateBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.adapter.EvaluateItemAdapter;
import com.jalvidor.common.view.widget.MyRatingBar;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.BEvaluateVM;

import java.util.List;

public class BEvaluateActivity extends BaseActivity<BEvaluateActivity, BEvaluateVM> implements IView {

    @Bind(R.id.driverIv)
    ImageView driverIv;
    @Bind(R.id.driverTv)
    TextView driverTv;
    @Bind(R.id.ratingDriver)
    MyRatingBar ratingDriver;
    @Bind(R.id.flowDriver)
    FlowTagLayout flowDriver;
    @Bind(R.id.evaluateDriver)
    EditText evaluateDriver;
    @Bind(R.id.driverLayout)
    RelativeLayout driverLayout;
    @Bind(R.id.ratingOwner)
    MyRatingBar ratingOwner;
    @Bind(R.id.flowOwner)
    FlowTagLayout flowOwner;
    @Bind(R.id.evaluateOwner)
    EditText evaluateOwner;
    @Bind(R.id.ownerLayout)
    RelativeLayout ownerLayout;
    @Bind(R.id.evaluateSubmit)
    Button evaluateSubmit;
    @Bind(R.id.PublisherTV)
    TextView PublisherTV;
    @Bind(R.id.llsend)
    LinearLayout llsend;
    @Bind(R.id.sendIv)
    ImageView sendIv;
    @Bind(R.id.tvType1)
    TextView tvType1;
    @Bind(R.id.tvType2)
    TextView tvType2;
    @Bind(R.id.tvLimit1)
    TextView tvLimit1;
    @Bind(R.id.tvLimit2)
    TextView tvLimit2;

    /**
     * Both tag loaders share this field, and each call replaces it with a new adapter, so it only
     * points at the list loaded last.
     */
    private EvaluateItemAdapter adapter;
    /**
     * Star counts written by the rating listener; 0 means the bar has not been touched, and
     * onClick turns 0 into 5 before sending.
     */
    private int ownerScore;
    private int driverScore;
    /**
     * Read from the TYPE extra. 1 hides the agent section and submits only the driver evaluation;
     * any other value handles both.
     */
    public int type;
    /**
     * The selected tag names joined by commas, or null when none is selected, passed unchanged to
     * the view model on submit.
     */
    private String driverTags;
    private String ownerTags;
    private boolean evaluable = true;



    /**
     * Extra keys. getBundleExtras reads the agent and driver name and avatar keys and TYPE.
     */
    public static final String ORDER_ID = "order_id";
    public static final String DRIVER_ID = "driver_id";
    public static final String DRIVER_NAME= "driver_name";
    public static final String DRIVER_AVATAR= "driver_avatar";
    public static final String AGENT_ID= "agent_id";
    public static final String AGENT_NAME= "agent_name";
    public static final String AGENT_AVATAR= "agent_avatar";
    public static final String TYPE= "type";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bevaluate;
    }

    @Override
    public Class<BEvaluateVM> getViewModelClass() {
        return BEvaluateVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.evaluate));
        tvType1.setText("合伙人");
        evaluateOwner.setHint("您的评价会让合伙人做的更好(60字以内)");
        // Caps the agent comment at 60 characters and shows a live count in tvLimit1.
        evaluateOwner.addTextChangedListener(new TextWatcher() {
            private int start;
            private int end;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = evaluateOwner.getText().toString();
                start = evaluateOwner.getSelectionStart();
                end = evaluateOwner.getSelectionEnd();
                // The count is written before trimming, so a 61st character briefly shows 61/60.
                // The delete below changes the same Editable and re-enters this watcher with 60
                // characters, which sets the count to 60/60.
                tvLimit1.setText(content.length()+"/60");
                // drop the character just typed once the text exceeds 60 characters
                if (content.length() > 60) {
                    // Removes from one position before the selection start to the selection end,
                    // which is the character just before the cursor plus any selected text.
                    editable.delete(start - 1, end);
                    int tempSelection = start;
                    evaluateOwner.setText(editable);
                    evaluateOwner.setSelection(tempSelection);
                }

            }
        });
        // The driver comment follows the same 60-character rule, with its count shown in tvLimit2.
        evaluateDriver.addTextChangedListener(new TextWatcher() {
            private int start;
            private int end;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = evaluateDriver.getText().toString();
                start = evaluateDriver.getSelectionStart();
                end = evaluateDriver.getSelectionEnd();
                tvLimit2.setText(content.length()+"/60");
                if (content.length() > 60) {
                    editable.delete(start - 1, end);
                    int tempSelection = start;
                    evaluateDriver.setText(editable);
                    evaluateDriver.setSelection(tempSelection);
                }

            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Names and round avatars come from the extras, and the same default resource is passed
        // for both fallback image arguments.
        PublisherTV.setText(bundle.getString(AGENT_NAME));
        driverTv.setText(bundle.getString(DRIVER_NAME));
        NetCommon.imageCircleLoader(this,bundle.getString(AGENT_AVATAR),sendIv, R.mipmap.icon_default_evaluate, R.mipmap.icon_default_evaluate);
        NetCommon.imageCircleLoader(this,bundle.getString(DRIVER_AVATAR),driverIv,R.mipmap.icon_default_evaluate, R.mipmap.icon_default_evaluate);
        // getInt returns 0 when TYPE is absent, which selects the two-section mode.
        type = bundle.getInt(TYPE);
 }

    @Override
       protected View getStatusTargetView() {
            return null;
        }


    /**
     * Shows the submit button; showNoEvaluateView hides it again.
     */
    public void showEvaluateView(){
        evaluateSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Editable agent section. With type 1 it stays hidden; otherwise the owner bar is reset to 0
     * stars and made clickable, and the agent tags are requested from the view model.
     */
    public void showAgentEvaluateView(){
        if (type == 1) {
            llsend.setVisibility(View.GONE);
        }else {
            loadRatingBar(ratingOwner, 0, true);
            llsend.setVisibility(View.VISIBLE);
            getViewModel().getAgentTag();
        }
    }

    /**
     * The driver counterpart, applied whatever type is, because the driver is evaluated in both
     * modes.
     */
    public void showDriverEvaluateView(){
        loadRatingBar(ratingDriver,0,true);
        getViewModel().getDriverTag();
    }

    public void showNoEvaluateView(){
        evaluateSubmit.setVisibility(View.GONE);
    }
    /**
     * Builds a read-only agent section from a stored evaluation. The counter is hidden, and the
     * comment is shown locked, or hidden when it is empty. Tags appear only when the bean has at
     * least one, and the bar shows the stored star count with no listener.
     */
    public void showAgentEvaluateView(EvlauateStateBean bean){
        PublisherTV.setText(bean.getName());
        tvLimit1.setVisibility(View.GONE);
        NetCommon.imageCircleLoader(this,bean.getAvatar(),sendIv, R.mipmap.icon_default_evaluate, R.mipmap.icon_default_evaluate);
        if (type == 1) {
            llsend.setVisibility(View.GONE);
        }else {
            llsend.setVisibility(View.VISIBLE);
            ownerLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getContent())) {
                evaluateOwner.setVisibility(View.GONE);
            }else {
                evaluateOwner.setText(bean.getContent());
                evaluateOwner.setFocusable(false);
                evaluateOwner.setEnabled(false);
            }
            if(bean.getTags() != null && bean.getTags().size() > 0) {
                // getList supplies the EvaluateLevelBean list the loader takes; false selects tag
                // mode 0 for display only.
                loadAgentlowTag( ((BEvaluateVM) getViewModel()).getList(bean.getTags()), false);
            }
            loadRatingBar(ratingOwner, bean.getStar(), false);
        }
    }

    /**
     * The same read-only display for the driver, whose section is made visible here whatever the
     * bean contains.
     */
    public void showDriverEvaluateView(EvlauateStateBean bean){
        driverTv.setText(bean.getName());
        driverLayout.setVisibility(View.VISIBLE);
        NetCommon.imageCircleLoader(this,bean.getAvatar(),driverIv,R.mipmap.icon_default_evaluate, R.mipmap.icon_default_evaluate);
        tvLimit2.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.getContent())) {
            evaluateDriver.setVisibility(View.GONE);
        }else{
            evaluateDriver.setText(bean.getContent());
            evaluateDriver.setFocusable(false);
            evaluateDriver.setEnabled(false);}

        if(bean.getTags() != null && bean.getTags().size() > 0) {
            loadDriverlowTag( ((BEvaluateVM) getViewModel()).getList(bean.getTags()), false);
        }
        loadRatingBar(ratingDriver, bean.getStar(), false);
    }

    /**
     * setBindObject stores the bar itself, so the listener receives it as object and compares it
     * with ratingDriver and ratingOwner to pick which score to update. A listener is attached only
     * when isClick is true, so read-only bars never change the scores.
     */
    public void loadRatingBar(MyRatingBar ratingBar, int score, boolean isClick) {
        ratingBar.setmClickable(isClick);
        ratingBar.setStar(score);
        ratingBar.setBindObject(ratingBar);
        if (isClick)
            ratingBar.setOnRatingListener(new MyRatingBar.OnRatingListener() {
                @Override
                public void onRating(Object object, int star) {
                    if (object.equals(ratingDriver))
                        driverScore = star;
                    else if (object.equals(ratingOwner))
                        ownerScore = star;
                    // With type 1 only driverScore counts: 0 disables submit, and a positive score
                    // shows driverLayout and enables submit. Otherwise, owner at 3 and driver
                    // untouched gives ownerScore 3 and driverScore 0, so ownerLayout shows,
                    // driverLayout hides and submit is enabled; both at 0 disables submit.
                    if (type == 1) {
                        if (driverScore == 0)
                            evaluateSubmit.setEnabled(false);
                        else {
                            if (driverScore > 0)
                                driverLayout.setVisibility(View.VISIBLE);
                            else {
                                driverLayout.setVisibility(View.GONE);
                            }
                            evaluateSubmit.setEnabled(true);
                        }
                    } else {
                        if (driverScore == 0 && ownerScore == 0)
                            evaluateSubmit.setEnabled(false);
                        else {
                            if (ownerScore > 0)
                                ownerLayout.setVisibility(View.VISIBLE);
                            else
                                ownerLayout.setVisibility(View.GONE);
                            if (driverScore > 0)
                                driverLayout.setVisibility(View.VISIBLE);
                            else
                                driverLayout.setVisibility(View.GONE);
                            evaluateSubmit.setEnabled(true);
                        }
                    }
                }
            });
        ratingBar.getStar();
    }


    /**
     * Untouched bars default to 5 here, so submitting without rating sends 5 stars. With type 1
     * only the driver evaluation goes out; otherwise the agent evaluation is sent first and then
     * the driver's, as two separate view model calls.
     */
    @OnClick(R.id.evaluateSubmit)
    public void onClick() {
        if (driverScore == 0)
            driverScore = 5;
        if (ownerScore == 0)
            ownerScore = 5;
        if (type == 1) {
            getViewModel().setToDriverEvaluate(driverScore, evaluateDriver.getText().toString(),driverTags);
        } else {
            getViewModel().setToAgentEvaluate(ownerScore, evaluateOwner.getText().toString(),ownerTags);
            getViewModel().setToDriverEvaluate(driverScore, evaluateDriver.getText().toString(),driverTags);
        }
    }

    /**
     * Installs a new adapter over levels, with tag mode 2 when the tags can be selected and 0 when
     * they are only shown. The select listener rebuilds ownerTags from the positions in
     * selectedList: picking positions 0 and 2 of tags named A, B and C gives "A,C".
     */
    public void loadAgentlowTag(List<EvaluateLevelBean> levels, boolean isClick) {
        Log.d("evaluate", "carTypeList" + levels.size());
        adapter = new EvaluateItemAdapter(context);
        adapter.setDatas(levels);
        flowOwner.setAdapter(adapter);
        if (isClick)
            flowOwner.setTagCheckedMode(2);
        else
            flowOwner.setTagCheckedMode(0);
        adapter.notifyDataSetChanged();
        flowOwner.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty selection clears ownerTags, so removing every tag sends none.
                if (selectedList.size() > 0) {
                    StringBuilder sbList = new StringBuilder();
                    for (Integer s : selectedList) {
                        sbList.append(levels.get(s).getName() + ",");
                    }
                    // Cuts the trailing comma the loop leaves. The list is non-empty on this
                    // branch, so there is always a comma to cut.
                    ownerTags =sbList.toString().substring(0, sbList.toString().length() - 1);
                    Log.d("ws", sbList.toString().substring(0, sbList.toString().length() - 1));
                }
                else {
                    ownerTags = null;
                    Log.d("ws","配置为空");
                }
            }
        });
    }


    /**
     * Mirrors loadAgentlowTag for flowDriver and writes driverTags.
     */
    public void loadDriverlowTag(List<EvaluateLevelBean> levels, boolean isClick) {
        Log.d("evaluate", "carTypeList" + levels.size());
        adapter = new EvaluateItemAdapter(context);
        adapter.setDatas(levels);
        flowDriver.setAdapter(adapter);
        if (isClick)
            flowDriver.setTagCheckedMode(2);
        else
            flowDriver.setTagCheckedMode(0);
        adapter.notifyDataSetChanged();
        flowDriver.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Same rule as for the agent: an empty selection clears driverTags.
                if (selectedList.size() > 0) {
                    StringBuilder sbList = new StringBuilder();
                    for (Integer s : selectedList) {
                        sbList.append(levels.get(s).getName() + ",");
                    }
                    driverTags =sbList.toString().substring(0, sbList.toString().length() - 1);
                    Log.d("ws", sbList.toString().substring(0, sbList.toString().length() - 1));
                }
                else {
                    driverTags = null;
                    Log.d("ws","配置为空");
                }
            }
        });
    }

}
