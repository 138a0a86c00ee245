/*
 * Runs a freight quotation screen for one order. getBundleExtras reads a ProjectDetailBean from
 * the extras and copies its weight and volume into fields. initView then binds the views, attaches
 * the text watchers and fills route and cargo details through initToolbar. The unit-price and
 * total fields feed each other through watchers, with skipTotalUpdate and lastDj1Text keeping a
 * change in one from looping back into the other. Each total goes to QuotePriceUtils, whose
 * callback writes the cash and oil-card split into the view model; the confirm button checks that
 * split against the price before calling authentication, and NormalDialogStyleTwo offers a dialog
 * that calls offer.
 */
package com.jalvidor.common.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.animation.BaseAnimatorSet;
import com.velmelin.dialoglib.animation.BounceEnter.BounceTopEnter;
import com.velmelin.dialoglib.animation.SlideExit.SlideBottomExit;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.bean.SourceBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.utils.QuotePriceUtils;
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.VirtualKeyboardView;
import com.jalvidor.common.viewmodel.BaseQuotedPriceVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Abstract quote screen bound to a view model T: the activity writes price, the four split
 * amounts, remark and offer_type into that view model and calls its setOrderId, authentication and
 * offer.
 */
public abstract class BaseQuotedPriceActivity<T extends BaseQuotedPriceVM<BaseQuotedPriceActivity>> extends BaseActivity<BaseQuotedPriceActivity, T> implements IView {

    public static final String PRICE = "PRICE";

    public NormalDialog dialog;
    protected TextView dailogText;
    protected Button btn_confirmAdd;
    protected EditText et_total_ld;
    public EditText et_cash, et_oil, et_finalCash, et_finalOil;
    protected EditText textAmount;
    protected TextView tvYuan, tvFromTime, tvDistance, tvWeight, tvGoodsName;
    protected EditText etDj1, etDj2, etTotal, sourceEdit;
    protected VirtualKeyboardView virtualKeyboardView;
    protected GridView gridView;
    protected Animation enterAnim;
    protected Animation exitAnim;
    protected BaseAnimatorSet mBasIn;
    protected BaseAnimatorSet mBasOut;
    protected RadioButton rbIsWeigth, rbIsVolume;
    protected TextView tv_from_provinceCity, tv_to_provinceCity, tv_transport_type, tv_volume, tvUnit, tv_letNum;
    protected ImageView iv_transport_type;
    protected LinearLayout llZcar, llLdan, ll_quoted;
    /**
     * Watchers are kept in fields so setTextWithoutListener can detach and reattach them around a
     * programmatic write.
     */
    TextWatcher dj1Watcher, dj2Watcher, cashWatcher, oilWatcher, finalCashWatcher, finalOilWatcher;
    /*计算规则*/
    QuotePriceUtils quotePriceUtils;
    /**
     * totalText holds the normalized text of whichever total field changed last.
     */
    private String pendingProvinceText, pendingCityText, pendingGoodsText, totalText;
    /**
     * skipTotalUpdate is raised by each etDj1 edit so the total recalculation it triggers does not
     * write a back-computed unit price into etDj1; syncUnitPrice lowers it again. hasUnitPrice
     * records whether the last etDj1 value was non-zero.
     */
    private boolean skipTotalUpdate, hasUnitPrice;
    /**
     * Text etDj1 held just before its latest change; it is used both to ignore writes that leave
     * the text unchanged and to restore the old price when recalcTotal rejects the new one.
     */
    String lastDj1Text;
    /*默认按重量报价*/
    protected boolean isWeigth = true;
    /*发货重量*/
    protected float weigth;
    /*发货体积*/
    protected float volume;
    /**
     * Scratch buffer for StringUtil.character; the field is replaced by whatever that call
     * returns, and the etDj1 watcher empties it first.
     */
    protected StringBuilder sb = new StringBuilder();
    /*是否编辑总价*/
    protected boolean isTotalAuto;
    /*是否编辑单价*/
    protected boolean isUnitAuto;
    private float cachedVolume;
    // 传输过来的项目详情
    protected ProjectDetailBean projectDetailBean;
    // 虚拟键盘按键数据
    protected ArrayList<Map<String, String>> valueList;
    private String pendingSourceText;
    protected SourceBean sourceBean;
    private String pendingRemarkText;
    /**
     * Only the denominator shown in the remark counter; the remark watcher enforces its
     * 30-character limit with its own literal.
     */
    protected int letNum = 30;//最多输入30个字符
    protected int transport_type;

