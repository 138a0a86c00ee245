/*
 * Builds a transport inquiry: origin and destination, a pickup time, goods, vehicle, remarks and
 * price. Two MapOperation instances turn typed addresses into suggestion requests and pass results
 * to ZPublishVM. getInputtips puts the returned adapter on whichever text field mapEditStart marks
 * as last edited. The pickup time comes from a wheel popup that is built on first use and then
 * reused; its confirm button writes start and end seconds into projectDetailBean and hands
 * from_info to the view model. The other items open child screens under distinct request codes,
 * and onActivityResult copies what they return. initView must first seed from_info and to_info,
 * because every later step writes to element 0.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.SystemTool;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.interfaces.NoDoubleClickListener;
import com.jalvidor.common.interfaces.OnMyGetABSuggestionResultListener;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.StateButton;
import com.jalvidor.common.view.widget.WheelViews;
import com.jalvidor.common.view.widget.pickerview.TimePickerDialog;
import com.jalvidor.common.view.widget.pickerview.data.Type;
import com.jalvidor.common.view.widget.pickerview.listener.OnDateSetListener;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.AreaBean;
import com.jalvidor.user.bean.GoodInfoBean;
import com.jalvidor.user.bean.UserCarInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.ZPublishVM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * onClick serves the bound item views, and onDateSet receives the picker dialog result through
 * setCallBack(this).
 */
