/*
 * Drives a quote-entry screen for a transport order. It binds the views, fills in route, goods and
 * load details from a ProjectDetailBean read from the launch Bundle, and keeps a set of linked
 * price fields consistent while the user types. TextWatchers on the unit-price, total, cash and
 * oil fields recompute one another and store the total as a string in the view model's price
 * field. setTextWithoutWatcher lets one watcher update a sibling field without re-running that
 * field's watcher. The shared priceEntered flag decides whether cash and oil split an existing
 * total or add up to a new one. The confirm button checks the price and the cash-plus-oil sum
 * before calling the view model's authentication(), and NormalDialogStyleTwo shows a confirmation
 * dialog whose second button calls offer().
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
import com.jalvidor.common.utils.StringUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.widget.VirtualKeyboardView;
import com.jalvidor.common.viewmodel.BaseEnterpriseQuotedPriceVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * 企业报价页面基类
 */

public abstract class BaseEnterpriseQuotedPriceActivity<T extends BaseEnterpriseQuotedPriceVM<BaseEnterpriseQuotedPriceActivity>> extends BaseActivity<BaseEnterpriseQuotedPriceActivity, T> implements IView {
    /* 展示&输入 */
    public NormalDialog dialog;
    protected TextView tv_transport_type;
    protected TextView tv_from_provinceCity;
    protected TextView tv_to_provinceCity;
    protected TextView tv_letNum;
    protected TextView tvGoodsName;
    protected TextView tvWeight;
    protected TextView tvFromTime;
    protected TextView tvDistance;
    protected TextView tvYuan;
    protected TextView tvUnit;
    protected TextView tv_volume;
    /**
     * Cash and oil amounts. When the confirm button is pressed, their sum must equal the total.
     * The total watchers and the cash and oil watchers fill one of them from the other.
     */
    public EditText et_cash;
    public EditText et_oil;
    protected EditText sourceEdit;
    /**
     * Total field that the cash and oil watchers pair with when sub_type is 1. updateConfirmButton
     * reads it when sub_type is 2.
     */
    protected EditText et_total_ld;
    protected Button btn_confirmAdd;
    protected TextView dailogText;
    protected ImageView iv_transport_type;
    /**
     * Second part of the unit price: watcherDj2 appends its digits after the integer part of etDj1
     * to form the price it multiplies.
     */
    protected EditText etDj2;
    /**
     * Unit price field. setUnitPrice writes derived values here, and watcherDj1 passes its value
     * to updateTotal to fill etTotal.
     */
    protected EditText etDj1;
    /**
     * Total paired with the unit price. watcherTotal divides it back into a unit price. It is also
     * the total the cash and oil watchers use whenever sub_type is not 1.
     */
    protected EditText etTotal;
    /**
     * initToolbar shows llZcar for sub_type 1 and llLdan for sub_type 2, never both.
     */
    protected LinearLayout llZcar;
    protected LinearLayout llLdan;

    /**
     * Assigned from virtualKeyboardView in setupVirtualKeyboard rather than from the layout.
     */
    protected GridView gridView;
    protected RadioButton rbIsWeigth;
    protected RadioButton rbIsVolume;

    /* 输入工具盘 */
    protected VirtualKeyboardView virtualKeyboardView;
    protected Animation enterAnim;
    protected Animation exitAnim;
    /**
     * Field the virtual keyboard types into. keyboardItemClickListener appends to its text and
     * deletes from it.
     */
    protected EditText textAmount;
    /**
     * Key entries for the virtual keyboard, indexed by grid position. The "name" value of each map
     * is the text that key appends.
     */
    protected ArrayList<Map<String, String>> valueList;

    /* 基本数据 */
    public static final String PRICE = "PRICE";
    /**
     * Order being quoted, set in getBundleExtras. updateConfirmButton, switch2type and the cash
     * and oil watchers read its fields without a null check, so it must be set before any of them
     * runs.
     */
    protected ProjectDetailBean projectDetailBean;
    protected SourceBean sourceBean;
    protected int transport_type;
    protected boolean isTotalAuto;
    protected boolean isUnitAuto;
    /**
     * Load amounts used for every unit-price and total conversion. getBundleExtras takes them from
     * total_weight and total_volume when pub_type is 2, and otherwise from getWeight() and
     * getVolume().
     */
    protected float weigth;
    protected float volume;
    /**
     * Scratch buffer shared by all the watchers. Each one clears it with setLength(0), passes it
     * to StringUtil.character and keeps the returned builder, so its contents are only meaningful
     * right after that call.
     */
    protected StringBuilder sb = new StringBuilder();
    // 是否已输入非零的价格
    private boolean priceEntered;
    /* 数据监听 */
    TextWatcher watcherTotal;
    TextWatcher watcherDj1;
    TextWatcher watcherDj2;
    TextWatcher watcherTotalLd;
    TextWatcher watcherCash;
    TextWatcher watcherOil;
    /**
     * Text captured in beforeTextChanged. afterTextChanged compares against it to skip edits that
     * changed nothing. updateTotal and the cash and oil watchers restore it when a new value is
     * rejected.
     */
    String lastDj1Text;
    private String lastCashText;
    private String lastOilText;