    public BaseQuotedPriceActivity() {
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_quotedprice;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: views must be bound before listeners use them, and bindListeners must
        // run before initToolbar because switch2type writes through setTextWithoutListener, which
        // does nothing while dj1Watcher and dj2Watcher are still null.
        super.initView(savedInstanceState);
        // 绑定控件
        initStatusBar();
        // Generic title first; initToolbar replaces it for sub_type 1 and 2.
        setupToolbar("报价");
        // 绑定监听
        bindListeners();
        initToolbar();
        // Sets the initial enabled state of the confirm button from the total fields.
        updateConfirmEnabled();

        // The final oil-card amount cannot be typed by the user.
        et_finalOil.setEnabled(false);
    }

    /**
     * Applies the toolbar colors, back icon and given title and hides the bottom line; initToolbar
     * calls it again with a type-specific title.
     */
    private void setupToolbar(String title) {

        setToolBarBgColor(R.color.C1);
        setTitleRes(title, 0, 0);
        setLeftImg(R.mipmap.toolbar_back_white);
        setTitleColors(R.color.bg_white);
        setBottomLineVisible(View.GONE);
    }

    /**
     * Binds the view fields from activity_quotedprice, which the listeners and display code rely
     * on, so it runs first in initView; gridView is taken later, in setupKeyboard.
     */
    private void initStatusBar() {
        textAmount = (EditText) findViewById(R.id.textAmount);
        virtualKeyboardView = (VirtualKeyboardView) findViewById(R.id.virtualKeyboardView);
        tvYuan = (TextView) findViewById(R.id.tv_yuan);
        tvFromTime = (TextView) findViewById(R.id.tv_fromTime);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvWeight = (TextView) findViewById(R.id.tv_weight);
        tvGoodsName = (TextView) findViewById(R.id.tv_goodsName);
        rbIsWeigth = (RadioButton) findViewById(R.id.rb_isWeigth);
        rbIsVolume = (RadioButton) findViewById(R.id.rb_isVolume);
        etDj1 = (EditText) findViewById(R.id.et_dj1);
        etDj2 = (EditText) findViewById(R.id.et_dj2);
        et_cash = (EditText) findViewById(R.id.et_cash);
        et_oil = (EditText) findViewById(R.id.et_oil);
        et_finalCash = (EditText) findViewById(R.id.et_finalCash);
        et_finalOil = (EditText) findViewById(R.id.et_finalOil);

        tvUnit = (TextView) findViewById(R.id.tv_unit);
        etTotal = (EditText) findViewById(R.id.et_total);
        btn_confirmAdd = (Button) findViewById(R.id.btn_confirmAdd);
        et_total_ld = (EditText) findViewById(R.id.et_total_ld);
        iv_transport_type = (ImageView) findViewById(R.id.iv_transport_type);
        llZcar = (LinearLayout) findViewById(R.id.ll_zcar);
        llLdan = (LinearLayout) findViewById(R.id.ll_ldan);
        tv_from_provinceCity = (TextView) findViewById(R.id.tv_from_provinceCity);
        tv_to_provinceCity = (TextView) findViewById(R.id.tv_to_provinceCity);
        tv_transport_type = (TextView) findViewById(R.id.tv_transport_type);
        tv_volume = (TextView) findViewById(R.id.tv_volume);
        tv_letNum = (TextView) findViewById(R.id.tv_letNum);
        sourceEdit = (EditText) findViewById(R.id.sourceEdit);
        ll_quoted = (LinearLayout) findViewById(R.id.ll_quoted);
    }