public class ZPublishActivity extends BaseActivity<ZPublishActivity, ZPublishVM> implements View.OnClickListener, IView, OnDateSetListener {
    /**
     * Shared by the origin and destination results, so it holds whichever area came back last.
     */
    private AreaBean selectedArea;
    private UserCarInfoBean selectedCarInfo;
    private GoodInfoBean selectedGoodInfo;
    private MapOperation mapOperation;
    private MapOperation mapOperationEnd;
    /**
     * Set true by the origin watcher and false by the destination watcher just before each
     * request; getInputtips reads it to choose the field.
     */
    private boolean mapEditStart;
    @Bind(R.id.itemStart)
    ItemView itemStart;
    @Bind(R.id.itemEnd)
    ItemView itemEnd;
    @Bind(R.id.creaTime)
    ItemView creaTime;
    @Bind(R.id.goods_info)
    ItemView goodsInfo;
    @Bind(R.id.car_demand)
    ItemView carDemand;
    @Bind(R.id.remarks)
    ItemView remarks;
    @Bind(R.id.expected_price)
    ItemView expectedPrice;
    @Bind(R.id.tv_publish)
    StateButton tv_publish;
    @Bind(R.id.editStart)
    AutoCompleteTextView editStart;
    @Bind(R.id.editEnd)
    AutoCompleteTextView editEnd;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_zpublish;
    }

    @Override
    public Class<ZPublishVM> getViewModelClass() {
        return ZPublishVM.class;
    }

    /**
     * The map operations must exist before initListeners registers on them, the bean lists must be
     * seeded before any watcher fires, and the animations must be loaded before the popup uses
     * them.
     */
    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle("发布询价");
        mapOperation = new MapOperation(context);
        mapOperationEnd = new MapOperation(context);
        mapOperation.init(6);
        mapOperationEnd.init(6);
        initProjectDetail();
        initListeners();
        loadAnimations();
    }

    /**
     * Adds one empty origin entry and one empty destination entry, so the get(0) calls in the
     * watchers, the time popup and onActivityResult find an element.
     */
    private void initProjectDetail() {
        projectDetailBean.from_info.add(new ProjectDetailBean.FromInfoBean());
        projectDetailBean.to_info.add(new ProjectDetailBean.ToInfoBean());
    }

    public void loadData() {
    }

    private void initListeners() {
        tv_publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        // Both operations feed the same view model method, which is not told which field asked;
        // mapEditStart carries that choice to getInputtips.
        mapOperation.setOnMyGetABSuggestionResultListener(new OnMyGetABSuggestionResultListener() {
            @Override
            public void onMyGetSuggestionResult(List<ABSuggestionInfo> result) {
                ZPublishVM z = ((ZPublishVM) getViewModel());
                z.getInputtips(result);
            }
        });
        mapOperationEnd.setOnMyGetABSuggestionResultListener(new OnMyGetABSuggestionResultListener() {
            @Override
            public void onMyGetSuggestionResult(List<ABSuggestionInfo> result) {
                ZPublishVM z = ((ZPublishVM) getViewModel());
                z.getInputtips(result);
            }
        });

        mapOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult result) {
                Log.d("zheng", "正向查询详细地址经纬度：" + result.getLocation().latitude + "  " + result.getLocation().longitude);
                if (!suggestionPicked) {
                    suggestionPicked = false;
                    Log.d("zheng", "已执行-正向查询详细地址经纬度");
                }
            }
        });

        mapOperationEnd.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult result) {
                Log.d("zheng", "正向查询详细地址经纬度：" + result.getLocation().latitude + "  " + result.getLocation().longitude);

                if (!suggestionPicked) {
                    suggestionPicked = false;
                    Log.d("zheng", "已执行-正向查询详细地址经纬度");
                }
            }
        });


        // Only non-blank input is handled, so clearing the field keeps the last address; input "
        // abc " is stored as "abc" in both from_addr and from_info[0]. Each change, including
        // setText from a picked suggestion, issues a new suggestion request.
        editStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mapEditStart = true;
                    projectDetailBean.from_addr = s.toString().trim();
                    projectDetailBean.from_info.get(0).setAddr(s.toString().trim());
                    // The search is scoped by a fixed city string and uses the trimmed text as the
                    // keyword.
                    mapOperation.requestSuggestion("深圳", s.toString().trim());
                }
            }
        });
        // Mirrors the origin watcher, but writes to to_addr and to_info[0] and clears
        // mapEditStart.
        editEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mapEditStart = false;
                    projectDetailBean.to_addr = s.toString().trim();
                    projectDetailBean.to_info.get(0).setAddr(s.toString().trim());
                    mapOperationEnd.requestSuggestion("深圳", s.toString().trim());
                }
            }
        });
        // position indexes tipList, so tipList must be in the same order as the adapter's entries.
        // setText then runs the watcher again, which stores the picked key as the address.
        editStart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemTool.hideKeyboardSafe(context);
                suggestionPicked = true;
                editStart.setText(tipList.get(position).getKey());
            }
        });
        editEnd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemTool.hideKeyboardSafe(context);
                suggestionPicked = true;
                editEnd.setText(tipList.get(position).getKey());
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Attaches the adapter to the origin field when mapEditStart is true, otherwise to the
     * destination field, and then refreshes its dropdown.
     */
    public void getInputtips(ArrayAdapter<String> adapter) {
        if (mapEditStart) {
            editStart.setAdapter(adapter);
        } else {
            editEnd.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * All four are loaded once in initView and reused every time the popup opens or closes.
     */
    private Animation slideOutBottomAnim;
    private Animation timeOutAnim;
    private Animation slideInBottomAnim;
    private Animation timeInAnim;

    private void loadAnimations() {
        slideInBottomAnim = AnimationUtils.loadAnimation(this, R.anim.popup_in_bottom);
        slideOutBottomAnim = AnimationUtils.loadAnimation(this, R.anim.popup_out_bottom);
        timeInAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_in);
        timeOutAnim = AnimationUtils.loadAnimation(this, R.anim.popup_time_out);
    }

    private PopupWindow timePopup;
    private View popupView;
    private TextView cancelText;
    private TextView sureText;
    private RelativeLayout popupRoot;
    private LinearLayout timeContainer;
    private WheelViews timeWheel;
    /**
     * Initial day and hour column positions, applied when the wheel is first built.
     */
    private int dayIndex, hourIndex;

    /**
     * The first call inflates the popup, styles the wheel and defers showing it until the wheel
     * reports that its data is ready. Later calls restore the saved column positions and show the
     * popup at once. The data-change and confirm listeners are registered again on every call; for
     * sureText, setOnClickListener replaces the earlier listener.
     */
    private void showTimeWheel() {
        if (timePopup == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
            cancelText = (TextView) popupView.findViewById(R.id.tv_cancel);
            sureText = (TextView) popupView.findViewById(R.id.tv_sure);
            popupRoot = (RelativeLayout) popupView.findViewById(R.id.rl_root);
            timeContainer = (LinearLayout) popupView.findViewById(R.id.ll_timeView);
            // The window fills the screen so popupRoot can take taps outside the time container
            // and treat them as a cancel.
            timePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            timePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // The background drawable, together with focus and outside-touch, lets PopupWindow
            // react to touches outside it and to the back key.
            timePopup.setFocusable(true);
            timePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            timePopup.setOutsideTouchable(true);

            timeWheel = (WheelViews) popupView.findViewById(R.id.wheelviews);
            // The wheel is given the same offset that onDataChange later subtracts from item
            // positions.
            timeWheel.setOffset(offset);
            timeWheel.setSelectColor(R.color.C2);
            timeWheel.setUnSelectColor(R.color.C4);
            timeWheel.setSelectBgColor(R.color.C7);
            timeWheel.setData(getViewModel().getFromTimeData());
            timeWheel.setSelection(0, 0);
            timeWheel.insertField(2);
            // This selection is applied after insertField and overrides the (0, 0) selection set
            // just before.
            dayIndex = 1;
            hourIndex = 1;
            timeWheel.setSelection(dayIndex, hourIndex);

            // The fade-out listener is set before the slide-out starts, so dismiss runs only when
            // the container has finished sliding down.
            popupRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRoot.startAnimation(timeOutAnim);
                    slideOutBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            timePopup.dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    timeContainer.startAnimation(slideOutBottomAnim);
                }
            });
            // Cancel writes no begin or end seconds, but fromTime_D and fromTime_H already follow
            // the wheel while it scrolls, so the next opening restores the scrolled positions.
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupRoot.startAnimation(timeOutAnim);
                    slideOutBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            timePopup.dismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    timeContainer.startAnimation(slideOutBottomAnim);
                }
            });
            // On the first opening the popup is shown only from this callback, once the wheel data
            // has loaded.
            timeWheel.setOnInitDataSuccessListener(new WheelViews.OnInitDataSuccessListener() {
                @Override
                public void initDataSuc() {
                    popupRoot.startAnimation(timeInAnim);
                    timePopup.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    timeContainer.startAnimation(slideInBottomAnim);
                }
            });
        } else {
            // Reopening puts the wheel back at the day and hour indexes stored by onDataChange.
            timeWheel.setCurrentWheelView(projectDetailBean.from_info.get(0).fromTime_D, projectDetailBean.from_info.get(0).fromTime_H);
            timePopup.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popupRoot.startAnimation(timeInAnim);
            timeContainer.startAnimation(slideInBottomAnim);
        }
        timeWheel.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {
            @Override
            public void onDataChange(Map<String, Map<String, Object>> data, String key, int position) {
                // Reads the current item of the hour and day columns by the view model's keys and
                // joins them as "day hour", which is then parsed with the pattern yyyy-MM-dd
                // HH:mm.
                selectedHour = (String) data.get(ZPublishVM.TIME_h1).get(WheelViews.ITEM);
                selectedDay = (String) data.get(ZPublishVM.TIME_y).get(WheelViews.ITEM);
                startTime = selectedDay + " " + selectedHour;
                endTime = selectedDay + " " + selectedHour;
                timeDiff = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm") - DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm");
                Log.d("zheng", "fromTimeCompare" + timeDiff);
                if (timeDiff < 0) {
                    endTime = selectedDay + " " + startTime.split(" ")[1];
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String thisTime = sdf.format(Calendar.getInstance().getTime());
                // bt is split by integer division into whole days and remaining hours; for
                // example, 90,000,000 ms gives day 1 (86,400,000 ms) and hour 1 (3,600,000 ms).
                Long bt = getViewModel().betweenTime(null, "yyyy-MM-dd", thisTime, startTime);
                int day = new Long(bt / (1000 * 3600 * 24)).intValue();
                int hour = new Long(bt % (1000 * 3600 * 24) / (1000 * 3600)).intValue();
                int minute = new Long(bt % (1000 * 3600 * 24) / (1000 * 3600) / (1000 * 60)).intValue();
                Log.d("zheng", "hour" + hour + " currentTime=" + thisTime);
                // a past selection falls back to now, ending one hour later
                if (day < 0 || hour < 0 || minute < 0) {
                    startTime = thisTime;
                    endTime = DateUtils.addTime(DateUtils.dateToLong(DateUtils.stringToDate(thisTime, "yyyy-MM-dd HH:mm")), 60, "yyyy-MM-dd HH:mm");
                }
                // Column keys "a", "b" and "c" map to the day index, hour index and second hour
                // index. Subtracting offset turns a wheel position into a stored index, so
                // position 4 with offset 3 stores 1.
                if ("a".equals(key)) {
                    projectDetailBean.from_info.get(0).fromTime_D = position - offset;
                } else if ("b".equals(key)) {
                    projectDetailBean.from_info.get(0).fromTime_H = position - offset;
                } else if ("c".equals(key)) {
                    projectDetailBean.from_info.get(0).fromTime_H2 = position - offset;
                }
            }
        });
        // Confirm closes the popup and shows startTime on the time item. It converts both times to
        // seconds, writes the same values into the bean's top-level range and into from_info[0],
        // and passes the list to the view model.
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupRoot.startAnimation(timeOutAnim);
                slideOutBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        timePopup.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                timeContainer.startAnimation(slideOutBottomAnim);
                creaTime.setRightText(startTime);
                creaTime.setRightTextColor(getResources().getColor(R.color.C4));
                projectDetailBean.from_time_beg = DateUtils.toSec(startTime, "yyyy-MM-dd HH:mm");
                projectDetailBean.from_time_end = DateUtils.toSec(endTime, "yyyy-MM-dd HH:mm");
                projectDetailBean.from_info.get(0).setTime_beg(DateUtils.toSec(startTime, "yyyy-MM-dd HH:mm"));
                projectDetailBean.from_info.get(0).setTime_end(DateUtils.toSec(endTime, "yyyy-MM-dd HH:mm"));
                getViewModel().setFromInfoValue(projectDetailBean.from_info);
            }
        });
    }

    /**
     * The dialog is built once, so its range is fixed at build time: from that moment to 2 * 365 *
     * 24 * 60 * 60 * 1000 = 63,072,000,000 ms later, about two years. Later calls show the same
     * instance again under the same fragment tag.
     */
    private void showDatePicker() {
        if (dateDialog == null) {
            dateDialog = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + 2 * 365 * 24 * 60 * 60 * 1000l)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.ALL)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.C5))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.C2))
                    .setWheelItemTextSize(15)
                    .build();

            dateDialog.show(getSupportFragmentManager(), "year_month_day");
        } else {
            dateDialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * The id decides the action; expected_price matches no case, so a click on it does nothing.
     */
    @OnClick({R.id.itemStart, R.id.itemEnd, R.id.creaTime, R.id.goods_info, R.id.car_demand, R.id.remarks, R.id.expected_price})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_info://货物信息
                readyGoForResult(CGoodsInfoActivity.class, requestGoodsInfo);
                break;
            case R.id.car_demand://车辆需求
                readyGoForResult(CarRequireActivity.class, requestCarInfo);
                break;
            case R.id.remarks://备注信息
                readyGoForResult(CRemarksActivity.class, requestRemarks);
                break;
            case R.id.itemStart://出发地
                readyGoForResult(ZAreaChoiceActivity.class, requestStartArea);
                break;
            case R.id.itemEnd://目的地
                readyGoForResult(ZAreaChoiceActivity.class, requestEndArea);
                break;
            // The keyboard is hidden first so it does not cover the bottom popup.
            case R.id.creaTime:
                //收起键盘
                SystemTool.hideKeyboardSafe(context);
                showTimeWheel();
                break;
            default:
        }
    }


    /**
     * millseconds is formatted to the minute. A pick earlier than the current minute is replaced
     * by now, so with the clock at 10:30 a pick of 10:29 shows 10:30. Because thisTime is
     * truncated to the minute, a pick within the current minute is kept.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        selectedDate = DateUtils.timedate(millseconds / 1000 + "", "yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String thisTime = sdf.format(Calendar.getInstance().getTime());
        timeDiff = millseconds - DateUtils.stringToLong(thisTime, "yyyy-MM-dd HH:mm");
        if (timeDiff < 0) {
            selectedDate = thisTime;
        }
        creaTime.setRightText(selectedDate);
        creaTime.setRightTextColor(getResources().getColor(R.color.C4));
    }

    private TimePickerDialog dateDialog;

    /**
     * Collects every field of the inquiry; the watchers, the time popup and onActivityResult all
     * write into its first from_info and to_info entries.
     */
    public ProjectDetailBean projectDetailBean = new ProjectDetailBean();
    public List<Map<String, String>> from_info_list = new ArrayList<>();
    public List<Map<String, String>> to_info_list = new ArrayList<>();
    private String selectedDate;
    private long timeDiff;

    /**
     * Distinct codes let onActivityResult tell apart the child screens started from onClick.
     */
    private int requestStartArea = 1000;
    private int requestEndArea = 1001;
    private int requestGoodsInfo = 1002;
    private int requestCarInfo = 1003;
    private int requestRemarks = 1004;

    private String selectedDay;
    /**
     * Each branch acts only on RESULT_OK with non-null data, so a cancelled child screen leaves
     * earlier values in place. The "bean" extra is cast to the type that branch expects. Origin
     * and destination store latitude and longitude as strings and show the district on their item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestStartArea) {
            if (resultCode == RESULT_OK && data != null) {
                selectedArea = (AreaBean) data.getSerializableExtra("bean");
                projectDetailBean.from_info.get(0).setLat(selectedArea.latLng.latitude + "");
                projectDetailBean.from_info.get(0).setLng(selectedArea.latLng.longitude + "");
                itemStart.setRightText(selectedArea.district);
                itemStart.setRightTextColor(getResources().getColor(R.color.C4));
            }
        } else if (requestCode == requestEndArea) {
            if (resultCode == RESULT_OK && data != null) {
                selectedArea = (AreaBean) data.getSerializableExtra("bean");
                projectDetailBean.to_info.get(0).setLat(selectedArea.latLng.latitude + "");
                projectDetailBean.to_info.get(0).setLng(selectedArea.latLng.longitude + "");
                itemEnd.setRightText(selectedArea.district);
                itemEnd.setRightTextColor(getResources().getColor(R.color.C4));
            }
        } else if (requestCode == requestGoodsInfo) {
            // Goods and vehicle results are kept only in their fields and are not copied into
            // projectDetailBean.
            if (resultCode == RESULT_OK && data != null) {
                selectedGoodInfo = (GoodInfoBean) data.getSerializableExtra("bean");
            }
        } else if (requestCode == requestCarInfo) {
            if (resultCode == RESULT_OK && data != null) {
                selectedCarInfo = (UserCarInfoBean) data.getSerializableExtra("bean");
            }
        } else if (requestCode == requestRemarks) {
            if (resultCode == RESULT_OK && data != null) {
                // the remarks result is currently not used
            }
        }
    }
    /**
     * Read by the suggestion click handlers by position, so it must match the order of the adapter
     * currently on the field.
     */
    public List<ABSuggestionInfo> tipList = new ArrayList<>();
    /**
     * Set true when a dropdown suggestion is picked; the geocode listeners read it.
     */
    private boolean suggestionPicked = false;
    /**
     * The value passed to the wheel's setOffset and subtracted from each reported position in
     * onDataChange.
     */
    private int offset = 3;
    private String selectedHour;
    /**
     * Both times are set by onDataChange and read when the selection is confirmed; they stay null
     * until the wheel reports its first change.
     */
    private String startTime;
    private String endTime;
}
