/*
 * Confirms the unloading of one sub-goods entry of an order. Its public methods take data from
 * outside: initTitile sets the current entry and read-only mode, initListView fills the drawer
 * list of entries, and setAuthBtn gives the confirm button its project id. Tapping the current
 * title asks the view model for the entries and toggles the drawer with a fading shade. Picking an
 * entry updates goodsId, items and status. Confirm parses the damaged, short and penalty counts,
 * checks them against items, and passes them with the exception type and remark to the view
 * model's dialog.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.authority.AuthorityButton;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.MultiDirectionSlidingDrawer;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.bean.ThrowabletypeBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.BAffirmGoodsVM;
import com.jalvidor.user.viewmodel.BThrowableTypeVM;

import java.util.List;

public class BAffirmGoodsActivity extends BaseActivity<BAffirmGoodsActivity, BAffirmGoodsVM> implements IView {
    @Bind(R.id.tv_current)
    TextView tvCurrent;
    @Bind(R.id.rl_current)
    RelativeLayout rlCurrent;
    @Bind(R.id.itemGoodLv)
    ListView itemGoodLv;
    @Bind(R.id.handle)
    ImageView handle;
    @Bind(R.id.drawer)
    MultiDirectionSlidingDrawer drawer;
    @Bind(R.id.affirmUnloadBtn)
    AuthorityButton affirmUnloadBtn;
    @Bind(R.id.ll_shade)
    LinearLayout ll_shade;
    private int selectedIndex = 0;
    /**
     * Starts at 0, is sent to the type selector under POS, and is replaced by the except_type the
     * selector returns.
     */
    private int exceptType;//异常类型
    @Bind(R.id.goodDamageItem)
    ItemView goodDamageItem;
    @Bind(R.id.goodLittleItem)
    ItemView goodLittleItem;
    @Bind(R.id.penaltyItem)
    ItemView penaltyItem;
    @Bind(R.id.abnormalTypeItem)
    ItemView abnormalTypeItem;
    float damageCount = 0;
    float littleCount = 0;
    float penaltyCount = 0;
    @Bind(R.id.remarksItem)
    ItemView remarksItem;
    private final int throwableRequestCode = 1123;//异常类型请求码
    private final int remarkRequestCode = 1124;//卸车备注的请求码
    /**
     * Status of the picked entry; only 40 enables the confirm button.
     */
    private int status = 0;
    private String goodsId;//子货源id
    /**
     * Piece count of the current entry, the ceiling for damaged plus short pieces.
     */
    private int items;
    private boolean readOnly;//是否是只读模式
    private Animation inAnim;
    private Animation outAnim;
    private Animation timeInAnim;
    private Animation timeOutAnim;
    @Bind(R.id.ivMore)
    ImageView ivMore;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_baffirmgoods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initStatusBar below loads the animations, so initToolbar must not run before initView or
        // it would use null animations.
        setTitle(getResources().getString(R.string.affirm_unload));
        //加载动画
        initStatusBar();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<BAffirmGoodsVM> getViewModelClass() {
        return BAffirmGoodsVM.class;
    }

    /**
     * names and subGoods must be in the same order as the adapter's rows, since one position
     * indexes both lists.
     */
    public void initListView(ArrayAdapter<String> adapter, List<String> names, List<BOrderDetailBean.SubGoodsBean> subGoods) {
        itemGoodLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        itemGoodLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                tvCurrent.setText(names.get(position));
                goodsId = subGoods.get(position).getGoods_id();
                items = subGoods.get(position).getItems();
                status = subGoods.get(position).getStatus();
                // Any status other than 40 shows a toast saying the entry is already confirmed and
                // disables confirm.
                if (status == 40) {
                    setAffirmBtnClick(true);
                } else {
                    ToastUtils.showCustomMessage("已确认卸货");
                    setAffirmBtnClick(false);
                }
                // The entry is picked from the open drawer, so this call closes it again.
                initToolbar();
            }
        });
    }

    /**
     * 加载弹出与遮罩动画
     */
    private void initStatusBar() {
        inAnim = AnimationUtils.loadAnimation(this, R.anim.popup_in_bottom);
        outAnim = AnimationUtils.loadAnimation(this, R.anim.popup_out_bottom);
        timeInAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_in);
        timeOutAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_out);
    }

    /**
     * The title joins project and goods name with a space, e.g. "P1" and "Steel" give "P1 Steel".
     */
    public void initTitile(BOrderDetailBean.SubGoodsBean bean, boolean readOnly) {
        this.readOnly = readOnly;
        this.goodsId = bean.getGoods_id();
        tvCurrent.setText(bean.getProject_name() + " " + bean.getGoods_name());
        items = bean.getItems();
        // Read-only mode hides the arrow, and onClick then ignores taps on the title, so the entry
        // cannot be changed.
        if (readOnly) {
            ivMore.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_current, R.id.affirmUnloadBtn, R.id.abnormalTypeItem, R.id.remarksItem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_current:
                if (!readOnly) {
                    // The entry list is requested for the current goodsId before the drawer
                    // toggles.
                    getViewModel().initItemGood(goodsId);
                    initToolbar();
                }
                break;

            case R.id.affirmUnloadBtn://确认卸货
                // A blank field counts as 0. Text that is not a number is refused with a toast.
                try {
                if (TextUtils.isEmpty(goodDamageItem.getEdit1Text())) {
                    damageCount = 0;
                } else {
                    damageCount = Float.parseFloat(goodDamageItem.getEdit1Text());
                }

                if (TextUtils.isEmpty(goodLittleItem.getEdit1Text())) {
                    littleCount = 0;
                } else {
                    littleCount = Float.parseFloat(goodLittleItem.getEdit1Text());
                }

                if (TextUtils.isEmpty(penaltyItem.getEdit1Text())) {
                    penaltyCount = 0;
                } else {
                    penaltyCount = Float.parseFloat(penaltyItem.getEdit1Text());
                }
                } catch (NumberFormatException e) {
                    ToastUtils.showCustomMessage("请输入有效的数字");
                    return;
                }

                // Penalty is not part of this check. For example, with items at 10, 4 damaged and
                // 7 short sum to 11 and are refused, while 4 and 6 pass.
                if (littleCount + damageCount > items) {
                    ToastUtils.showCustomMessage("货少与货损件数和不能大于实际件数");
                    return;
                }

                // The remark is read back from the row's text, since no separate field keeps it.
                getViewModel().showAffrimCarDialog(goodsId, damageCount, littleCount, penaltyCount, exceptType, remarksItem.getRightText());
                break;

            case R.id.abnormalTypeItem://选择异常类型
                Bundle bundle = new Bundle();
                bundle.putInt(BThrowableTypeVM.POS, exceptType);
                readyGoForResult(BThrowableTypeActivity.class, throwableRequestCode, bundle);
                break;

            case R.id.remarksItem://备注
                Bundle bundle1 = new Bundle();
                bundle1.putInt(CRemarksActivity.TYPE, 2);
                readyGoForResult(CRemarksActivity.class, remarkRequestCode, bundle1);
                break;
        }
    }

    /**
     * 显示或者隐藏货物选择列表
     */
    private void initToolbar() {
        // Each call toggles the drawer and swaps the arrow image. On close the shade fades out and
        // is hidden only when the fade ends; on open it is shown as its fade-in starts.
        if (drawer.isOpened()) {// 已打开则关闭
            drawer.animateClose();
            ivMore.setImageResource(R.mipmap.icon_addrim_up);
            // Setting a new listener replaces the previous one, so only the latest toggle's
            // callbacks run.
            timeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ll_shade.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ll_shade.startAnimation(timeOutAnim);

        } else {
            ivMore.setImageResource(R.mipmap.icon_affrim_down);
            timeInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ll_shade.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ll_shade.startAnimation(timeInAnim);
            // The shade fade starts before the drawer opens, so the shade is already visible as
            // the list slides in.
            drawer.animateOpen();
        }
    }

    /**
     * 设置确认卸货按钮是否可用
     */
    public void setAffirmBtnClick(boolean isClickable) {
        // Disabling the button blocks confirm for an entry whose status is not 40.
        affirmUnloadBtn.setEnabled(isClickable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == throwableRequestCode) {//异常类型
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ThrowabletypeBean bean = (ThrowabletypeBean) data.getSerializableExtra(BThrowableTypeActivity.BEAN);
                    // Only except_type is kept for the dialog; the name is just shown in the row.
                    exceptType = bean.getExcept_type();
                    abnormalTypeItem.setRightText(bean.getName());
                }
            }
        } else if (requestCode == remarkRequestCode) {//卸货备注
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A cancelled remark screen leaves the previous remark text in the row.
                    String desc = data.getStringExtra(CRemarksActivity.DESC);
                    remarksItem.setRightText(desc);
                }
            }
        }
    }

    public void setAuthBtn(){
        // The button gets the view model's projectId as it stands when this is called.
        affirmUnloadBtn.setAuthProjectId(getViewModel().projectId);
    }
}