    /**
     * Fills the screen from projectDetailBean and creates quotePriceUtils; with no bean it does
     * nothing, so quotePriceUtils stays null. The weight and volume radio buttons show only for a
     * positive weight or volume, and a positive qoute_price turns the button into a modify-quote
     * button.
     */
    private void initToolbar() {
        if (projectDetailBean != null) {
            //总重
            if (projectDetailBean.getWeight() > 0) {
                rbIsWeigth.setVisibility(View.VISIBLE);
            } else {
                rbIsWeigth.setVisibility(View.GONE);
            }
            //总方
            if (projectDetailBean.getVolume() > 0) {
                rbIsVolume.setVisibility(View.VISIBLE);
            } else {
                rbIsVolume.setVisibility(View.GONE);
            }
            //已经报过价
            if (projectDetailBean.qoute_price > 0) {
                btn_confirmAdd.setText("确定修改报价");
            }
            fillRouteInfo(projectDetailBean);

            //其它信息展示
            if (!TextUtils.isEmpty(projectDetailBean.getDistance())) {
                tvDistance.setText(projectDetailBean.getDistance() + "公里");
            } else {
                tvDistance.setText("0.0公里");
            }

            if (!TextUtils.isEmpty(projectDetailBean.getGoods_name())) {
                tvGoodsName.setText(projectDetailBean.getGoods_name());
            }

            // Whole vehicle uses the single total etTotal and shows only one of weight or volume,
            // weight winning when both are positive: weight 10 with volume 30 shows only the
            // weight, weight 0 with volume 30 shows only the volume.
            if (projectDetailBean.sub_type == 1) {//整车
                setupToolbar("整车报价");
                tv_transport_type.setText("整车");
                tv_transport_type.setTextColor(getResources().getColor(R.color.C02));
                tv_transport_type.setBackgroundResource(R.drawable.bg_border_green);

                llZcar.setVisibility(View.VISIBLE);
                llLdan.setVisibility(View.GONE);

                if (projectDetailBean.getVolume() > 0) {
                    tv_volume.setVisibility(View.VISIBLE);
                } else {
                    tv_volume.setVisibility(View.GONE);
                }
                if (projectDetailBean.getWeight() > 0 && projectDetailBean.getVolume() > 0) {
                    tvWeight.setText(projectDetailBean.getWeight() + "吨");
                    tv_volume.setVisibility(View.GONE);
                } else if (projectDetailBean.getWeight() > 0) {
                    tvWeight.setText(projectDetailBean.getWeight() + "吨");
                    tv_volume.setVisibility(View.GONE);
                } else if (projectDetailBean.getVolume() > 0) {
                    tv_volume.setText(projectDetailBean.getVolume() + "方");
                    tvWeight.setVisibility(View.GONE);
                }

            } else if (projectDetailBean.sub_type == 2) {//拼车
                // Shared vehicle carries its total in et_total_ld inside llLdan.
                setupToolbar("拼车报价");
                tv_transport_type.setText("拼车");
                tv_transport_type.setTextColor(getResources().getColor(R.color.C1));
                tv_transport_type.setBackgroundResource(R.drawable.bg_border_blue);

                tv_volume.setVisibility(View.GONE);
                llZcar.setVisibility(View.GONE);
                llLdan.setVisibility(View.VISIBLE);
                // Pricing is by volume only when weigth is about zero and volume is positive:
                // weigth 0 with volume 12 picks volume, weigth 5 with volume 12 keeps weight.
                // These fields come from getBundleExtras, so for pub_type 2 they are the totals.
                if (weigth < 0.0001 && volume > 0.0001) {
                    isWeigth = false;
                } else {
                    isWeigth = true;
                }
            }

            // QuotePriceUtils starts with a sum of 0 and manages the four split fields; its
            // callback copies the four amounts into the view model, where the confirm check reads
            // them. The callback lists oil card before cash, so the assignments follow parameter
            // names rather than position.
            quotePriceUtils = new QuotePriceUtils(this, 0.0f, et_cash, et_oil,
                    et_finalCash, et_finalOil, projectDetailBean.individual);
            quotePriceUtils.setOnQuotePriceChangeListener(new QuotePriceUtils.OnQuotePriceChangeListener() {
                @Override
                public void onChange(float prepay_oilcard, float prepay_cash, float final_cash, float final_oilcard) {
                    getViewModel().prepay_cash = prepay_cash;
                    getViewModel().prepay_oilcard = prepay_oilcard;
                    getViewModel().final_cash = final_cash;
                    getViewModel().final_oilcard = final_oilcard;
                }
            });
            // Runs after quotePriceUtils exists because switch2type writes etTotal through
            // recalcTotal, and the etTotal watcher calls quotePriceUtils.setSum.
            if (projectDetailBean.sub_type == 2) {
                switch2type(isWeigth);
            }
        }
    }