    /**
     * Enter and exit animators, created when the dialog is first built in NormalDialogStyleTwo.
     */
    protected BaseAnimatorSet mBasIn;
    protected BaseAnimatorSet mBasOut;
    /**
     * Virtual keyboard handler keyed on grid position. The text is trimmed before every edit, and
     * the cursor is moved to the end after it. Positions 0–8 and 10 append their key's name, 9
     * appends conditionally, 11 deletes, and any position past 11 does nothing.
     */
    private AdapterView.OnItemClickListener keyboardItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Example: position 3 with text "12" appends the name stored at valueList index 3.
            // Position 9 is excluded here and handled in the else branch.
            if (position < 11 && position != 9) {
                String amount = textAmount.getText().toString().trim();
                amount = amount + valueList.get(position).get("name");
                textAmount.setText(amount);

                Editable ea = textAmount.getText();
                textAmount.setSelection(ea.length());

            } else {
                if (position == 9) {
                    String amount = textAmount.getText().toString().trim();
                    // Appends only while the text holds no '.', so this key has no effect once a
                    // '.' is present.
                    if (!amount.contains(".")) {
                        amount = amount + valueList.get(position).get("name");
                        textAmount.setText(amount);
                        Editable ea = textAmount.getText();
                        textAmount.setSelection(ea.length());
                    }

                }
                if (position == 11) {
                    //删除最后一个字符
                    String amount = textAmount.getText().toString().trim();
                    // An empty field is left unchanged, so repeated deletes stop at empty instead
                    // of reaching substring with a negative end.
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

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_enterprisequotedprice;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    protected boolean isWeigth = true;
    protected int letNum = 30;

    @Override
    protected void initView(Bundle aSavedState) {
        // Order matters here. initStatusBar binds the views that setupWatchers attaches filters
        // and listeners to. setupWatchers must create the watchers before initToolbar runs,
        // because its switch2type call passes them to setTextWithoutWatcher, which writes nothing
        // when given a null watcher.
        super.initView(aSavedState);
        initStatusBar();
        // Default title. initToolbar replaces it when sub_type is 1 or 2.
        setupToolbar("报价");
        setupWatchers();
        initToolbar();
        // Sets the initial enabled state of the confirm button. It reads
        // projectDetailBean.sub_type, so the bean must already be set.
        updateConfirmButton();
    }

    private void setupToolbar(String title) {
        // Reapplies the full toolbar style on each call, so calling it again with a new title is
        // enough to retitle the screen.
        setToolBarBgColor(R.color.C1);
        setTitleRes(title, 0, 0);
        setLeftImg(R.mipmap.toolbar_back_white);
        setTitleColors(R.color.bg_white);
        setBottomLineVisible(View.GONE);
    }

    private void initStatusBar() {
        // Binds the view fields from activity_enterprisequotedprice. Fields not bound here, such
        // as gridView and dailogText, are assigned elsewhere or stay null.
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
    }


    /**
     * Fills the screen from projectDetailBean and picks the layout for its sub_type. With a null
     * bean nothing is filled in and the layout defaults remain.
     */
    private void initToolbar() {
        if (projectDetailBean != null) {
            // Each unit radio button is shown only when the order has a positive amount of that
            // unit.
            if (projectDetailBean.getWeight() > 0) {
                rbIsWeigth.setVisibility(View.VISIBLE);
            } else {
                rbIsWeigth.setVisibility(View.GONE);
            }
            if (projectDetailBean.getVolume() > 0) {
                rbIsVolume.setVisibility(View.VISIBLE);
            } else {
                rbIsVolume.setVisibility(View.GONE);
            }

            // A positive qoute_price means a quote already exists, so the button is relabelled for
            // changing it.
            if (projectDetailBean.qoute_price > 0) {
                btn_confirmAdd.setText("确定修改报价");
            }
            //路线信息
            showRouteInfo(projectDetailBean);

            // A missing distance is shown as 0.0 km instead of an empty label.
            if (!TextUtils.isEmpty(projectDetailBean.getDistance())) {
                tvDistance.setText(projectDetailBean.getDistance() + "公里");
            } else {
                tvDistance.setText("0.0公里");
            }
            if (!TextUtils.isEmpty(projectDetailBean.getGoods_name())) {
                tvGoodsName.setText(projectDetailBean.getGoods_name());
            }

            // sub_type 1 shows llZcar, hides llLdan and sets its own title, tag text and tag
            // colours. The weight or volume label is chosen below.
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

                // Weight wins when both are present: weight is shown and the volume label hidden.
                // Volume is shown only when weight is zero or less.
                if (projectDetailBean.getWeight() > 0 && projectDetailBean.getVolume() > 0) {//重量体积并存
                    tvWeight.setText(projectDetailBean.getWeight() + "吨");
                    tv_volume.setVisibility(View.GONE);
                } else if (projectDetailBean.getWeight() > 0) {
                    tvWeight.setText(projectDetailBean.getWeight() + "吨");
                    tv_volume.setVisibility(View.GONE);

                } else if (projectDetailBean.getVolume() > 0) {//体积
                    tv_volume.setText(projectDetailBean.getVolume() + "方");
                    tvWeight.setVisibility(View.GONE);

                }
            } else if (projectDetailBean.sub_type == 2) {//零担
                // sub_type 2 shows llLdan, hides the volume label and picks the pricing unit from
                // the loaded amounts.
                setupToolbar("拼车报价");
                tv_transport_type.setText("拼车");
                tv_transport_type.setTextColor(getResources().getColor(R.color.C1));
                tv_transport_type.setBackgroundResource(R.drawable.bg_border_blue);

                tv_volume.setVisibility(View.GONE);

                llZcar.setVisibility(View.GONE);
                llLdan.setVisibility(View.VISIBLE);

                // Volume pricing is chosen only when weigth is effectively zero and volume is
                // positive. Example: weigth 0 and volume 12.5 give volume mode; weigth 0 and
                // volume 0 fall back to weight mode.
                if (weigth < 0.0001 && volume > 0.0001) {
                    isWeigth = false;
                } else {
                    isWeigth = true;
                }
                // The isWeigth field is assigned before this call because switch2type's parameter
                // shadows it, and updateTotal reads the field.
                switch2type(isWeigth);

            }
        }
    }

    /**
     * Fills the origin, destination and pickup-time labels. from_info and to_info must be
     * non-null, since size() is called on both.
     */
    private void showRouteInfo(ProjectDetailBean projectDetailBean) {
        // The origin comes from the first from_info entry when that list is non-empty, and
        // otherwise from the flat from_province and from_city fields.
        if (projectDetailBean.from_info.size() > 0) {
            if (!TextUtils.isEmpty(projectDetailBean.from_info.get(0).province) && !TextUtils.isEmpty(projectDetailBean.from_info.get(0).city)) {
                // Province and city are joined without a separator, except that equal values are
                // shown once. Example: province "A" with city "B" shows "AB"; "A" with "A" shows
                // "A".
                tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).province + projectDetailBean.from_info.get(0).city);
                if (projectDetailBean.from_info.get(0).province.equals(projectDetailBean.from_info.get(0).city)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).province);
                }
            } else {
                // When only one of the two is present, that one is shown. When neither is present,
                // the label is cleared.
                if (!TextUtils.isEmpty(projectDetailBean.from_info.get(0).province)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).province);
                } else if (!TextUtils.isEmpty(projectDetailBean.from_info.get(0).city)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_info.get(0).city);
                } else {
                    tv_from_provinceCity.setText("");
                }
            }
        } else {
            if (!TextUtils.isEmpty(projectDetailBean.from_province) && !TextUtils.isEmpty(projectDetailBean.from_city)) {
                tv_from_provinceCity.setText(projectDetailBean.from_province + projectDetailBean.from_city);
                if (projectDetailBean.from_province.equals(projectDetailBean.from_city)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_province);
                }
            } else {
                if (!TextUtils.isEmpty(projectDetailBean.from_province)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_province);
                } else if (!TextUtils.isEmpty(projectDetailBean.from_city)) {
                    tv_from_provinceCity.setText(projectDetailBean.from_city);
                } else {
                    tv_from_provinceCity.setText("");
                }
            }
        }
        // The destination uses the last to_info entry, which is the final stop, and otherwise the
        // flat to_province and to_city fields. The joining rules are the same as for the origin.
        if (projectDetailBean.to_info.size() > 0) {
            if (!TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province) && !TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city)) {
                tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province + projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city);
                if (projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province.equals(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province);
                }
            } else {
                if (!TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).province);
                } else if (!TextUtils.isEmpty(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_info.get(projectDetailBean.to_info.size() - 1).city);
                } else {
                    tv_to_provinceCity.setText("");
                }
            }
        } else {
            if (!TextUtils.isEmpty(projectDetailBean.to_province) && !TextUtils.isEmpty(projectDetailBean.to_city)) {
                tv_to_provinceCity.setText(projectDetailBean.to_province + projectDetailBean.to_city);
                if (projectDetailBean.to_province.equals(projectDetailBean.to_city)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_province);
                }
            } else {
                if (!TextUtils.isEmpty(projectDetailBean.to_province)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_province);
                } else if (!TextUtils.isEmpty(projectDetailBean.to_city)) {
                    tv_to_provinceCity.setText(projectDetailBean.to_city);
                } else {
                    tv_to_provinceCity.setText("");
                }
            }
        }
        // The start time is shown only when both start and end are positive. The per-stop times
        // take precedence over the flat from_time fields. If neither pair qualifies, tvFromTime
        // keeps its layout text.
        if (projectDetailBean.from_info.size() > 0 && projectDetailBean.from_info.get(0).getTime_beg() > 0 && projectDetailBean.from_info.get(0).getTime_end() > 0) {
            tvFromTime.setText(DateUtils.timedate(projectDetailBean.from_info.get(0).getTime_beg() + "", "yyyy-MM-dd HH:mm"));
        } else {
            if (projectDetailBean.from_time_beg > 0 && projectDetailBean.from_time_end > 0) {
                tvFromTime.setText(DateUtils.timedate(projectDetailBean.from_time_beg + "", "yyyy-MM-dd HH:mm"));
            }
        }
    }

    /**
     * 去掉watchter 设置值之后再重新添加
     *
     * @param watcher 监听者
     * @param et      当前视图控件
     * @param txt     设置的值
     */
    private void setTextWithoutWatcher(TextWatcher watcher, EditText et, String txt) {
        // Detaching the watcher first stops a programmatic write from re-running that watcher's
        // afterTextChanged and looping. If the watcher or the field is null, nothing is written at
        // all.
        if (watcher != null && et != null) {
            et.removeTextChangedListener(watcher);
            // "0", "0.0" and empty values are shown as an empty field with hint "0", so the
            // field's text becomes "" rather than "0". Other values, such as "0.00", are written
            // as given.
            if ("0".equals(txt) || TextUtils.isEmpty(txt)) {
                et.setText("");
                et.setHint("0");
            } else if ("0.0".equals(txt)) {
                et.setText("");
                et.setHint("0");
            } else {
                et.setText(txt);
            }
            // The watcher is reattached after the write so that later user edits reach it again.
            et.addTextChangedListener(watcher);
        }
    }


    private void setupWatchers() {
        // The same filter, built from 99999.99 and 1, is applied to both totals, cash, oil and
        // etDj1. etDj2 gets no filter.
        etTotal.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_total_ld.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_cash.setFilters(MatcherUtil.filters(99999.99f, 1));
        et_oil.setFilters(MatcherUtil.filters(99999.99f, 1));
        etDj1.setFilters(MatcherUtil.filters(99999.99f, 1));
        // Unit-price watcher. It normalises the text, recomputes the total through updateTotal,
        // refreshes the button and records whether a nonzero price was entered.
        watcherDj1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastDj1Text = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Runs only when the previous text was empty or differs from the new text.
                if (TextUtils.isEmpty(lastDj1Text) || !(lastDj1Text.equals(string))) {
                    sb.setLength(0);
                    if (!TextUtils.isEmpty(string)) {
                        // StringUtil.character returns the normalised text, which is written back
                        // without this watcher. If it returns nothing, the typed text is kept and
                        // parsed as is.
                        sb = StringUtil.character(sb, string);
                        if (!TextUtils.isEmpty(sb.toString())) {
                            string = sb.toString();
                            setTextWithoutWatcher(watcherDj1, etDj1, string);
                        }

                    } else {
                        // An emptied field counts as a zero unit price, so the total drops to 0 as
                        // well.
                        string = "0";
                        setTextWithoutWatcher(watcherDj1, etDj1, "0");
                    }
                    // Example: in weight mode with weigth 8, a typed 12.5 gives a total of 100.0
                    // in etTotal and in the view model's price.
                    updateTotal(Float.parseFloat(string));
                    updateConfirmButton();
                    // A nonzero unit price puts the cash and oil watchers into splitting mode.
                    if (!"0".equals(string)) {
                        priceEntered = true;
                    } else {
                        priceEntered = false;
                    }
                }
            }
        };
        etDj1.addTextChangedListener(watcherDj1);
        watcherDj2 = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The unit price is rebuilt with etDj1's integer part in front and this field as
                // the fraction. Example: etDj1 "12.5" and etDj2 "3" give 12.3. An empty etDj2
                // becomes "0", giving 12.0.
                String string = s.toString();
                if (TextUtils.isEmpty(string)) {
                    string = "0";
                    setTextWithoutWatcher(watcherDj2, etDj2, "0");
                }
                String dj1 = etDj1.getText().toString().trim();
                if (dj1.contains(".")) {
                    // Everything from the '.' onward is dropped so the joined string has a single
                    // decimal point. An empty etDj1 yields ".3", which parses as 0.3.
                    dj1 = dj1.substring(0, dj1.indexOf("."));
                }
                updateTotal(Float.parseFloat(dj1 + "." + string));
                updateConfirmButton();
            }
        };
        etDj2.addTextChangedListener(watcherDj2);
        // Total watcher. It normalises the total, derives the unit price from it, stores the
        // rounded price and completes whichever of cash or oil is empty.
        watcherTotal = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                sb.setLength(0);
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                    setTextWithoutWatcher(watcherTotal, etTotal, "0");
                } else {
                    sb = StringUtil.character(sb, str);
                    if (!TextUtils.isEmpty(sb.toString())) {
                        str = sb.toString();
                        setTextWithoutWatcher(watcherTotal, etTotal, str);
                    }
                }
                // The unit price is recomputed only while weigth is above 0.000001; in volume mode
                // it divides by volume. Example: total 1000 with weigth 8 writes 125.0 into etDj1
                // through setUnitPrice, without triggering watcherDj1.
                if (!(weigth <= 0.000001f)) {
                    if (isWeigth) {
                        setUnitPrice(ArithUtil.keepFloatCount(Float.parseFloat(str) / weigth, 2) + "");
                    } else {
                        setUnitPrice(ArithUtil.keepFloatCount(Float.parseFloat(str) / volume, 2) + "");
                    }
                }
                // The view model's price is the total rounded to one decimal place, as a string.
                getViewModel().price = ArithUtil.keepFloatCount(Float.parseFloat(str), 1) + "";
                updateConfirmButton();
                // When exactly one of cash and oil has text, the other is set to the total minus
                // it. Example: total 500 with cash 200 and oil empty gives oil 300. If both are
                // filled or both are empty, neither changes.
                if (!TextUtils.isEmpty(et_cash.getText().toString()) && TextUtils.isEmpty(et_oil.getText().toString())) {
                    setTextWithoutWatcher(watcherOil, et_oil, ArithUtil.sub(str, et_cash.getText().toString()) + "");
                } else if (TextUtils.isEmpty(et_cash.getText().toString()) && !TextUtils.isEmpty(et_oil.getText().toString())) {
                    setTextWithoutWatcher(watcherCash, et_cash, ArithUtil.sub(str, et_oil.getText().toString()) + "");
                }

                // Any total other than the literal "0" counts as entered, which puts the cash and
                // oil watchers into splitting mode.
                if (!"0".equals(str)) {
                    priceEntered = true;
                } else {
                    priceEntered = false;
                }
            }
        };
        etTotal.addTextChangedListener(watcherTotal);
        // Works like watcherTotal, but for et_total_ld, and derives no unit price.
        watcherTotalLd = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                sb.setLength(0);
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                    setTextWithoutWatcher(watcherTotalLd, et_total_ld, "0");
                } else {
                    sb = StringUtil.character(sb, str);
                    if (!TextUtils.isEmpty(sb.toString())) {
                        str = sb.toString();
                        setTextWithoutWatcher(watcherTotalLd, et_total_ld, str);
                    }
                }
                getViewModel().price = ArithUtil.keepFloatCount(Float.parseFloat(str), 1) + "";
                if (!TextUtils.isEmpty(et_cash.getText().toString()) && TextUtils.isEmpty(et_oil.getText().toString())) {
                    setTextWithoutWatcher(watcherOil, et_oil, ArithUtil.sub(str, et_cash.getText().toString()) + "");

                } else if (TextUtils.isEmpty(et_cash.getText().toString()) && !TextUtils.isEmpty(et_oil.getText().toString())) {
                    setTextWithoutWatcher(watcherCash, et_cash, ArithUtil.sub(str, et_oil.getText().toString()) + "");
                }
                updateConfirmButton();
                // priceEntered is cleared only for the literal "0"; a value such as "0.0" still
                // counts as entered.
                if ("0".equals(str) && !(Float.parseFloat(str) > 0.00001f)) {
                    priceEntered = false;
                } else {
                    priceEntered = true;
                }
            }
        };
        et_total_ld.addTextChangedListener(watcherTotalLd);

        // Remark field limited to 30 characters that may not start with anything
        // MatcherUtil.isPunctuation reports. A rejected edit is undone by restoring the text from
        // before it.
        sourceEdit.addTextChangedListener(new TextWatcher() {
            String lastSourceText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastSourceText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (MatcherUtil.isPunctuation(s.toString().substring(0, 1))) {
                        ToastUtils.showCustomMessage("不能以空格、标点开头");
                        // setText here runs this watcher again with the restored text, which
                        // passes the checks and updates the counter.
                        sourceEdit.setText(lastSourceText);
                        return;
                    } else if (s.toString().length() > 30) {
                        ToastUtils.showCustomMessage("不能大于30个字");
                        sourceEdit.setText(lastSourceText);
                        return;
                    }
                }
                if (s.toString().length() <= 30) {
                    // The counter shows the current length over letNum, for example "12/30".
                    tv_letNum.setText(s.toString().length() + "/" + letNum);
                } else {
                    sourceEdit.setText(lastSourceText);
                }

            }
        });

        // Cash watcher. When a total has already been entered, cash may not exceed it and oil is
        // set to the remainder. When no total exists, cash plus oil becomes the total, capped at
        // 99999.9.
        watcherCash = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCashText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (TextUtils.isEmpty(lastCashText) || !(lastCashText.equals(string))) {
                    // An emptied cash field is treated as 0, so the arithmetic below always has a
                    // number to parse.
                    if ("".equals(string)) {
                        string = "0";
                        et_cash.setHint("0");
                    }
                    sb.setLength(0);
                    sb = StringUtil.character(sb, string);
                    if (!TextUtils.isEmpty(sb.toString())) {
                        string = sb.toString();
                        setTextWithoutWatcher(watcherCash, et_cash, string);
                    }
                    // sub_type 1 pairs cash and oil with et_total_ld. Every other sub_type uses
                    // etTotal.
                    if (projectDetailBean.sub_type == 1) {

                        if (priceEntered) {
                            if (!TextUtils.isEmpty(et_total_ld.getText().toString())) {
                                // Example: with a total of 500, a cash value of 600 is rejected,
                                // while 200 sets oil to 300.
                                if (Float.parseFloat(string) > Float.parseFloat(et_total_ld.getText().toString())) {
                                    ToastUtils.showCustomMessage("现金与油卡之和必须等于总价");
                                    // The previous cash is restored only if it still fits within
                                    // the total. If there was no previous cash, the field is
                                    // cleared with a prompt hint. Otherwise the rejected value is
                                    // written back.
                                    if (!TextUtils.isEmpty(lastCashText) && Float.parseFloat(lastCashText) <= Float.parseFloat(et_total_ld.getText().toString())) {
                                        setTextWithoutWatcher(watcherCash, et_cash, lastCashText);
                                    } else if (TextUtils.isEmpty(lastCashText)) {
                                        et_cash.setText("");
                                        et_cash.setHint("请输入现金金额");
                                    } else {
                                        setTextWithoutWatcher(watcherCash, et_cash, string);
                                    }
                                    et_cash.setSelection(et_cash.getText().length());
                                } else {
                                    setTextWithoutWatcher(watcherOil, et_oil, ArithUtil.sub(et_total_ld.getText().toString(), string) + "");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(et_oil.getText().toString())) {
                                // Building the total: cash 300 with oil 200 writes 500 into
                                // et_total_ld without its watcher and stores it as the price. A
                                // sum above 99999.9 restores the previous cash instead.
                                if (ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_oil.getText().toString())) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大值，请重新输入");
                                    // setText keeps this watcher attached, so restoring
                                    // lastCashText runs the watcher again with the old value.
                                    et_cash.setText(lastCashText);
                                    et_cash.setSelection(et_cash.getText().length());
                                } else {
                                    String cash = ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_oil.getText().toString())) + "";
                                    setTextWithoutWatcher(watcherTotalLd, et_total_ld, cash);
                                    getViewModel().price = cash;
                                }
                            } else {
                                if (Float.parseFloat(string) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大值，请重新输入");
                                    et_cash.setText(lastCashText);
                                    et_cash.setSelection(et_cash.getText().length());
                                } else {
                                    setTextWithoutWatcher(watcherTotalLd, et_total_ld, string);
                                    getViewModel().price = string;
                                }
                            }
                        }
                    } else {//零担
                        if (priceEntered) {
                            if (!TextUtils.isEmpty(etTotal.getText().toString())) {
                                if (Float.parseFloat(string) > Float.parseFloat(etTotal.getText().toString())) {
                                    ToastUtils.showCustomMessage("现金与油卡之和必须等于总价");
                                    if (!TextUtils.isEmpty(lastCashText) && Float.parseFloat(lastCashText) <= Float.parseFloat(etTotal.getText().toString())) {
                                        setTextWithoutWatcher(watcherCash, et_cash, lastCashText);
                                    } else if (TextUtils.isEmpty(lastCashText)) {
                                        et_cash.setText("");
                                        et_cash.setHint("请输入现金金额");
                                    } else {
                                        setTextWithoutWatcher(watcherCash, et_cash, string);
                                    }
                                    et_cash.setSelection(et_cash.getText().length());
                                } else {
                                    setTextWithoutWatcher(watcherOil, et_oil, ArithUtil.sub(etTotal.getText().toString(), string) + "");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(et_oil.getText().toString())) {
                                if (ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_oil.getText().toString())) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大值，请重新输入");
                                    et_cash.setText(lastCashText);
                                    et_cash.setSelection(et_cash.getText().length());
                                } else {
                                    String cash = ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_oil.getText().toString())) + "";
                                    // etTotal is written with its watcher attached, so
                                    // watcherTotal also recomputes the unit price and sets
                                    // priceEntered. The flag is reset to false afterwards so that
                                    // later cash and oil edits keep building the total.
                                    etTotal.setText(cash);
                                    getViewModel().price = cash;
                                    priceEntered = false;
                                }
                            } else {
                                if (Float.parseFloat(string) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大值，请重新输入");
                                    et_cash.setText(lastCashText);
                                    et_cash.setSelection(et_cash.getText().length());
                                } else {
                                    etTotal.setText(string);
                                    getViewModel().price = string;
                                    priceEntered = false;
                                }
                            }
                        }
                    }

                }
            }
        };
        et_cash.addTextChangedListener(watcherCash);
        // Mirror of watcherCash with the roles of oil and cash swapped, using lastOilText for
        // rollback.
        watcherOil = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastOilText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (TextUtils.isEmpty(lastOilText) || !(lastOilText.equals(string))) {
                    if ("".equals(string)) {
                        string = "0";
                        et_oil.setHint("0");
                    }
                    sb.setLength(0);
                    sb = StringUtil.character(sb, string);
                    if (!TextUtils.isEmpty(sb.toString())) {
                        string = sb.toString();
                        setTextWithoutWatcher(watcherOil, et_oil, string);
                    }
                    if (projectDetailBean.sub_type == 1) {
                        if (priceEntered) {
                            if (!TextUtils.isEmpty(et_total_ld.getText().toString())) {
                                if (Float.parseFloat(string) > Float.parseFloat(et_total_ld.getText().toString())) {
                                    ToastUtils.showCustomMessage("现金与油卡之和必须等于总价");
                                    if (!TextUtils.isEmpty(lastOilText) && Float.parseFloat(lastOilText) <= Float.parseFloat(et_total_ld.getText().toString())) {
                                        setTextWithoutWatcher(watcherOil, et_oil, lastOilText);
                                    } else if (TextUtils.isEmpty(lastOilText)) {
                                        et_oil.setText("");
                                        et_oil.setHint("请输入油卡金额");
                                    } else {
                                        setTextWithoutWatcher(watcherOil, et_oil, string);
                                    }
                                    et_oil.setSelection(et_oil.getText().length());
                                } else {
                                    // Cash becomes the total minus oil. Example: total 500 with
                                    // oil 120 sets cash to 380.
                                    setTextWithoutWatcher(watcherCash, et_cash, ArithUtil.sub(et_total_ld.getText().toString(), string) + "");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(et_cash.getText().toString())) {
                                if (ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_cash.getText().toString())) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大总价，请重新输入");
                                    et_oil.setText(lastOilText);
                                    et_oil.setSelection(et_oil.getText().length());
                                } else {
                                    String cash = ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_cash.getText().toString())) + "";
                                    // Oil plus cash becomes the new et_total_ld value and price.
                                    // It is written without watcherTotalLd so the total watcher
                                    // does not refill cash or oil.
                                    setTextWithoutWatcher(watcherTotalLd, et_total_ld, cash);
                                    getViewModel().price = cash;
                                }
                            } else {
                                if (Float.parseFloat(string) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大总价，请重新输入");
                                    et_oil.setText(lastOilText);
                                    et_oil.setSelection(et_oil.getText().length());
                                } else {
                                    setTextWithoutWatcher(watcherTotalLd, et_total_ld, string);
                                    getViewModel().price = string;
                                }
                            }
                        }
                    } else {
                        if (priceEntered) {
                            if (!TextUtils.isEmpty(etTotal.getText().toString())) {
                                if (Float.parseFloat(string) > Float.parseFloat(etTotal.getText().toString())) {
                                    ToastUtils.showCustomMessage("现金与油卡之和必须等于总价");
                                    if (!TextUtils.isEmpty(lastOilText) && Float.parseFloat(lastOilText) <= Float.parseFloat(etTotal.getText().toString())) {
                                        setTextWithoutWatcher(watcherOil, et_oil, lastOilText);
                                    } else if (TextUtils.isEmpty(lastOilText)) {
                                        et_oil.setText("");
                                        et_oil.setHint("请输入油卡金额");
                                    } else {
                                        setTextWithoutWatcher(watcherOil, et_oil, string);
                                    }
                                    et_oil.setSelection(et_oil.getText().length());
                                } else {
                                    setTextWithoutWatcher(watcherCash, et_cash, ArithUtil.sub(etTotal.getText().toString(), string) + "");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(et_cash.getText().toString())) {
                                if (ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_cash.getText().toString())) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大值，请重新输入");
                                    et_oil.setText(lastOilText);
                                    et_oil.setSelection(et_oil.getText().length());
                                } else {
                                    String cash = ArithUtil.add(Float.parseFloat(string), Float.parseFloat(et_cash.getText().toString())) + "";
                                    // As on the cash side, watcherTotal runs on this write, so
                                    // priceEntered is cleared again afterwards to stay in
                                    // total-building mode.
                                    etTotal.setText(cash);
                                    getViewModel().price = cash;
                                    priceEntered = false;
                                }
                            } else {
                                if (Float.parseFloat(string) > 99999.9f) {
                                    ToastUtils.showCustomMessage("已超出最大值，请重新输入");
                                    et_oil.setText(lastOilText);
                                    et_oil.setSelection(et_oil.getText().length());
                                } else {
                                    etTotal.setText(string);
                                    getViewModel().price = string;
                                    priceEntered = false;
                                }
                            }
                        }
                    }
                }
            }
        };
        et_oil.addTextChangedListener(watcherOil);

        btn_confirmAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The remark is copied into the view model on every press, before any validation.
                getViewModel().remark = sourceEdit.getText().toString();
                // price is the view-model string that the watchers keep in sync. An empty or
                // non-positive value stops here with a toast.
                if (TextUtils.isEmpty(getViewModel().price)) {
                    ToastUtils.showCustomMessage("请输入总价价格");
                } else if (Float.parseFloat(getViewModel().price) <= 0) {
                    ToastUtils.showCustomMessage("总价金额必须大于0");
                } else {
                    // When cash or oil is filled, both are summed, and each side is rounded to one
                    // decimal before comparing. Example: price 500.0 with cash 300 and oil 199.9
                    // gives 499.9, so the mismatch dialog is shown.
                    if (!TextUtils.isEmpty(et_oil.getText().toString()) || !TextUtils.isEmpty(et_cash.getText().toString())) {
                        if (ArithUtil.keepFloatCount(ArithUtil.add(et_oil.getText().toString(), et_cash.getText().toString()), 1) != ArithUtil.keepFloatCount(Float.parseFloat(getViewModel().price), 1)) {
                            DialogUtils.showSingleInfoDialog(context, "现金与油卡金额之和必须等于总价", null);
                            return;
                        }
                    } else if (TextUtils.isEmpty(et_oil.getText().toString()) && TextUtils.isEmpty(et_cash.getText().toString())) {
                        // With neither field filled, both are set through setTextWithoutWatcher,
                        // which displays "0" as an empty field with hint 0.
                        setTextWithoutWatcher(watcherOil, et_oil, "0");
                        setTextWithoutWatcher(watcherCash, et_cash, "0");
                    }
                    // Submission is handed to the view model only after every check above passes.
                    getViewModel().authentication();
                }
            }
        });
    }


    private void clearEditText(EditText et) {
    }

    /**
     * 设置单价
     *
     * @param unitPrice 单价
     */
    private void setUnitPrice(String unitPrice) {
        // Writes into etDj1 with watcherDj1 detached, so the derived unit price does not feed back
        // into updateTotal.
        setTextWithoutWatcher(watcherDj1, etDj1, unitPrice);
    }

    /**
     * 更新总价
     *
     * @param price 单价
     */
    private void updateTotal(float price) {
        // Multiplies the unit price by weigth or volume, chosen by the isWeigth field. The product
        // is rounded to one decimal and written both to etTotal, without watcherTotal, and to the
        // view model's price.
        if (isWeigth) {
            // In weight mode, a total above 99999.99 rejects the unit price: etDj1 is reset to
            // lastDj1Text with its watcher attached, so watcherDj1 runs again on that text.
            // Example: weigth 100 with price 1000.5 gives 100050.0 and is rejected.
            if (ArithUtil.keepFloatCount(weigth * price, 1) > 99999.99f) {//大于100000-0.01
                etDj1.setText(lastDj1Text);
            } else {
                setTextWithoutWatcher(watcherTotal, etTotal, ArithUtil.keepFloatCount(weigth * price, 1) + "");
                getViewModel().price = ArithUtil.keepFloatCount(weigth * price, 1) + "";
            }
            Log.d("quoted_price", price + "*" + weigth);
        } else {
            // Volume mode has no upper check. Example: volume 12.5 with price 40 gives 500.0.
            setTextWithoutWatcher(watcherTotal, etTotal, ArithUtil.keepFloatCount(volume * price, 1) + "");
            getViewModel().price = ArithUtil.keepFloatCount(volume * price, 1) + "";
            Log.d("quoted_price", price + "*" + volume);
        }
        // The button state then follows the new total.
        updateConfirmButton();
    }

    private void loadAnimations() {
        // Loads the slide-in and slide-out animations played by setupVirtualKeyboard's click
        // handlers. It must run before those handlers fire.
        enterAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        exitAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    private void setupVirtualKeyboard() {

        // Stops the system soft keyboard from showing for textAmount. On API 10 and below this is
        // done by setting its input type to TYPE_NULL. On later versions the window's soft input
        // is hidden and EditText.setShowSoftInputOnFocus(false) is invoked by reflection.
        if (Build.VERSION.SDK_INT <= 10) {
            textAmount.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(textAmount, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The keyboard's back area plays the exit animation and hides the keyboard.
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                virtualKeyboardView.startAnimation(exitAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });

        gridView = virtualKeyboardView.getGridView();
        gridView.setOnItemClickListener(keyboardItemClickListener);

        // Tapping textAmount makes the virtual keyboard focusable and shows it with the enter
        // animation.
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

    @Override
    protected void getBundleExtras(@NonNull Bundle aBundle) {
        // Reads the order from the "ProjectDetailBean" Serializable extra. When it is absent, the
        // order id, weigth and volume keep their defaults.
        projectDetailBean = (ProjectDetailBean) aBundle.getSerializable("ProjectDetailBean");

        if (projectDetailBean != null) {
            getViewModel().setOrderId(projectDetailBean.getOrder_id());
            // pub_type 2 takes the total_weight and total_volume fields; any other pub_type uses
            // getWeight() and getVolume().
            if (projectDetailBean.pub_type == 2) {
                weigth = projectDetailBean.total_weight;
                volume = projectDetailBean.total_volume;
            } else {
                weigth = projectDetailBean.getWeight();
                volume = projectDetailBean.getVolume();
            }
        }
    }

    /**
     * 重量和体积之间的切换
     *
     * @param isWeigth true 切换到重量 false 切换到体积
     */
    protected void switch2type(boolean isWeigth) {
        //        清空金额
        setTextWithoutWatcher(watcherDj1, etDj1, "0");
        // Clears both unit-price parts, then resets the total to 0 through updateTotal(0), which
        // also sets the view model's price to "0.0". updateTotal reads the isWeigth field, not
        // this parameter, so callers must set the field first.
        setTextWithoutWatcher(watcherDj2, etDj2, "0");
        updateTotal(0.0f);
        // tvWeight shows the amount in the chosen unit, following the same pub_type rule as
        // getBundleExtras. offer_type records 1 for weight and 2 for volume.
        if (isWeigth) {
            if (projectDetailBean.pub_type == 2) {
                tvWeight.setText(projectDetailBean.total_weight + "吨");
            } else {
                tvWeight.setText(projectDetailBean.getWeight() + "吨");
            }
            tvUnit.setText("吨/元");
            getViewModel().offer_type = 1;
            updateTypeRadio(1);
        } else {
            if (projectDetailBean.pub_type == 2) {
                tvWeight.setText(projectDetailBean.total_volume + "方");
            } else {
                tvWeight.setText(projectDetailBean.getVolume() + "方");
            }
            tvUnit.setText("吨/元");
            getViewModel().offer_type = 2;
            updateTypeRadio(2);
        }
    }

    public void NormalDialogStyleTwo() {
        // The dialog is built once and kept in the dialog field. Later calls only refresh the
        // total text and show it again, so the button listeners are attached a single time.
        if (dialog == null) {
            mBasIn = new BounceTopEnter();
            mBasOut = new SlideBottomExit();
            dialog = new NormalDialog(context);
            dialog.addChildView(R.layout.childview_bj)
                    .style(1)
                    .btnTextColor(context.getResources().getColor(R.color.C2), context.getResources().getColor(R.color.C1))
                    .isTitleShow(false)
                    .show();

            dailogText = (TextView) dialog.getChildView().findViewById(R.id.tv_total);
            // Shows the view model's price string exactly as stored.
            dailogText.setText(getViewModel().price);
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
                            // The second button dismisses the dialog and then submits through the
                            // view model's offer(); the first button only dismisses.
                            dialog.dismiss();
                            getViewModel().offer();
                        }
                    }
            );
        } else {
            dailogText.setText(getViewModel().price);
            dialog.show();
        }

    }

    private void updateTypeRadio(int type) {
        // Both radio buttons are reset first, so exactly one ends up checked and highlighted for
        // type 1 or 2. Any other type leaves both unchecked.
        rbIsWeigth.setChecked(false);
        rbIsVolume.setChecked(false);

        rbIsWeigth.setTextColor(getResources().getColor(R.color.C2));
        rbIsVolume.setTextColor(getResources().getColor(R.color.C2));
        switch (type) {
            case 1:
                rbIsWeigth.setChecked(true);
                rbIsWeigth.setTextColor(getResources().getColor(R.color.C1));

                break;
            case 2:
                rbIsVolume.setChecked(true);
                rbIsVolume.setTextColor(getResources().getColor(R.color.C1));

                break;
            default:
                break;
        }
    }

    private void updateConfirmButton() {
        // sub_type 1 checks etTotal and sub_type 2 checks et_total_ld. The button is enabled
        // unless that text is exactly "0" or "0.0". For any other sub_type the button state is
        // left unchanged.
        if (projectDetailBean.sub_type == 1) {
            if (!"0".equals(etTotal.getText().toString()) && !"0.0".equals(etTotal.getText().toString())) {
                btn_confirmAdd.setEnabled(true);
            } else {
                btn_confirmAdd.setEnabled(false);
            }
        } else if (projectDetailBean.sub_type == 2) {
            if (!"0".equals(et_total_ld.getText().toString()) && !"0.0".equals(et_total_ld.getText().toString())) {
                btn_confirmAdd.setEnabled(true);
            } else {
                btn_confirmAdd.setEnabled(false);
            }
        }
    }

    public void backResult(String result) {
    }

}
