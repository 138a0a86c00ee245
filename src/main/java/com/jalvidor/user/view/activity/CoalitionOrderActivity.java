/*
 * Lets the user pick extra cargo sources to merge into one project's order and submit that merge.
 * getBundleExtras sets the view model's goods_id and the project detail. Each list load calls
 * loadData with action 0 for a fresh page or 1 for the next page, and refreshData and moreData put
 * the returned rows into the adapter. Row taps toggle entries in sourceBeanList, which is shared
 * with the adapter. The next button writes comma-joined new_goods_id and rm_goods_id onto the view
 * model, shows a totals popup and then a confirm dialog that calls merge after an authority check.
 * The search field reloads 2 seconds after typing stops, through handler and searchRunnable.
 */
package com.jalvidor.user.view.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryConfigBuilder;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.widget.NoScrollRecyclerView;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SourceBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.CoalitionOrderAdapter;
import com.jalvidor.user.view.adapter.PinDanAdapter;
import com.jalvidor.user.viewmodel.CoalitionOrderVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择拼单货源
 */

public class CoalitionOrderActivity extends BaseActivity<CoalitionOrderActivity, CoalitionOrderVM> implements
        View.OnClickListener, OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout
                .RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;

    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;

    /**
     * Built on the first confirm and then reused, so later calls only change its text.
     */
    private NormalDialog dialog;

    @Bind(R.id.btn_next)
    Button btn_next;

    private CoalitionOrderAdapter adapter;

    /**
     * Bundle key that getBundleExtras reads for the initial goods id.
     */
    public static final String GOODSID = "GOODSID";

    //popupwindow
    private LinearLayout popupContentLayout;
    private RelativeLayout popupRootLayout;
    private Animation popupInAnimation;
    private Animation popupOutAnimation;
    private Animation timeInAnimation;
    private Animation timeOutAnimation;
    private View popupView;

    /**
     * Read from the launching bundle. It supplies the base goods id, its weight, volume and item
     * counts, pub_type and project_id.
     */
    public ProjectDetailBean projectDetailBean;

    /**
     * The user's current selection. Reloads only replace the adapter's rows, so the selection
     * survives them and is handed back through setSelectedList after each reload.
     */
    public List<SourceBean> sourceBeanList = new ArrayList<>();

    /**
     * Scratch buffer shared by buildRemoveGoodsIds and buildNewGoodsIds, and each of them clears
     * it before writing.
     */
    private StringBuilder idBuilder = new StringBuilder();

    @Bind(R.id.rlSearch)
    RelativeLayout rlSearch;

    @Bind(R.id.toolbar)
    LinearLayout toolbar;

    @Bind(R.id.etContent)
    public EditText etContent;

    @Bind(R.id.ivClear)
    ImageView ivClear;

    @Bind(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Used only to schedule and cancel searchRunnable, and onDestroy clears it.
     */
    Handler handler = new Handler() {
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_coalitionorder;
    }

    /**
     * The empty state shows the no-sources text with its button hidden.
     */
    @Override
    protected VaryConfig tellMeVaryConfig() {
        return new VaryConfigBuilder()
                .setEmptyBtnVisible(View.GONE)
                .setTextEmpty("无可拼货源")
                .createVaryConfig();
    }

    @Override
    public Class<CoalitionOrderVM> getViewModelClass() {
        return CoalitionOrderVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    /**
     * Pull-down refresh is turned off, so the list reloads only through load-more, search or
     * cancelling the search.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择拼单货源");
        setRightRes("", R.mipmap.driver_search, 0);

        etContent.setHint("请输入厂家单号");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        int divider = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);

        recyclerView.addItemDecoration(new SpaceItemDecoration(divider));

        adapter = new CoalitionOrderAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setPullDownRefreshEnable(false);

        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit cancels the pending search and schedules it again, so typing "abc" quickly
            // leads to a single load 2000 ms after the last key.
            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 2000);
            }
        });

        // Enter starts a search at once, and returning false lets the EditText still handle the
        // key.
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 事件为KeyEvent.KEYCODE_ENTER时搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    performSearch();
                }
                return false;
            }
        });
    }

    /**
     * A blank or whitespace-only entry only shows a toast. Otherwise it hides the keyboard and
     * cancels the debounced search so the same load does not run twice, then reloads from the
     * first page.
     */
    private void performSearch() {
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showCustomMessage("请输入厂家单");
        } else {
            SystemTool.hideKeyboardSafe(context);
            handler.removeCallbacks(searchRunnable);
            getViewModel().setAction(0);
            getViewModel().loadData(getViewModel().goods_id);
        }
    }

    /**
     * goods_id is first taken from GOODSID and then replaced by projectDetailBean.goods_id when
     * that is non-empty. sub_goods is copied only when it holds more than one entry.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        getViewModel().goods_id = extras.getString(GOODSID);

        projectDetailBean = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        if (projectDetailBean != null) {
            if (projectDetailBean.sub_goods != null && projectDetailBean.sub_goods.size() > 1)
                getViewModel().sub_goods = projectDetailBean.sub_goods;
            if (!TextUtils.isEmpty(projectDetailBean.goods_id)) {
                getViewModel().goods_id = projectDetailBean.goods_id;
            }
        }
    }

    /**
     * Swaps the toolbar for the search bar. tvCancel swaps them back.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        rlSearch.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
    }


    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
    }

    /**
     * Toggles the tapped row. The item's selected flag and its membership in sourceBeanList change
     * together, so both stay in step. Tapping row 2 once adds it, and tapping it again removes it.
     * Negative positions are ignored.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        Log.d("CoalitionOrder", "position============" + position);
        if (position >= 0) {
            if (sourceBeanList.contains(adapter.getDatas().get(position))) {
                adapter.getDatas().get(position).setSelected(false);
                sourceBeanList.remove(adapter.getDatas().get(position));
            } else {
                adapter.getDatas().get(position).setSelected(true);
                sourceBeanList.add(adapter.getDatas().get(position));
            }
            adapter.setSelectedList(sourceBeanList);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Collects the sub_goods ids that are no longer selected. Index 0 is skipped and never listed.
     * For sub_goods [A, B, C] with only C selected, it gives "B". rm_goods_id stays null when
     * projectDetailBean or its sub_goods is null, or when every entry from index 1 on is still
     * selected.
     */
    private void buildRemoveGoodsIds() {

        idBuilder.setLength(0);
        getViewModel().rm_goods_id = null;

        if (projectDetailBean != null) {
            if (projectDetailBean.sub_goods == null)
                return;
            for (int i = 1; i < projectDetailBean.sub_goods.size(); i++) {
                if (isNotSelected(projectDetailBean.sub_goods.get(i).getGoods_id())) {
                    idBuilder.append(projectDetailBean.sub_goods.get(i).getGoods_id() + ",");
                }
            }
        }
        if (!TextUtils.isEmpty(idBuilder.toString())) {
            // Drops the trailing comma, e.g. "a,b," becomes "a,b".
            getViewModel().rm_goods_id = idBuilder.toString().substring(0, idBuilder.toString().length() - 1);
        }
    }

    /**
     * Linear scan comparing by goods id string. goods_id is the receiver of equals, so it must not
     * be null.
     */
    private boolean isNotSelected(String goods_id) {
        boolean result = true;
        for (int i = 0; i < sourceBeanList.size(); i++) {
            if (goods_id.equals(sourceBeanList.get(i).getGoods_id())) {
                result = false;
                break;
            }
        }
        return result;
    }


    /**
     * Writes the project's own goods id first, then each selected id, and returns how many ids
     * result. For goods_id "G1" with S1 and S2 selected, this gives "G1,S1,S2" and returns 3. With
     * nothing selected it returns 1. The buffer always holds at least one comma, so the trim
     * always runs.
     */
    private int buildNewGoodsIds() {

        int newGoodSize = 0;

        idBuilder.setLength(0);
        idBuilder.append(projectDetailBean.goods_id + ",");
        for (int i = 0; i < sourceBeanList.size(); i++) {
            idBuilder.append(sourceBeanList.get(i).getGoods_id() + ",");
        }
        if (!TextUtils.isEmpty(idBuilder.toString())) {
            getViewModel().new_goods_id = idBuilder.toString().substring(0, idBuilder.toString().length() - 1);
        }

        if (!TextUtils.isEmpty(getViewModel().new_goods_id)) {
            newGoodSize = getViewModel().new_goods_id.split(",").length;
        }
        return newGoodSize;
    }

    /**
     * Hands the selection back before reloading, so the reloaded rows can show which ones are
     * chosen.
     */
    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        adapter.setSelectedList(sourceBeanList);
        getViewModel().setAction(0);
        getViewModel().loadData(getViewModel().goods_id);
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadData(getViewModel().goods_id);
        return false;
    }

    /**
     * Replaces all rows with a fresh page. It reapplies the selection, stops both loading
     * indicators, and sets the next button's visibility from the new row count.
     */
    public void refreshData(List<SourceBean> sourceBeans) {
        showDataView();
        adapter.setDatas(sourceBeans);
        adapter.setSelectedList(sourceBeanList);
        adapter.notifyDataSetChanged();
        endRefresh();
        updateNextButton();
    }

    /**
     * Hides the button when the list is empty and shows it again once a later load returns rows.
     */
    private void updateNextButton() {
        if (adapter.getDatas().size() <= 0) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a page without touching the button, because the list was already non-empty.
     */
    public void moreData(List<SourceBean> sourceBeans) {
        showDataView();
        adapter.addMoreDatas(sourceBeans);
        endRefresh();
    }

    /**
     * Both indicators are ended because either a refresh or a load-more may have started this
     * load.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Shared handler for the three bound clicks, chosen by view id.
     */
    @OnClick({R.id.btn_next, R.id.ivClear, R.id.tvCancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // 取消查询
                rlSearch.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);

                // The search is cancelled before the text is cleared. Clearing the text still
                // fires the watcher, which schedules searchRunnable again after the reload below.
                handler.removeCallbacks(searchRunnable);
                etContent.setText("");
                adapter.setSelectedList(sourceBeanList);
                getViewModel().setAction(0);
                getViewModel().loadData(getViewModel().goods_id);
                break;

            case R.id.ivClear:
                // Clearing the text fires the watcher, so the list reloads 2 seconds later.
                etContent.setText("");
                break;

            case R.id.btn_next:

                //确定拼单
                if (adapter.getDatas().size() > 0) {
                    // A count above 1 means at least one source is picked next to the base goods.
                    // When pub_type is 2, the popup opens even with nothing picked.
                    if (buildNewGoodsIds() > 1 || projectDetailBean.pub_type == 2) {
                        buildRemoveGoodsIds();
                        showMergePopup();
                    } else {
                        ToastUtils.showCustomMessage("请选择要拼的货源");
                    }
                } else {
                    ToastUtils.showCustomMessage("无可拼的货源");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a full-screen popup that compares the project's own weight, volume and items with the
     * totals after the merge. The totals add up every selected entry. A 10-ton project plus picks
     * of 2.5 and 3 tons shows 15.5吨.
     */
    private void showMergePopup() {
        popupView = getLayoutInflater().inflate(R.layout.popup_pingdan_item, null);

        TextView tvAgain = (TextView) popupView.findViewById(R.id.tv_again);
        TextView tvSure = (TextView) popupView.findViewById(R.id.tv_sure);
        TextView tvWeight = (TextView) popupView.findViewById(R.id.tv_weight);
        TextView tvVolume = (TextView) popupView.findViewById(R.id.tv_volume);
        TextView tvItems = (TextView) popupView.findViewById(R.id.tv_items);
        TextView tvTotalWeight = (TextView) popupView.findViewById(R.id.tv_totalWeight);
        TextView tvTotalVolume = (TextView) popupView.findViewById(R.id.tv_totalVolume);
        TextView tvTotalItems = (TextView) popupView.findViewById(R.id.tv_totalItems);
        popupContentLayout = (LinearLayout) popupView.findViewById(R.id.ll_pdView);
        popupRootLayout = (RelativeLayout) popupView.findViewById(R.id.rl_root);

        tvWeight.setText(projectDetailBean.weight + "吨");
        tvVolume.setText(projectDetailBean.volume + "方");
        tvItems.setText(projectDetailBean.items + "件");
        NoScrollRecyclerView noScrollRecyclerView = (NoScrollRecyclerView) popupView.findViewById(R.id
                .noScrRecyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        noScrollRecyclerView.setLayoutManager(manager);
        final PinDanAdapter adapter = new PinDanAdapter(noScrollRecyclerView);

        float weight = 0f;
        float volume = 0f;
        int items = 0;
        final List<SourceBean> list = new ArrayList<>();
        // Only entries whose selected flag is set are counted, which can leave the list empty when
        // pub_type is 2.
        for (int i = 0; i < sourceBeanList.size(); i++) {
            if (sourceBeanList.get(i).isSelected()) {
                list.add(sourceBeanList.get(i));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            weight = ArithUtil.add(weight, list.get(i).getWeight());
            volume = ArithUtil.add(volume, list.get(i).getVolume());
            items += list.get(i).getItems();
        }

        final float totalWeight = ArithUtil.add(weight, projectDetailBean.weight);
        final float totalVolume = ArithUtil.add(volume, projectDetailBean.volume);
        final int totalItems = items + projectDetailBean.items;
        tvTotalWeight.setText(totalWeight + "吨");
        tvTotalVolume.setText(totalVolume + "方");
        tvTotalItems.setText(totalItems + "件");

        adapter.setDatas(list);
        noScrollRecyclerView.setAdapter(adapter);

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置outsiadeTouchable为true，这样点击popupwindow之外的区域可以退出popupwind
        popupWindow.setOutsideTouchable(true);

        //popup显示动画
        popupInAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_in_bottom);
        //popup隐藏动画
        popupOutAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_out_bottom);
        //popuprootview显示动画
        timeInAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_time_in);
        //popuprootview隐藏动画
        timeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_time_out);

        // The root backdrop and the content panel animate separately: the backdrop fades while the
        // content slides in from the bottom.
        popupRootLayout.startAnimation(timeInAnimation);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupContentLayout.startAnimation(popupInAnimation);

        // Dismissal waits for the out animation's end callback, so the panel finishes sliding away
        // before the window closes.
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupRootLayout.startAnimation(timeOutAnimation);
                popupOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popupContentLayout.startAnimation(popupOutAnimation);
            }
        });

        // The wording depends on whether anything is picked and on pub_type. Every call here
        // passes false for isGroup.
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (list.size() > 0) {
                    if (projectDetailBean.pub_type == 2) {
                        showConfirmDialog("您确定要修改该拼单吗？", false);
                    } else {
                        showConfirmDialog("您确定要拼单吗？", false);
                    }
                } else {
                    showConfirmDialog("您确定要取消拼单吗？", false);
                }
            }
        });

        // Tapping the backdrop closes the popup with the same animated dismissal as tvAgain.
        popupRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupRootLayout.startAnimation(timeOutAnimation);
                popupOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popupContentLayout.startAnimation(popupOutAnimation);
            }
        });
    }

    /**
     * The button listeners are attached only when the dialog is first built, so they keep the
     * isGroup from that first call. Later calls just set the new title and show it again.
     */
    private void showConfirmDialog(String title, final boolean isGroup) {

        // Logs the ids the merge will send.
        Log.d("CoalitionOrder", "\norder_id="+projectDetailBean.order_id+"\nnew_goods_id="+getViewModel().new_goods_id+"\n"+getViewModel().rm_goods_id);

        if (dialog == null) {
            dialog = DialogUtils.showDoubleNoTitleDialog(context, title, false);
            dialog.contentTextSize(15);
            dialog.canceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();

                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    // Each branch acts only if AuthorityUtil.check passes for this project with
                    // the ORDER resource and the flag shown. Otherwise it shows the no_auth toast.
                    if (isGroup) {
                        //修改
                        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1L,
                                projectDetailBean.project_id)) {
                            getViewModel().editGoods(projectDetailBean);
                        } else {
                            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
                        }
                    } else {
                        //拼单
                        if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 4L,
                                projectDetailBean.project_id)) {
                            getViewModel().merge();
                        } else {
                            ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
                        }
                    }
                }
            });
            dialog.show();
        } else {
            dialog.content(title);
            dialog.show();
        }
    }

    /**
     * The debounced search: it reloads the first page using the view model's goods_id.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            getViewModel().setAction(0);
            getViewModel().loadData(getViewModel().goods_id);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending searchRunnable so no delayed load runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