    /**
     * The origin comes from the first from_info entry and the destination from the last to_info
     * entry; each falls back to the plain province and city fields when its list is empty.
     * Province and city are joined unless they are equal: province A with city B shows AB, A with
     * A shows A, and a missing part leaves the other alone.
     */
    private void fillRouteInfo(ProjectDetailBean projectDetailBean) {

        if (projectDetailBean.from_info.size() > 0) {

            if (!TextUtils.isEmpty(projectDetailBean.from_info.get(0).province) && !TextUtils.isEmpty(projectDetailBean.from_info.get(0).city)) {

                tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).province + projectDetailBean.from_info.get(0).city);
                if (projectDetailBean.from_info.get(0).province.equals(projectDetailBean.from_info.get(0).city)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).province);
                }

            } else if (!TextUtils.isEmpty(projectDetailBean.from_info.get(0).province)) {
                tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).province);
            } else if (!TextUtils.isEmpty(projectDetailBean.from_info.get(0).city)) {
                tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).city);
            } else {
                tv_from_provinceCity.setText("");
            }

        } else {

            if (!TextUtils.isEmpty(projectDetailBean.from_province) && !TextUtils.isEmpty(projectDetailBean.from_city)) {

                tv_from_provinceCity.setText(projectDetailBean.from_province + projectDetailBean.from_city);
                if (projectDetailBean.from_province.equals(projectDetailBean.from_city)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_province);
                }

            } else if (!TextUtils.isEmpty(projectDetailBean.from_province)) {
                tv_from_provinceCity.setText(projectDetailBean.from_province);
            } else if (!TextUtils.isEmpty(projectDetailBean.from_city)) {
                tv_from_provinceCity.setText(projectDetailBean.from_city);
            } else {
                tv_from_provinceCity.setText("");
            }
        }

        //多卸
        if (projectDetailBean.to_info.size() > 0) {

            if (!TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province) && !TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city)) {

                tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city);
                if (projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province.equals(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province);
                }

            } else if (!TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province)) {
                tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province);
            } else if (!TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city)) {
                tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city);
            } else {
                tv_to_provinceCity.setText("");
            }

        } else {

            if (!TextUtils.isEmpty(projectDetailBean.to_province) && !TextUtils.isEmpty(projectDetailBean.to_city)) {

                tv_to_provinceCity.setText(projectDetailBean.to_province + projectDetailBean.to_city);
                if (projectDetailBean.to_province.equals(projectDetailBean.to_city)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_province);
                }

            } else if (!TextUtils.isEmpty(projectDetailBean.to_province)) {
                tv_to_provinceCity.setText(projectDetailBean.to_province);
            } else if (!TextUtils.isEmpty(projectDetailBean.to_city)) {
                tv_to_provinceCity.setText(projectDetailBean.to_city);
            } else {
                tv_to_provinceCity.setText("");
            }
        }

        //装货日期
        if (projectDetailBean.from_info.size() > 0 && projectDetailBean.from_info.get(0).getTime_beg() > 0 && projectDetailBean.from_info.get(0).getTime_end() > 0) {
            // The load time shows the start of the window, and only when both start and end are
            // positive; otherwise tvFromTime keeps its layout text.
            tvFromTime.setText(DateUtils.timedate(projectDetailBean.from_info.get(0).getTime_beg() + "", "yyyy-MM-dd HH:mm"));
        } else if (projectDetailBean.from_time_beg > 0 && projectDetailBean.from_time_end > 0) {
            tvFromTime.setText(DateUtils.timedate(projectDetailBean.from_time_beg + "", "yyyy-MM-dd HH:mm"));
        }

    }

    /**
     * Detaches the watcher, sets the text and reattaches it, so the write does not re-enter that
     * watcher. Empty, "0" and "0.0" all clear the field and show "0" as a hint, so zero never
     * appears as typed text. A null watcher or field skips the write.
     */
    private void setTextWithoutListener(TextWatcher textWatcher, EditText editText, String string) {
        if (textWatcher != null && editText != null) {
            editText.removeTextChangedListener(textWatcher);
            if ("0".equals(string) || TextUtils.isEmpty(string)) {
                editText.setText("");
                editText.setHint("0");
            } else if ("0.0".equals(string)) {
                editText.setText("");
                editText.setHint("0");
            } else {
                editText.setText(string);
            }
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void bindListeners() {
        // The total, cash, oil-card and etDj1 fields all get the same MatcherUtil filter with the
        // 99999.99 cap that recalcTotal also checks; etDj2 gets none.
        etTotal.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_total_ld.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_cash.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_oil.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_finalCash.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_finalOil.setFilters(MatcherUtil.filters(99999.99f, 1));
        etDj1.setFilters(MatcherUtil.filters(99999.99f, 1));

        // beforeTextChanged keeps the old text in lastDj1Text so afterTextChanged can skip writes
        // that change nothing, such as the same value set again.
        dj1Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastDj1Text = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Raised on every pass so the etTotal watcher, fired by recalcTotal below, leaves
                // etDj1 alone; syncUnitPrice clears it.
                skipTotalUpdate = true;
                String content = s.toString();
                if (TextUtils.isEmpty(lastDj1Text) || !lastDj1Text.equals(content)) {
                    sb.setLength(0);
                    // An emptied field counts as 0 and is redrawn as the "0" hint. Otherwise
                    // StringUtil.character normalizes the text, and the result replaces the field
                    // text without re-entering this watcher.
                    if (TextUtils.isEmpty(content)) {
                        content = "0";
                        setTextWithoutListener(dj1Watcher, etDj1, "0");
                    } else {
                        sb = StringUtil.character(sb, content);
                        if (!TextUtils.isEmpty(sb.toString())) {
                            content = sb.toString();
                            setTextWithoutListener(dj1Watcher, etDj1, content);
                        }
                    }

                    // Example: weigth 10 and content "85" pass 85 to recalcTotal, so etTotal
                    // becomes "850.0" and the view model price 850.0.
                    recalcTotal(Float.parseFloat(content));
                    updateConfirmEnabled();
                    if (!"0".equals(content)) {
                        hasUnitPrice = true;
                    } else {
                        hasUnitPrice = false;
                    }

                }
            }
        };
        etDj1.addTextChangedListener(dj1Watcher);

        dj2Watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied fraction field counts as 0 and is redrawn as the hint.
                String fl = s.toString();
                if (TextUtils.isEmpty(fl)) {
                    fl = "0";
                    setTextWithoutListener(dj2Watcher, etDj2, "0");
                }
                // The unit price is etDj1 as the whole part and etDj2 as the fraction. Example:
                // "80" and "5" parse as 80.5. An empty etDj2 counts as "0", so the result is 80.0.
                // Only the whole part of etDj1 is taken, as it may hold a derived decimal.
                String dj1 = etDj1.getText().toString().trim();
                if (dj1.contains(".")) {
                    dj1 = dj1.substring(0, dj1.indexOf("."));
                }
                // A blank etDj1, which is how zero is shown, yields text such as ".5", which
                // Float.parseFloat reads as 0.5.
                recalcTotal(Float.parseFloat(dj1 + "." + fl));
                updateConfirmEnabled();
            }
        };
        etDj2.addTextChangedListener(dj2Watcher);

        // Whole-vehicle total watcher: the normalized text goes to quotePriceUtils.setSum, whose
        // result becomes the view model price, and the unit price is back-computed from that
        // price.
        etTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                totalText = s.toString();
                sb = StringUtil.character(sb, totalText);
                if (!TextUtils.isEmpty(sb.toString())) {
                    // The watcher hands itself to StringUtil.setEditTextNoListener for this
                    // write-back.
                    StringUtil.setEditTextNoListener(this, etTotal, sb.toString(), "");
                    totalText = sb.toString();
                }

                getViewModel().price = quotePriceUtils.setSum(totalText);
                // Nothing is back-computed while weigth is at most 0.000001.
                if (weigth <= 0.000001f) {
                    return;
                }
                // 由总价反算单价
                if (isWeigth) {
                    syncUnitPrice(ArithUtil.keepFloatCount(getViewModel().price / weigth, 2) + "");
                } else {
                    syncUnitPrice(ArithUtil.keepFloatCount(getViewModel().price / volume, 2) + "");
                }
            }
        });

        // Shared-vehicle total gets the same normalization and setSum as etTotal, but no unit
        // price is derived from it.
        et_total_ld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                totalText = s.toString();
                sb = StringUtil.character(sb, totalText);
                if (!TextUtils.isEmpty(sb.toString())) {
                    StringUtil.setEditTextNoListener(this, et_total_ld, sb.toString(), "");
                    totalText = sb.toString();
                }
                getViewModel().price = quotePriceUtils.setSum(totalText);
            }
        });

        // beforeTextChanged saves the previous remark text so an invalid edit can be undone.
        sourceEdit.addTextChangedListener(new TextWatcher() {
            String previousText;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // A remark that starts with a character MatcherUtil.isPunctuation accepts, or
                    // that runs past 30 characters, is replaced by the saved text. That setText
                    // runs this watcher again with the restored text, which then updates the
                    // counter.
                    if (MatcherUtil.isPunctuation(s.toString().substring(0, 1))) {
                        ToastUtils.showCustomMessage("不能以空格、标点开头");
                        sourceEdit.setText(previousText);
                        return;
                    } else {
                        if (s.toString().length() > 30) {
                            ToastUtils.showCustomMessage("不能大于30个字");
                            sourceEdit.setText(previousText);
                            return;
                        }
                    }
                }

                if (s.toString().length() <= 30) {
                    // The counter reads length over letNum, for example "12/30".
                    tv_letNum.setText(s.toString().length() + "/" + letNum);
                } else {
                    sourceEdit.setText(previousText);
                }

            }
        });

        // NoDoubleClickListener filters repeated taps. The remark is copied first, and the price
        // must exceed 0.0001 before anything else is checked.
        btn_confirmAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getViewModel().remark = sourceEdit.getText().toString();
                if (getViewModel().price <= 0.0001) {
                    ToastUtils.showCustomMessage("总价金额必须大于0");
                } else {

                    // With both total fields blank the split is not checked; otherwise the split
                    // must match the price.
                    if (TextUtils.isEmpty(etTotal.getText().toString()) && TextUtils.isEmpty(et_total_ld.getText().toString())) {
                        if (TextUtils.isEmpty(et_oil.getText().toString()) && TextUtils.isEmpty(et_cash.getText().toString())) {
                            setTextWithoutListener(oilWatcher, et_oil, "0");
                            setTextWithoutListener(cashWatcher, et_cash, "0");
                        }
                    } else {
                        // Both sides are kept to one decimal before comparing. Price 850 with cash
                        // 500, oil card 300, final cash 50 and final oil card 0 passes; a split
                        // that sums to 840 shows the dialog and stops.
                        float ss = getViewModel().prepay_cash + getViewModel().prepay_oilcard + getViewModel().final_cash;
                        if (ArithUtil.keepFloatCount(ss + getViewModel().final_oilcard, 1) != (ArithUtil.keepFloatCount(getViewModel().price, 1))) {
                            DialogUtils.showSingleInfoDialog(context, "现金与油卡金额之和必须等于总价", null);
                            return;
                        }
                    }
                    // Only reached once the price and split checks pass.
                    getViewModel().authentication();
                }
            }
        });
    }

    private void resetEditText(EditText etTotal) {
    }

    /**
     * Writes the back-computed unit price into etDj1 unless the change began in etDj1, then always
     * clears the flag so the next direct total edit syncs again.
     */
    private void syncUnitPrice(String unitPriceStr) {
        if (!skipTotalUpdate) {
            setTextWithoutListener(dj1Watcher, etDj1, unitPriceStr);
        }
        skipTotalUpdate = false;
    }

    /**
     * The total is weight or volume times the unit price, kept to one decimal. The etTotal write
     * fires its watcher, which sets price through setSum; the next line then sets price to the
     * product, so the product wins.
     */
    private void recalcTotal(float dj) {
        if (isWeigth) {
            // Only weight mode checks the 99999.99 cap: weigth 30 at 4000 gives 120000, so etDj1
            // is set back to lastDj1Text. That write bypasses setTextWithoutListener, so
            // dj1Watcher runs again with the old value.
            if (ArithUtil.keepFloatCount(weigth * dj, 1) > 99999.99f) {
                etDj1.setText(lastDj1Text);
            } else {
                etTotal.setText(ArithUtil.keepFloatCount(weigth * dj, 1) + "");
                getViewModel().price = ArithUtil.keepFloatCount(weigth * dj, 1);
            }
            Log.d("zheng", dj + "*" + weigth);
        } else {
            etTotal.setText(ArithUtil.keepFloatCount(volume * dj, 1) + "" );
            getViewModel().price = ArithUtil.keepFloatCount(volume * dj, 1);
            Log.d("zheng", dj + "*" + volume);
        }
        updateConfirmEnabled();
    }

    /**
     * Loads the slide-in and slide-out animations that setupKeyboard's listeners play; it must run
     * before those listeners fire.
     */
    private void loadAnimations() {
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    /**
     * Puts the custom keyboard in place of the system one for textAmount. On API 10 and below the
     * field's input type is cleared; later versions hide the soft input and call
     * EditText.setShowSoftInputOnFocus(false) by reflection, printing any failure. The keyboard's
     * back area hides it, its grid keys go to keyboardItemListener, and tapping textAmount shows
     * it.
     */
    private void setupKeyboard() {
        if (Build.VERSION.SDK_INT <= 10) {
            textAmount.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(textAmount, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.startAnimation(exitAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });

        gridView = virtualKeyboardView.getGridView();
        gridView.setOnItemClickListener(keyboardItemListener);

        textAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                virtualKeyboardView.startAnimation(enterAnim);
                virtualKeyboardView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Grid positions 0 to 8 and 10 append their valueList label, 9 appends its label only while
     * the text has no dot, and 11 deletes the last character; any other position is ignored. The
     * cursor then moves to the end. Example: "12" then 9 gives "12.", and a second 9 leaves it
     * unchanged. valueList must be filled before a key is tapped.
     */
    private AdapterView.OnItemClickListener keyboardItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < 11 && position != 9) {    //点击数字按钮
                String amount = textAmount.getText().toString().trim();
                amount = amount + valueList.get(position).get("name");
                textAmount.setText(amount);
                Editable ea = textAmount.getText();
                textAmount.setSelection(ea.length());
            } else {
                if (position == 9) {      //点击小数点
                    String amount = textAmount.getText().toString().trim();
                    if (!amount.contains(".")) {// 已经包含一个，不更新
                        amount = amount + valueList.get(position).get("name");
                        textAmount.setText(amount);
                        Editable ea = textAmount.getText();
                        textAmount.setSelection(ea.length());
                    }
                }
                if (position == 11) {      //点击退格键
                    String amount = textAmount.getText().toString().trim();
                    if (amount.length() > 0) {
                        amount = amount.substring(0, amount.length() - 1);
                        textAmount.setText(amount);
                        Editable ea = textAmount.getText();
                        textAmount.setSelection(ea.length());
                    }
                }
            }
        }
    };

    /**
     * Reads the order from the "ProjectDetailBean" extra, passes its order id to the view model
     * and copies weight and volume into weigth and volume; pub_type 2 uses total_weight and
     * total_volume instead. A missing bean leaves both at 0, and initToolbar then does nothing.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        projectDetailBean = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        if (projectDetailBean != null) {
            getViewModel().setOrderId(projectDetailBean.getOrder_id());
            if (projectDetailBean.pub_type == 2) {
                //  联单
                this.weigth = projectDetailBean.total_weight;
                this.volume = projectDetailBean.total_volume;
            } else {
                this.weigth = projectDetailBean.getWeight();
                this.volume = projectDetailBean.getVolume();
            }
        }
    }

    /**
     * Resets both unit-price fields to the zero hint and the total to 0, then shows weight in tons
     * or volume in 方 in tvWeight, sets offer_type to 1 or 2 and highlights the matching radio
     * button. The parameter shadows the field isWeigth and does not change it; recalcTotal reads
     * the field. projectDetailBean must be set.
     */
    protected void switch2type(boolean isWeigth) {
        setTextWithoutListener(dj1Watcher, etDj1, "0");
        setTextWithoutListener(dj2Watcher, etDj2, "0");
        recalcTotal(0);
        if (isWeigth) {
            if (projectDetailBean.pub_type == 2) {
                tvWeight.setText(projectDetailBean.total_weight + "吨");
            } else {
                tvWeight.setText(projectDetailBean.getWeight() + "吨");
            }

            tvUnit.setText("吨/元");
            ((BaseQuotedPriceVM) getViewModel()).offer_type = 1;
            updateTransportRadio(1);

        } else {
            if (projectDetailBean.pub_type == 2) {
                tvWeight.setText(projectDetailBean.total_volume + "方");
            } else {
                tvWeight.setText(projectDetailBean.getVolume() + "方");
            }
            tvUnit.setText("吨/元");
            ((BaseQuotedPriceVM) getViewModel()).offer_type = 2;
            updateTransportRadio(2);
        }
    }

    /**
     * Creates the confirmation dialog on the first call and shows the view model price in
     * tv_total. Its first button listener only dismisses, and the second dismisses and calls
     * offer. Later calls reuse the dialog, refreshing the price text before showing it.
     */
    public void NormalDialogStyleTwo() {
        if (dialog == null) {
            mBasIn = new BounceTopEnter();
            mBasOut = new SlideBottomExit();
            dialog = new NormalDialog(context);
            dialog.addChildView(R.layout.childview_bj).style(1)
                    .btnTextColor(
                            context.getResources().getColor(R.color.C2),
                            context.getResources().getColor(R.color.C1))
                    .isTitleShow(false)
                    .show();
            dailogText = (TextView) dialog.getChildView().findViewById(R.id.tv_total);
            dailogText.setText(getViewModel().price + "");
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            getViewModel().offer();
                        }
                    });
        } else {
            dailogText.setText(getViewModel().price + "");
            dialog.show();
        }
    }

    /**
     * Unchecks both radio buttons and colors them C2, then checks the one for select 1 (weight) or
     * 2 (volume) and colors it C1; any other value leaves both unchecked.
     */
    private void updateTransportRadio(int select) {
        rbIsWeigth.setChecked(false);
        rbIsVolume.setChecked(false);
        rbIsWeigth.setTextColor(getResources().getColor(R.color.C2));
        rbIsVolume.setTextColor(getResources().getColor(R.color.C2));

        switch (select) {
            case 1:
                rbIsWeigth.setChecked(true);
                rbIsWeigth.setTextColor(getResources().getColor(R.color.C1));
                return;
            case 2:
                rbIsVolume.setChecked(true);
                rbIsVolume.setTextColor(getResources().getColor(R.color.C1));
                return;
            default:
                return;

        }
    }

    /**
     * Disables the confirm button only when the active total reads exactly "0" or "0.0": etTotal
     * for sub_type 1, et_total_ld for sub_type 2. A blank field, which is how
     * setTextWithoutListener shows zero, leaves the button enabled, and the click handler's price
     * check covers that case. Other sub_type values or a null bean leave the state as it was.
     */
    private void updateConfirmEnabled() {
        if (projectDetailBean != null) {
            if (projectDetailBean.sub_type == 1) {
                if ("0".equals(etTotal.getText().toString()) || "0.0".equals(etTotal.getText().toString())) {
                    btn_confirmAdd.setEnabled(false);
                } else {
                    btn_confirmAdd.setEnabled(true);
                }
            } else if (projectDetailBean.sub_type == 2) {
                if ("0".equals(et_total_ld.getText().toString()) || "0.0".equals(et_total_ld.getText().toString())) {
                    btn_confirmAdd.setEnabled(false);
                } else {
                    btn_confirmAdd.setEnabled(true);
                }
            }
        }

    }

    public void backResult(String result) {
    }


}
