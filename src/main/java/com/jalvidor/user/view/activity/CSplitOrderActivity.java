/*
 * Lets the user split one goods record into two or more rows of weight, volume and item count,
 * then submit the split. initView builds the stepper, the list adapter and the total labels, and
 * initSplitOrders seeds two half-and-half rows from projectDetailBean, which getBundleExtras reads
 * from the intent extras. Row edits arrive through the adapter's three text callbacks. Weight and
 * volume edits go to updateRow, which derives the row's other quantities in proportion to the
 * totals and rebuilds the comma-joined strings in splitOrderBean. The confirm button checks the
 * rows and sums against the totals, then a confirm dialog calls the view model's editGoods.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.AmountView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SplitOrderBean;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.SplitOrderAdapter;
import com.jalvidor.user.viewmodel.CSplitOrderVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's three listener interfaces, so each row's weight, volume and item edits
 * are reported back here with the row position and the row's edit fields.
 */
public class CSplitOrderActivity extends BaseActivity<CSplitOrderActivity, com.jalvidor.user.viewmodel.CSplitOrderVM> implements IView, SplitOrderAdapter.OnItemsTextChangedListener, SplitOrderAdapter.OnVolumeTextChangedListener, SplitOrderAdapter.OnWeightTextChangedListener {

    @Bind(R.id.av_num)
    AmountView amountView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.btn_sure)
    Button btn_sure;
    /**
     * Built on first use by whichever of showConfirmDialog or showSplitDialog runs first; both
     * methods reuse that same instance afterwards.
     */
    private NormalDialog confirmDialog;
    private NormalDialog messageDialog;
    /**
     * Set only by showSplitDialog; splitContainer is the layout that fillSplitDialog empties and
     * refills.
     */
    private View dialogView;
    private LinearLayout splitContainer;
    /**
     * Created in initToolbar; the rest of the class reads rows through adapter.getDatas() and the
     * current mode through isWeight() and isVolume().
     */
    private SplitOrderAdapter adapter;
    @Bind(R.id.rg_switch)
    RadioGroup rg_switch;
    @Bind(R.id.rb_weight)
    RadioButton rb_weight;
    @Bind(R.id.rb_volume)
    RadioButton rb_volume;
    @Bind(R.id.tv_items)
    TextView tv_items;

    /**
     * Bounds of the split-count stepper: at least 2 rows, at most 99.
     */
    private int minSplitNums = 2;
    private int maxSplitNums = 99;
    /**
     * Holds the rows seeded by initSplitOrders, which hands this list to the adapter through
     * setDatas.
     */
    private List<SplitOrderBean> splitOrderBeans = new ArrayList<>();
    /**
     * The split result. split_nums follows the stepper and, on confirm, is replaced by the count
     * of non-empty rows; unit_weight, unit_volume and unit_items hold comma-joined per-row values
     * in row order.
     */
    public SplitOrderBean splitOrderBean = new SplitOrderBean();
    /**
     * Scratch buffers reused for every rebuild of the unit strings; each rebuild clears them with
     * setLength(0) first.
     */
    private StringBuilder unitWeightBuilder = new StringBuilder();
    private StringBuilder unitVolumeBuilder = new StringBuilder();
    private StringBuilder unitItemsBuilder = new StringBuilder();
    /**
     * Receives the filtered form of multi-character weight or volume input; the text callbacks
     * clear it and then replace it with what StringUtil.character returns.
     */
    private StringBuilder inputBuilder = new StringBuilder();
    /**
     * Totals of the goods being split. weight, volume and items drive every check and proportion,
     * while total_weight and total_volume appear only in messages.
     */
    public ProjectDetailBean projectDetailBean;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_csplitorder;
    }

    @Override
    public Class<CSplitOrderVM> getViewModelClass() {
        return CSplitOrderVM.class;
    }

    /**
     * Order matters: initToolbar must create the adapter before initSplitOrders seeds rows into
     * it. initAmountView can run earlier because its listeners touch the adapter only when the
     * stepper is pressed.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("拆单");

        initAmountView();

        initToolbar();

        initStatusBar();

        // Two rows match the stepper minimum, so the list and splitOrderBean.split_nums start out
        // in agreement.
        initSplitOrders(2);

        btn_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Stops here when judgeParameter rejects projectDetailBean for this context.
                if (!JudgeUtil.judgeParameter(projectDetailBean, context)) {
                    return;
                }


                    /*
                    拆单为2单的时候，每一单都不能为0
                     */
                if (adapter.getDatas() != null && adapter.getDatas().size() == 2) {
                    // A row counts as empty when both weight and volume are at most 0; its item
                    // count is ignored. For example, rows (0 t, 0 m³) and (5 t, 2 m³) stop with
                    // "第1单不能为0".
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        if (adapter.getDatas().get(i).weight <= 0
                                && adapter.getDatas().get(i).volume <= 0) {
                            showMessageDialog("第" + (i + 1) + "单不能为0");
                            return;
                        }
                    }
                } else {
                    // With three or more rows, empty rows may remain, but at least two rows must
                    // carry weight or volume. Four rows with data in only one give count 1 and
                    // stop here.
                    int count = 0;
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        if (adapter.getDatas().get(i).weight > 0
                                || adapter.getDatas().get(i).volume > 0) {
                            count++;
                        }
                    }
                    if (count < 2) {
                        showMessageDialog("拆单至少2单要有数据");
                        return;
                    }
                }

                // Both sums add up every row, empty ones included, through ArithUtil.add.
                float weightTotal = 0;
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    weightTotal = ArithUtil.add(weightTotal, adapter.getDatas().get(i).weight);
                }

                float volumeTotal = 0;
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    volumeTotal = ArithUtil.add(volumeTotal, adapter.getDatas().get(i).volume);
                }

                // Sums are compared against weight and volume, but the messages show total_weight
                // and total_volume. Several of these blocks can test the same quantity; the first
                // mismatch returns.
                // In weight mode each row's volume is derived and rounded to two decimals, so the
                // volume sum may differ from the total by up to half of 0.01 per row.
                float volumeSlack = (rb_weight.isEnabled() && adapter.isWeight()) ? adapter.getDatas().size() * 0.005f : 0f;
                // In volume mode each row's weight is derived and rounded the same way.
                float weightSlack = (rb_volume.isEnabled() && adapter.isVolume()) ? adapter.getDatas().size() * 0.005f : 0f;
                // Only when both quantities exist: the quantity the user types in the current mode
                // must match its total exactly, and the derived one must fall within the slack.
                // For example, in weight mode with 3 rows and a total volume of 10, any volume sum
                // from 9.985 to 10.015 passes.
                if (rb_weight.isEnabled() && rb_volume.isEnabled()) {

                    if (adapter.isWeight()) {
                        if (weightTotal > projectDetailBean.weight) {
                            showMessageDialog("拆单吨数总和，不能大于总吨数" + projectDetailBean.total_weight + "吨！");
                            return;
                        }

                        if (weightTotal < projectDetailBean.weight) {
                            showMessageDialog("拆单吨数总和，不能小于总吨数" + projectDetailBean.total_weight + "吨！");
                            return;
                        }
                        if (volumeTotal > projectDetailBean.volume + volumeSlack) {
                            showMessageDialog("拆单方数总和，不能大于总方数" + projectDetailBean.total_volume + "方！");
                            return;
                        }
                        if (volumeTotal < projectDetailBean.volume - volumeSlack) {
                            showMessageDialog("拆单方数总和，不能小于总方数" + projectDetailBean.total_volume + "方！");
                            return;
                        }
                    }
                    if (adapter.isVolume()) {
                        if (volumeTotal > projectDetailBean.volume) {
                            showMessageDialog("拆单方数总和，不能大于总方数" + projectDetailBean.total_volume + "方！");
                            return;
                        }

                        if (volumeTotal < projectDetailBean.volume) {
                            showMessageDialog("拆单方数总和，不能小于总方数" + projectDetailBean.total_volume + "方！");
                            return;
                        }
                        if (weightTotal > projectDetailBean.weight + weightSlack) {
                            showMessageDialog("拆单吨数总和，不能大于总吨数" + projectDetailBean.total_weight + "吨！");
                            return;
                        }
                        if (weightTotal < projectDetailBean.weight - weightSlack) {
                            showMessageDialog("拆单吨数总和，不能小于总吨数" + projectDetailBean.total_weight + "吨！");
                            return;
                        }
                    }
                }

                // Runs after the block above in every mode. When only weight is enabled,
                // weightSlack is 0 because it requires rb_volume to be enabled, so the weight sum
                // must equal the total exactly.
                if (rb_weight.isEnabled()) {
                    if (weightTotal > projectDetailBean.weight + weightSlack) {
                        showMessageDialog("拆单吨数总和，不能大于总吨数" + projectDetailBean.total_weight + "吨！");
                        return;
                    }

                    if (weightTotal < projectDetailBean.weight - weightSlack) {
                        showMessageDialog("拆单吨数总和，不能小于总吨数" + projectDetailBean.total_weight + "吨！");
                        return;
                    }

                }

                // Likewise, when only volume is enabled, volumeSlack is 0 and the volume sum must
                // equal the total exactly.
                if (rb_volume.isEnabled()) {
                    if (volumeTotal > projectDetailBean.volume + volumeSlack) {
                        showMessageDialog("拆单方数总和，不能大于总方数" + projectDetailBean.total_volume + "方！");
                        return;
                    }
                    if (volumeTotal < projectDetailBean.volume - volumeSlack) {
                        showMessageDialog("拆单方数总和，不能小于总方数" + projectDetailBean.total_volume + "方！");
                        return;
                    }
                }


                // Item counts must add up exactly. With 10 items, rows of 3 and 5 report 2
                // missing, and rows of 6 and 5 report 1 extra.
                int itemsSum = 0;
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    itemsSum += adapter.getDatas().get(i).split_nums;
                }
                if (itemsSum != projectDetailBean.items) {
                    if ((projectDetailBean.items - itemsSum) > 0) {
                        showMessageDialog("拆单件数还少" + (projectDetailBean.items - itemsSum) + "件，请修改拆单件数");
                    } else {
                        showMessageDialog("拆单件数多出" + (itemsSum - projectDetailBean.items) + "件，请修改拆单件数");
                    }
                    return;
                }

                // Rows whose weight, volume and items are all 0 are left out, so split_nums can
                // end up below the number of rows. Rows (3 t, 1 m³, 4), (0, 0, 0) and (2 t, 1 m³,
                // 6) give split_nums 2 and unit_weight "3.0,2.0".
                unitWeightBuilder.setLength(0);
                unitVolumeBuilder.setLength(0);
                unitItemsBuilder.setLength(0);
                int count = 0;
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    if (adapter.getDatas().get(i).split_nums > 0
                            || adapter.getDatas().get(i).weight > 0
                            || adapter.getDatas().get(i).volume > 0) {
                        unitWeightBuilder.append(adapter.getDatas().get(i).weight + ",");
                        unitVolumeBuilder.append(adapter.getDatas().get(i).volume + ",");
                        unitItemsBuilder.append(adapter.getDatas().get(i).split_nums + ",");
                        count++;
                    }
                }
                splitOrderBean.split_nums = count;
                // The substring drops the trailing comma. The checks above guarantee at least two
                // rows with weight or volume, so each builder is non-empty here.
                splitOrderBean.unit_weight = unitWeightBuilder.toString().substring(0, unitWeightBuilder.toString().length() - 1);
                splitOrderBean.unit_volume = unitVolumeBuilder.toString().substring(0, unitVolumeBuilder.toString().length() - 1);
                splitOrderBean.unit_items = unitItemsBuilder.toString().substring(0, unitItemsBuilder.toString().length() - 1);
                Log.d("SplitOrder", "##################################################");
                Log.d("SplitOrder", "\ngoods_id=" + getViewModel().goodsId + "\n" +
                        "split_nums=" + splitOrderBean.split_nums + "\n" +
                        "unit_weight=" + splitOrderBean.unit_weight + "\n" +
                        "unit_volume=" + splitOrderBean.unit_volume + "\n" +
                        "unit_items=" + splitOrderBean.unit_items);
                Log.d("SplitOrder", "##################################################");
                // The dialog asks for confirmation; its positive button submits through the view
                // model.
                showConfirmDialog(splitOrderBean);
            }
        });

        // Switching mode takes effect only when the chosen total is above 0; notifyDataSetChanged
        // then redraws every row so the adapter can apply the new mode.
        rg_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_weight:

                        if (projectDetailBean.weight > 0) {
                            adapter.setIsWeight(true);
                            adapter.setIsVolume(false);
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case R.id.rb_volume:

                        if (projectDetailBean.volume > 0) {
                            adapter.setIsWeight(false);
                            adapter.setIsVolume(true);
                            adapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        });


    }

    /**
     * 确认弹窗
     */
    private void showConfirmDialog(SplitOrderBean splitOrderBean) {

        // The dialog text never changes, so after the first build it is only shown again. The
        // positive button checks the ORDER authority for the project, then either calls editGoods
        // with projectDetailBean or shows the no_auth message.
        if (confirmDialog == null) {
            confirmDialog = DialogUtils.showDoubleNoTitleDialog(context, "您确定要拆单吗？", false);
            confirmDialog.contentTextSize(15);
            confirmDialog.canceledOnTouchOutside(false);
            confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    confirmDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    /* 获取权限 */
                    if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1L, projectDetailBean.project_id)) {
                        // 发起切单请求
                        getViewModel().editGoods(projectDetailBean);
                    } else ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));

                }
            });
            confirmDialog.show();
        } else {
            confirmDialog.show();
        }


    }

    /**
     * 切单弹窗
     */
    private void showSplitDialog(SplitOrderBean splitOrderBean) {

        // Uses the custom dialog_splitorder layout and keeps its ll_splitorder container. Row
        // values change between shows, so fillSplitDialog runs before every show, not only on the
        // first build.
        if (confirmDialog == null) {
            confirmDialog = DialogUtils.showCustomNoTitleDoubleDialog(context, R.layout.dialog_splitorder, "取消", "确定");
            dialogView = confirmDialog.getChildView();
            splitContainer = (LinearLayout) dialogView.findViewById(R.id.ll_splitorder);

            confirmDialog.contentTextSize(15);
            confirmDialog.canceledOnTouchOutside(false);
            confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    confirmDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    /* 获取权限 */
                    if (AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1L, projectDetailBean.project_id)) {
                        // 发起切单请求
                        getViewModel().editGoods(projectDetailBean);
                    } else ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));

                }
            });
            fillSplitDialog(splitOrderBean);
            confirmDialog.show();
        } else {
            fillSplitDialog(splitOrderBean);
            confirmDialog.show();
        }


    }

    /**
     * Adds one inflated item per split_nums, taking the i-th comma-separated entry of each unit
     * string. Each string therefore needs at least split_nums entries, as the confirm handler
     * builds them. With unit_weight "3.0,2.0", the second item reads "2.0吨".
     */
    private void fillSplitDialog(SplitOrderBean splitOrderBean) {
        splitContainer.removeAllViews();
        View splitView;
        // The local tv_items here shadows the bound field of the same name.
        TextView tv_sp, tv_weight, tv_volume, tv_items;

        for (int i = 0; i < splitOrderBean.split_nums; i++) {
            splitView = View.inflate(context, R.layout.item_splitorder, null);
            tv_sp = (TextView) splitView.findViewById(R.id.tv_sp);
            tv_weight = (TextView) splitView.findViewById(R.id.tv_weight);
            tv_volume = (TextView) splitView.findViewById(R.id.tv_volume);
            tv_items = (TextView) splitView.findViewById(R.id.tv_items);
            tv_sp.setText("拆单" + (i + 1));
            tv_weight.setText(splitOrderBean.unit_weight.split(",")[i] + "吨");
            tv_volume.setText(splitOrderBean.unit_volume.split(",")[i] + "方");
            tv_items.setText(splitOrderBean.unit_items.split(",")[i] + "件");
            splitContainer.addView(splitView);
        }
    }


    /**
     * Shows the totals on the two radio buttons and the items label; does nothing when no project
     * bean was passed in.
     */
    private void initStatusBar() {
        if (projectDetailBean != null) {
            rb_weight.setText(projectDetailBean.weight + " 吨");
            rb_volume.setText(projectDetailBean.volume + " 方");
            tv_items.setText(projectDetailBean.items + " 件");
        }

    }

    /**
     * Sets up the vertical list and creates the adapter bound to it; initSplitOrders and every row
     * callback depend on this adapter existing.
     */
    private void initToolbar() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new SplitOrderAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Picks the starting mode from the totals. Weight above 0 checks weight and leaves volume
     * enabled but unchecked. Weight at 0 with volume above 0 checks volume. Both at 0 disables
     * both buttons, so neither mode is on.
     */
    private void initSplitOrders(int count) {

        if (projectDetailBean != null) {

            if (projectDetailBean.weight <= 0) {
                rb_weight.setEnabled(false);
                rb_weight.setChecked(false);
                adapter.setIsWeight(false);

                if (projectDetailBean.volume <= 0) {
                    rb_volume.setEnabled(false);
                    rb_volume.setChecked(false);
                    adapter.setIsVolume(false);
                } else {
                    rb_volume.setEnabled(true);
                    rb_volume.setChecked(true);
                    adapter.setIsVolume(true);
                }

            } else {
                rb_weight.setEnabled(true);
                rb_weight.setChecked(true);
                adapter.setIsWeight(true);
                if (projectDetailBean.volume <= 0) {
                    rb_volume.setEnabled(false);
                    rb_volume.setChecked(false);
                    adapter.setIsVolume(false);
                } else {
                    rb_volume.setEnabled(true);
                }
            }

            SplitOrderBean splitOrderBean;
            // Each seeded row gets half of the total weight and half of the total volume. Items
            // are split by integer division, with the remainder on the second row: 7 items give 3
            // and 4.
            for (int i = 0; i < count; i++) {
                splitOrderBean = new SplitOrderBean();
                splitOrderBean.weight = ArithUtil.div(projectDetailBean.weight, 2.0F);
                splitOrderBean.volume = ArithUtil.div(projectDetailBean.volume, 2.0F);
                if (i == 1) {
                    splitOrderBean.split_nums = projectDetailBean.items - splitOrderBeans.get(0).split_nums;
                } else {
                    splitOrderBean.split_nums = projectDetailBean.items / 2;
                }
                splitOrderBeans.add(splitOrderBean);
                if (unitWeightBuilder != null)
                    unitWeightBuilder.append(splitOrderBean.weight + ",");
                if (unitVolumeBuilder != null)
                    unitVolumeBuilder.append(splitOrderBean.volume + ",");
                if (unitItemsBuilder != null)
                    unitItemsBuilder.append(splitOrderBean.split_nums + ",");
            }
            // The adapter takes the list, then the seed values become splitOrderBean's unit
            // strings. For example, totals of 4 t and 7 items give unit_weight "2.0,2.0" and
            // unit_items "3,4".
            adapter.setDatas(splitOrderBeans);

            if (unitWeightBuilder != null)
                this.splitOrderBean.unit_weight = unitWeightBuilder.toString().substring(0, unitWeightBuilder.toString().length() - 1);
            if (unitVolumeBuilder != null)
                this.splitOrderBean.unit_volume = unitVolumeBuilder.toString().substring(0, unitVolumeBuilder.toString().length() - 1);
            this.splitOrderBean.unit_items = unitItemsBuilder.toString().substring(0, unitItemsBuilder.toString().length() - 1);
        }

        // Clearing the builders here leaves them empty for the next rebuild, whether or not rows
        // were seeded.
        unitWeightBuilder.setLength(0);
        unitVolumeBuilder.setLength(0);
        unitItemsBuilder.setLength(0);


        // The listeners are registered even when no rows were seeded.
        adapter.setWeightOnTextChangedListener(this);
        adapter.setVolumeOnTextChangedListener(this);
        adapter.setItemsTextChangedListener(this);
    }

    /**
     * setGoodsStorage caps the stepper at maxSplitNums and setMin holds it at minSplitNums;
     * split_nums starts at 2 to match the two seeded rows.
     */
    private void initAmountView() {
        amountView.setGoodsStorage(maxSplitNums);
        amountView.setMin(minSplitNums);
        splitOrderBean.split_nums = minSplitNums;
        amountView.setAmountIncreaseListener(new AmountView.OnAmountIncreaseListener() {

            /**
             * @param split_nums 增加后的拆单数
             */
            @Override
            public void onAmountIncrease(View v, int split_nums, TextView amount) {
                // An out-of-range count reapplies the bound and adds no row.
                if (split_nums < minSplitNums) {
                    amountView.setMin(minSplitNums);
                    return;
                }
                if (split_nums > maxSplitNums) {
                    amountView.setGoodsStorage(maxSplitNums);
                    return;
                }

                // A new row is added only after the last row has a value in the active mode. For
                // example, with 3 rows and a last weight of 0 in weight mode, pressing plus gives
                // 4, shows the toast and sets the stepper back to 3.
                if (adapter.isWeight() && adapter.getDatas().get(adapter.getDatas().size() - 1).weight <= 0) {
                    ToastUtils.showCustomMessage("请输入最后一单重量");
                    amountView.setAmount(split_nums - 1);
                    return;
                }

                if (adapter.isVolume() && adapter.getDatas().get(adapter.getDatas().size() - 1).volume <= 0) {
                    ToastUtils.showCustomMessage("请输入最后一单的体积");
                    amountView.setAmount(split_nums - 1);
                    return;
                }

                // addSplitRow appends a blank row at the end; the stepper label and
                // splitOrderBean.split_nums are set to the new count.
                if (adapter.isVolume() || adapter.isWeight()) {
                    amount.setText("" + split_nums);
                    addSplitRow(split_nums);
                    splitOrderBean.split_nums = split_nums;
                    return;
                }

                // With neither mode on, the stepper is set back and no row is added.
                ToastUtils.showCustomMessage("无体积和重量，不可拆单");
                amountView.setAmount(split_nums - 1);

            }
        });

        // The stepper already holds the new, lower count. The last row is dropped whatever it
        // held, and the list is redrawn; removal happens only when the new count is at least 2.
        amountView.setOnAmountDecreaseListener(new AmountView.OnAmountDecreaseListener() {
            @Override
            public void onAmountDecrease(View v, int split_nums, TextView amount) {
                if (split_nums < minSplitNums || split_nums > maxSplitNums) {
                    return;
                }
                amount.setText("" + split_nums);
                adapter.getDatas().remove(adapter.getDatas().size() - 1);
                adapter.notifyDataSetChanged();
                splitOrderBean.split_nums = split_nums;
            }
        });
    }

    /**
     * Appends a new SplitOrderBean at the end of the adapter's list and redraws every row.
     */
    private void addSplitRow(int position) {
        SplitOrderBean splitOrderBean = new SplitOrderBean();
        adapter.getDatas().add(splitOrderBean);
        adapter.notifyDataSetChanged();
    }

    private void reserved() {

    }

    /**
     * Expects the Serializable extra under "ProjectDetailBean" and copies its goods_id into the
     * view model, where the debug logs also read it.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        projectDetailBean = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        getViewModel().goodsId = projectDetailBean.goods_id;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Item input is filtered with StringUtil.character, and the field is rewritten whenever the
     * filter yields text. A count is stored only for rows holding weight or volume; other rows are
     * forced back to 0.
     */
    @Override
    public void itemsTextChanged(final ViewHolderHelper helper, SplitOrderBean item, String s, final int position, EditText itemsText) {

        if (!TextUtils.isEmpty(s)) {
            String afterFilter = StringUtil.character(s);
            if (!TextUtils.isEmpty(afterFilter)) {
                itemsText.setText(afterFilter);
                s = afterFilter;
            }
            // A value above the total restores the row's previous count and stores nothing; with
            // 10 items in total, typing 12 shows "不能大于总件数". The check parses the text as a float,
            // the store as an int.
            if (item.weight > 0 || item.volume > 0) {
                if (Float.parseFloat(s) > projectDetailBean.items) {
                    ToastUtils.showCustomMessage("不能大于总件数");
                    itemsText.setText("" + item.split_nums);
                } else {
                    adapter.getDatas().get(position).split_nums = Integer.parseInt(s);
                    refreshUnitStrings();
                }

            } else {
                adapter.getDatas().get(position).split_nums = 0;
                itemsText.setText("0");
            }
        } else {
            // Clearing the field stores 0 and shows 0 as a hint instead of as text.
            adapter.getDatas().get(position).split_nums = 0;
            itemsText.setHint("0");
            refreshUnitStrings();
        }


    }

    /**
     * Acts only when the goods have volume. Empty text clears the row through updateRow, which
     * picks the quantity from the adapter's mode, not from the field that fired.
     */
    @Override
    public void volumeTextChanged(final ViewHolderHelper helper, String s, final int position, SplitOrderBean item, EditText weightEditText, EditText volumeEditText, EditText itemsEditText, SplitOrderAdapter.MyTextWatcher myTextWatcher) {

        float weight = item.weight;
        float volume = item.volume;
        int split_nums = item.split_nums;

        inputBuilder.setLength(0);

        if (projectDetailBean.volume > 0) {

            if (TextUtils.isEmpty(s)) {
                updateRow(helper, s, position, weight, volume, split_nums, weightEditText, volumeEditText, itemsEditText);
            } else {

                // 多位输入先经过过滤，过滤后有结果则以过滤结果为准
                if (!TextUtils.isEmpty(s) && s.length() > 1) {
                    // StringUtil.character returns the builder used from here on. A non-empty
                    // filtered result replaces the field text and goes straight to updateRow,
                    // without the range check below.
                    inputBuilder = StringUtil.character(inputBuilder, s);
                    if (!TextUtils.isEmpty(inputBuilder.toString())) {
                        volumeEditText.setText(inputBuilder.toString());
                        updateRow(helper, inputBuilder.toString(), position, weight, volume, split_nums, weightEditText, volumeEditText, itemsEditText);
                        return;
                    }
                }
                String s2;
                // A lone "." is read as 0 so that parseFloat does not throw.
                if (s.equals(".")) {
                    s2 = "0";
                } else {
                    s2 = s;
                }
                // Above the total, the field reverts to the row's stored volume; with a total of
                // 4, typing 5 shows "不能大于总体积".
                if (Float.parseFloat(s2) > projectDetailBean.volume) {
                    ToastUtils.showCustomMessage("不能大于总体积");
                    volumeEditText.setText("" + item.volume);
                } else {
                    updateRow(helper, s2, position, weight, volume, split_nums, weightEditText, volumeEditText, itemsEditText);
                }

            }
        }

    }


    /**
     * Mirrors volumeTextChanged for weight and acts only when the goods have weight.
     * Multi-character input whose filtered result is empty falls through to the range check
     * unchanged.
     */
    @Override
    public void weightTextChanged(final ViewHolderHelper helper, String s, final int position, SplitOrderBean item, EditText weightEditText, EditText volumeEditText, EditText itemsEditText, SplitOrderAdapter.MyTextWatcher myTextWatcher) {

        float weight = item.weight;
        float volume = item.volume;
        int split_nums = item.split_nums;

        inputBuilder.setLength(0);

        if (projectDetailBean.weight > 0) {

            if (TextUtils.isEmpty(s)) {
                updateRow(helper, s, position, weight, volume, split_nums, weightEditText, volumeEditText, itemsEditText);
            } else {

                final String s3;
                if (s.length() > 1) {
                    inputBuilder = StringUtil.character(inputBuilder, s);
                    if (!TextUtils.isEmpty(inputBuilder.toString())) {
                        weightEditText.setText(inputBuilder.toString());
                        updateRow(helper, inputBuilder.toString(), position, weight, volume, split_nums, weightEditText, volumeEditText, itemsEditText);
                        return;
                    }
                    s3 = s;
                } else if (s.equals(".")) {
                    s3 = "0";
                } else {
                    s3 = s;
                }

                if (Float.parseFloat(s3) > projectDetailBean.weight) {
                    ToastUtils.showCustomMessage("不能大于总重量");
                    weightEditText.setText("" + item.weight);
                } else {
                    updateRow(helper, s3, position, weight, volume, split_nums, weightEditText, volumeEditText, itemsEditText);
                }

            }
        }

    }

    // 剔除头部的所有0
    private void trimLeadingZeros(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!"0.0".equals(s) && !"0.".equals(s) && !".0".equals(s) && !"0.00".equals(s)) {
                if (s.length() >= 3 && "0.".equals(s.substring(0, 2))) {
                    break;
                }
            } else {
                break;
            }
            String index = s.substring(i, i + 1);
            if ("0".equals(index)) {
                inputBuilder.setLength(0);
                inputBuilder.append(s.substring(i + 1, s.length()));
                if (inputBuilder.length() > 0 && ".".equals(inputBuilder.substring(0, 1))) {
                    inputBuilder.setLength(0);
                    inputBuilder.append("0" + s.substring(i + 1, s.length()));
                    break;
                }
                if (inputBuilder.length() == 0) {
                    inputBuilder.setLength(0);
                    inputBuilder.append("0");
                }

            } else {
                break;
            }
        }
    }

    /**
     * Updates one row from the typed quantity s. In weight mode s is the weight, and volume and
     * items follow the totals: with totals of 10 t, 4 m³ and 25 items, typing 3 stores weight 3,
     * volume 1.2 and items 7, because the int cast truncates 7.5. Volume mode swaps the roles of
     * weight and volume.
     */
    private void updateRow(ViewHolderHelper helper, String s, int position, float weight, float volume, int split_nums, EditText weightEditText, EditText volumeEditText, EditText itemsEditText) {

        // Empty input stores 0 for all three values in either mode and shows 0 as a hint in the
        // typed field.
        if (TextUtils.isEmpty(s)) { //为空的时候

            if (adapter.isWeight()) {
                //重量为空
                weightEditText.setHint("0");
                volumeEditText.setText("" + ArithUtil.keepFloatCount(Float.parseFloat("0") / projectDetailBean.weight * projectDetailBean.volume, 2));
                itemsEditText.setText("" + (int) (Float.parseFloat("0") / projectDetailBean.weight * projectDetailBean.items));
                adapter.getDatas().get(position).weight = ArithUtil.keepFloatCount(Float.parseFloat("0"), 2);
                adapter.getDatas().get(position).volume = ArithUtil.keepFloatCount(Float.parseFloat("0") / projectDetailBean.weight * projectDetailBean.volume, 2);
                adapter.getDatas().get(position).split_nums = (int) (Float.parseFloat("0") / projectDetailBean.weight * projectDetailBean.items);

            } else if (adapter.isVolume()) {
                //体积为空
                volumeEditText.setHint("0");
                weightEditText.setText("" + ArithUtil.keepFloatCount(Float.parseFloat("0") / projectDetailBean.volume * projectDetailBean.weight, 2));
                itemsEditText.setText("" + (int) (Float.parseFloat("0") / projectDetailBean.volume * projectDetailBean.items));
                adapter.getDatas().get(position).weight = ArithUtil.keepFloatCount(Float.parseFloat("0") / projectDetailBean.volume * projectDetailBean.weight, 2);
                adapter.getDatas().get(position).volume = ArithUtil.keepFloatCount(Float.parseFloat("0"), 2);
                adapter.getDatas().get(position).split_nums = (int) (Float.parseFloat("0") / projectDetailBean.volume * projectDetailBean.items);
            }
        } else {

            // A leading "." gets a 0 in front, so ".5" is read as 0.5.
            if (".".equals(s.substring(0, 1))) {
                s = "0" + s;
            }

            if (adapter.isWeight()) {


                // The typed weight is rounded to two decimals. The derived volume is computed from
                // the unrounded input and rounded the same way, while items are truncated.
                adapter.getDatas().get(position).weight = Float.parseFloat(ArithUtil.keepFloatCountTwo(Float.parseFloat(s)));
                volumeEditText.setText("" + ArithUtil.keepFloatCountTwo(Float.parseFloat(s) / projectDetailBean.weight * projectDetailBean.volume));
                itemsEditText.setText("" + (int) (Float.parseFloat(s) / projectDetailBean.weight * projectDetailBean.items));
                adapter.getDatas().get(position).weight = Float.parseFloat(ArithUtil.keepFloatCountTwo(Float.parseFloat(s)));
                adapter.getDatas().get(position).volume = Float.parseFloat(ArithUtil.keepFloatCountTwo(Float.parseFloat(s) / projectDetailBean.weight * projectDetailBean.volume));
                adapter.getDatas().get(position).split_nums = (int) (Float.parseFloat(s) / projectDetailBean.weight * projectDetailBean.items);

            } else if (adapter.isVolume()) {


                adapter.getDatas().get(position).volume = Float.parseFloat(ArithUtil.keepFloatCountTwo(Float.parseFloat(s)));
                weightEditText.setText("" + ArithUtil.keepFloatCountTwo(Float.parseFloat(s) / projectDetailBean.volume * projectDetailBean.weight));
                itemsEditText.setText("" + (int) (Float.parseFloat(s) / projectDetailBean.volume * projectDetailBean.items));
                adapter.getDatas().get(position).weight = Float.parseFloat(ArithUtil.keepFloatCountTwo(Float.parseFloat(s) / projectDetailBean.volume * projectDetailBean.weight));
                adapter.getDatas().get(position).volume = Float.parseFloat(ArithUtil.keepFloatCountTwo(Float.parseFloat(s)));
                adapter.getDatas().get(position).split_nums = (int) (Float.parseFloat(s) / projectDetailBean.volume * projectDetailBean.items);
            }


        }

        // A row left without weight and volume carries no items, the same rule itemsTextChanged
        // applies.
        if (adapter.getDatas().get(position).weight <= 0 && adapter.getDatas().get(position).volume <= 0) {
            adapter.getDatas().get(position).split_nums = 0;
            itemsEditText.setText("0");
        }

        // Every update ends by rebuilding splitOrderBean's unit strings from all rows.
        refreshUnitStrings();
    }


    /**
     * 默认情况下，最后一条是剩余项
     */
    private void adjustRemainder(int position, final float oldWeight, final float oldVolume, final int oldItems, final EditText weightEditText, final EditText volumeEditText, final TextView av_num) {

        // Computes the remainder as the totals minus every row except a target row, then writes it
        // into that target: the last row, or the second-to-last when the edited position is itself
        // the last.
        float totalWeight = projectDetailBean.weight;
        float totalVolume = projectDetailBean.volume;
        int totalItems = projectDetailBean.items;
        // i places the target at size - i: 1 selects the last row, 2 the row before it.
        int i = 1;
        if (position != adapter.getDatas().size() - 1) { //不是最后一项时，剩余值记在最后一项
            i = 1;
        } else {
            i = 2;
        }
        // Subtracts the rows before the target, and the next block also subtracts the last row
        // when it is the edited one. For example, with 3 rows and row 0 being edited, a total of
        // 10 t and rows 0 and 1 at 3 t and 2 t leave 5 t for row 2.
        for (int j = 0; j < adapter.getDatas().size() - i; j++) {
            totalWeight -= adapter.getDatas().get(j).weight;
            totalVolume -= adapter.getDatas().get(j).volume;
            totalItems -= adapter.getDatas().get(j).split_nums;
        }

        if (position == adapter.getDatas().size() - 1) {
            totalWeight -= adapter.getDatas().get(position).weight;
            totalVolume -= adapter.getDatas().get(position).volume;
            totalItems -= adapter.getDatas().get(position).split_nums;
        }
        // Both remainders are rounded to one decimal with keepFloatCountOne before use.
        float totalWeightAfterReserve = Float.parseFloat("" + ArithUtil.keepFloatCountOne(totalWeight));
        float totalVolumeAfterReserve = Float.parseFloat("" + ArithUtil.keepFloatCountOne(totalVolume));

        // A negative remainder writes oldWeight into the target row and into weightEditText
        // instead; volume is handled the same way below.
        if (totalWeightAfterReserve < 0) {
            adapter.getDatas().get(adapter.getDatas().size() - i).weight = oldWeight;
            weightEditText.setText("" + oldWeight);
        } else {
            adapter.getDatas().get(adapter.getDatas().size() - i).weight = totalWeightAfterReserve;
        }

        if (totalVolumeAfterReserve < 0) {
            adapter.getDatas().get(adapter.getDatas().size() - i).volume = oldVolume;
            volumeEditText.setText("" + oldVolume);
        } else {
            adapter.getDatas().get(adapter.getDatas().size() - i).volume = totalVolumeAfterReserve;
        }

        // When the edited row now holds 0 items, its previous count oldItems is added to the
        // target row.
        if (adapter.getDatas().get(position).split_nums == 0) {
            adapter.getDatas().get(adapter.getDatas().size() - i).split_nums = adapter.getDatas().get(adapter.getDatas().size() - i).split_nums + oldItems;
        }
        /* 仅在列表静止且不在计算布局时刷新剩余项 */
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            Log.d("SplitOrder", "刷新刷新刷新刷新刷新刷新");
            adapter.notifyItemChanged(adapter.getDatas().size() - i);
        }

    }

    /**
     * Rebuilds the three unit strings from every row, empty rows included, unlike the confirm
     * handler, and leaves split_nums alone. It needs at least one row, which the two seeded rows
     * and the stepper minimum provide.
     */
    private void refreshUnitStrings() {
        unitWeightBuilder.setLength(0);
        unitVolumeBuilder.setLength(0);
        unitItemsBuilder.setLength(0);

        for (int i = 0; i < adapter.getDatas().size(); i++) {
            unitWeightBuilder.append(adapter.getDatas().get(i).weight + ",");
            unitVolumeBuilder.append(adapter.getDatas().get(i).volume + ",");
            unitItemsBuilder.append(adapter.getDatas().get(i).split_nums + ",");
        }
        splitOrderBean.unit_weight = unitWeightBuilder.toString().substring(0, unitWeightBuilder.toString().length() - 1);
        splitOrderBean.unit_volume = unitVolumeBuilder.toString().substring(0, unitVolumeBuilder.toString().length() - 1);
        splitOrderBean.unit_items = unitItemsBuilder.toString().substring(0, unitItemsBuilder.toString().length() - 1);
        Log.d("SplitOrder", "==========================================");
        Log.d("SplitOrder", "\ngoods_id=" + getViewModel().goodsId + "\n" +
                "split_nums=" + splitOrderBean.split_nums + "\n" +
                "unit_weight=" + splitOrderBean.unit_weight + "\n" +
                "unit_volume=" + splitOrderBean.unit_volume + "\n" +
                "unit_items=" + splitOrderBean.unit_items);
        Log.d("SplitOrder", "==========================================");
    }

    /**
     * 弹窗提示
     */
    private void showMessageDialog(String message) {

        // Built once; later calls swap in the new message with content() before showing, so only
        // one message dialog is ever created.
        if (messageDialog == null) {
            messageDialog = DialogUtils.showSingleDialog(context, "提示", message);
            messageDialog.titleTextSize(15);
            messageDialog.contentTextSize(15);
            messageDialog.canceledOnTouchOutside(false);
            messageDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    messageDialog.dismiss();
                }
            });
            messageDialog.show();
        } else {
            messageDialog.content(message);
            messageDialog.show();
        }

    }
}
