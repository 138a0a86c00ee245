/*
 * Static validators for an order form built on ProjectDetailBean, each stopping at the first
 * problem it finds. judgePerfect and judgeParameter check the bean's payment and basic fields,
 * show a toast or dialog on failure and return a boolean. getFromInfoBean and getToInfoBean
 * collect the filled address rows from the list adapters, and the getSort methods order them by
 * the beans' compareTo. The String judge methods return an error message, or an empty string for
 * the collected lists, and leave it to the caller to show it. No method keeps state between calls.
 */
package com.jalvidor.user.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.ArithUtil;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.view.adapter.FromAddrAdapter;
import com.jalvidor.user.view.adapter.ToAddrAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JudgeUtil {
    /**
     * Checks the payment setup in a fixed order and reports only the first rule that fails;
     * returns true only when every branch passes. Each part amount is checked against pay_amount
     * on its own, so the sum check at the end is what ties them together.
     */
    public static boolean judgePerfect(ProjectDetailBean project_bean, Context context) {
        boolean flag = false;
        if (TextUtils.isEmpty(project_bean.from_infos)) {
            ToastUtils.showCustomMessage("请完善驻厂信息");
        } else if (TextUtils.isEmpty(project_bean.to_infos)) {
            ToastUtils.showCustomMessage("请完善收货方信息");
        } else if (project_bean.pay_amount <= 0) {
            ToastUtils.showCustomMessage("运费总额必须大于0");
        } else if (project_bean.prepay_oilcard > project_bean.pay_amount) {
            ToastUtils.showCustomMessage("预付油卡不能大于运费总额");
        } else if (project_bean.prepay_cash > project_bean.pay_amount) {
            ToastUtils.showCustomMessage("预付现金不能大于运费总额");
        } else if (project_bean.prepay_type == 0) {
            ToastUtils.showCustomMessage("请选择支付方式");
        } else if (project_bean.final_oilcard > project_bean.pay_amount) {
            ToastUtils.showCustomMessage("尾款油卡不能大于运费总额");
        } else if (project_bean.final_cash > project_bean.pay_amount) {
            ToastUtils.showCustomMessage("尾款现金不能大于运费总额");
        } else if (project_bean.final_payType == 0) {
            ToastUtils.showCustomMessage("请选择支付方式");
        } else if (project_bean.payee_type == 0) {
            ToastUtils.showCustomMessage("请指派收款对象");
        } else if (ArithUtil.keepFloatCount((project_bean.prepay_cash + project_bean.prepay_oilcard + project_bean.final_cash + project_bean.final_oilcard + project_bean.prepay_cash_driver + project_bean.prepay_oilcard_driver + project_bean.final_cash_driver + project_bean.final_oilcard_driver), 1) != project_bean.pay_amount) {
            DialogUtils.showSingleInfoDialog(context, "预付款与尾款之和必须等于运费总额", null);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * individual == 1 needs only the load address, the unload address and the goods name. Any
     * other value also needs a factory number of at least 5 characters, a non-zero item count and
     * the checks further down. Returns true only when no prompt was shown.
     */
    public static boolean judgeParameter(ProjectDetailBean project_bean, Context context) {
        boolean flag = false;
        if (project_bean.individual == 1) {
            //散户下单
            if (TextUtils.isEmpty(project_bean.from_infos)) {
                ToastUtils.showCustomMessage("请完善装货信息");
            } else if (TextUtils.isEmpty(project_bean.to_infos)) {
                ToastUtils.showCustomMessage("请完善卸货信息");
            } else if (TextUtils.isEmpty(project_bean.goods_name)) {
                ToastUtils.showCustomMessage("货物信息不能为空");
            } else {
                flag = true;
            }
        } else {
            //通用
            if (TextUtils.isEmpty(project_bean.from_infos)) {
                ToastUtils.showCustomMessage("请完善装货信息");
            } else if (TextUtils.isEmpty(project_bean.to_infos)) {
                ToastUtils.showCustomMessage("请完善卸货信息");
            } else if (TextUtils.isEmpty(project_bean.goods_name)) {
                ToastUtils.showCustomMessage("货物信息不能为空");
            } else if (TextUtils.isEmpty(project_bean.factory_sn)) {
                ToastUtils.showCustomMessage("请输入厂家单号");
            } else if (project_bean.factory_sn.length() < 5) {
                ToastUtils.showCustomMessage("厂家单号不能小于5位");
            } else if (project_bean.items == 0) {
                ToastUtils.showCustomMessage("请填写货物数量");
            } else {
                boolean isVenusCentre = false;
                // When AuthorityUtil.check grants this project the ORDER resource with 32L, both
                // vehicle type and vehicle length become required, and each failure returns early
                // with flag still false.
                isVenusCentre = AuthorityUtil.check(
                        context.getApplicationContext().getResources().getInteger(R.integer.ORDER),
                        32L, project_bean.project_id);
                if (isVenusCentre) {
                    if (TextUtils.isEmpty(project_bean.vehicle_type)) {
                        ToastUtils.showCustomMessage("请完善车辆要求");
                        return flag;
                    } else if (TextUtils.isEmpty(project_bean.vehicle_long)) {
                        ToastUtils.showCustomMessage("请完善车辆要求");
                        return flag;
                    }
                }
                // Same test as isContract. A missing project_id or "0" requires a trace plan and a
                // dispatcher; any other id requires a project name and a non-zero notify_time.
                if (TextUtils.isEmpty(project_bean.project_id) || "0".equals(project_bean.project_id)) {
                    if (TextUtils.isEmpty(project_bean.trace_name)) {
                        ToastUtils.showCustomMessage("请选择跟踪方案");
                        return flag;
                    } else if (TextUtils.isEmpty(project_bean.dispatcher_name)) {
                        ToastUtils.showCustomMessage("请选择调度员");
                        return flag;
                    }
                } else {
                    if (TextUtils.isEmpty(project_bean.project_name)) {
                        ToastUtils.showCustomMessage("项目名称不能为空");
                        return flag;
                    } else if (project_bean.notify_time == 0) {
                        ToastUtils.showCustomMessage("请选择厂家通知时间");
                        return flag;
                    }
                }
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Appends the adapter's filled loading rows to mfrom and returns it. A row counts as filled if
     * both its begin and end times are above 0 or its province is non-empty, and rows with neither
     * are skipped. On the first filled row that fails a check, mfrom is cleared, including
     * anything the caller put in beforehand. An empty result therefore means either a failure or
     * no filled rows.
     */
    public static List<ProjectDetailBean.FromInfoBean> getFromInfoBean(List<ProjectDetailBean.FromInfoBean> mfrom, FromAddrAdapter fromAddrAdapter, boolean isVenusCentre) {
        for (int i = 0; i < fromAddrAdapter.getDatas().size(); i++) {
            if ((fromAddrAdapter.getItem(i).getTime_beg() > 0
                    && fromAddrAdapter.getItem(i).getTime_end() > 0)
                    || (!TextUtils.isEmpty(fromAddrAdapter.getItem(i).province))) {
                // With isVenusCentre set, a row filled only by a province but lacking either time
                // is rejected.
                if (isVenusCentre) {
                    if (fromAddrAdapter.getItem(i).getTime_beg() > 0
                            && fromAddrAdapter.getItem(i).getTime_end() > 0) {
                    } else {
                        ToastUtils.showCustomMessage("装货时间不能为空");
                        mfrom.clear();
                        return mfrom;
                    }
                }
                // A row filled by its times alone still needs a province.
                if (TextUtils.isEmpty(fromAddrAdapter.getItem(i).province)) {
                    ToastUtils.showCustomMessage("装货地区不能为空");
                    mfrom.clear();
                    return mfrom;
                } else {
                    mfrom.add(fromAddrAdapter.getItem(i));
                }
            }
        }
        return mfrom;
    }

    /**
     * Uses the same filled-row rule as getFromInfoBean for unloading rows, but has no time
     * requirement: only a filled row without a province clears mto and returns it empty.
     */
    public static List<ProjectDetailBean.ToInfoBean> getToInfoBean(List<ProjectDetailBean.ToInfoBean> mto, ToAddrAdapter toAddrAdapter) {
        for (int i = 0; i < toAddrAdapter.getDatas().size(); i++) {
            if ((toAddrAdapter.getItem(i).getTime_beg() > 0
                    && toAddrAdapter.getItem(i).getTime_end() > 0)
                    || (!TextUtils.isEmpty(toAddrAdapter.getItem(i).province))) {

                if (TextUtils.isEmpty(toAddrAdapter.getItem(i).province)) {
                    ToastUtils.showCustomMessage("卸货地区不能为空");
                    mto.clear();
                    return mto;
                } else {
                    mto.add(toAddrAdapter.getItem(i));
                }
            }
        }
        return mto;
    }

    /**
     * Sorts mfrom in place using FromInfoBean.compareTo and returns the same list object.
     */
    public static List<ProjectDetailBean.FromInfoBean> getSortFromInfoBean(List<ProjectDetailBean.FromInfoBean> mfrom) {
        Collections.sort(mfrom, new Comparator<ProjectDetailBean.FromInfoBean>() {
            @Override
            public boolean equals(Object obj) {
                return false;
            }

            @Override
            public int compare(ProjectDetailBean.FromInfoBean o1, ProjectDetailBean.FromInfoBean o2) {
                return o1.compareTo(o2);
            }
        });
        return mfrom;
    }

    /**
     * Sorts mto in place using ToInfoBean.compareTo and returns the same list object.
     */
    public static List<ProjectDetailBean.ToInfoBean> getSortToInfoBean(List<ProjectDetailBean.ToInfoBean> mto) {
        Collections.sort(mto, new Comparator<ProjectDetailBean.ToInfoBean>() {
            @Override
            public boolean equals(Object obj) {
                return false;
            }

            @Override
            public int compare(ProjectDetailBean.ToInfoBean o1, ProjectDetailBean.ToInfoBean o2) {
                return o1.compareTo(o2);
            }
        });
        return mto;
    }

    /**
     * Returns the first ordering or address message, or "" when both lists pass; it never reorders
     * the lists. Rows must not decrease by begin time, and when two begin times tie, the end times
     * must not decrease.
     */
    public static String judgeTimeInfoAndAddrInfo(List<ProjectDetailBean.FromInfoBean> mfrom, List<ProjectDetailBean.ToInfoBean> mto) {
        //时间判断
        for (int i = 0; i < mfrom.size() - 1; i++) {
            // The first outer pass (i = 0) already compares every adjacent pair, so any inversion
            // is returned there. For example, begin times 10, 30, 20 fail at j = 1.
            for (int j = 0; j < mfrom.size() - 1 - i; j++) {
                if (mfrom.get(j).getTime_beg() > mfrom.get(j + 1).getTime_beg()) {
                    return "请将装货信息按时间先后顺序排列\n可按住拖动键进行排序";
                } else if (mfrom.get(j).getTime_beg() == mfrom.get(j + 1).getTime_beg()) {
                    if (mfrom.get(j).getTime_end() > mfrom.get(j + 1).getTime_end()) {
                        return "请将装货信息按时间先后顺序排列\n可按住拖动键进行排序";
                    }
                }
            }
        }

        for (int i = 0; i < mto.size() - 1; i++) {
            for (int j = 0; j < mto.size() - 1 - i; j++) {
                if (mto.get(j).getTime_beg() > mto.get(j + 1).getTime_beg()) {
                    return "请将卸货信息按时间先后顺序排列\n可按住拖动键进行排序";
                } else if (mto.get(j).getTime_beg() == mto.get(j + 1).getTime_beg()) {
                    if (mto.get(j).getTime_end() > mto.get(j + 1).getTime_end()) {
                        return "请将卸货信息按时间先后顺序排列\n可按住拖动键进行排序";
                    }
                }
            }
        }

        //list集合里BeanA地址相同判断
        String res = judgeAddrInfo(mfrom, mto);
        return TextUtils.isEmpty(res) ? "" : res;
    }

    /**
     * Returns an error for exactly one loading row and one unloading row whose addresses are equal
     * and non-empty. In every other case it compares each pair of addresses within each list,
     * loading rows first, and reports the first repeat. Empty addresses never count as duplicates.
     */
    public static String judgeAddrInfo(List<ProjectDetailBean.FromInfoBean> mfrom, List<ProjectDetailBean.ToInfoBean> mto) {
        //只有一个装货地址和一个卸货地址且二者相同时报错,否则检查重复项
        if (mfrom.size() != 1 || mto.size() != 1
                || !TextUtils.equals(mfrom.get(0).getAddr(), mto.get(0).getAddr())
                || TextUtils.isEmpty(mfrom.get(0).getAddr())
                || TextUtils.isEmpty(mto.get(0).getAddr())) {
            //装货详情地址相同判断
            for (int i = 0; i < mfrom.size() - 1; i++) {
                for (int j = i + 1; j < mfrom.size(); j++) {
                    if (!TextUtils.isEmpty(mfrom.get(i).getAddr())
                            && !TextUtils.isEmpty(mfrom.get(j).getAddr())
                            && mfrom.get(i).getAddr().equals(mfrom.get(j).getAddr())) {
                        return ("装货详情地址不可以有重复项，请重新输入！");
                    }
                }
            }
            //卸货详情地址相同判断
            for (int i = 0; i < mto.size() - 1; i++) {
                for (int j = i + 1; j < mto.size(); j++) {
                    if (!TextUtils.isEmpty(mto.get(i).getAddr())
                            && !TextUtils.isEmpty(mto.get(j).getAddr())
                            && mto.get(i).getAddr().equals(mto.get(j).getAddr())) {
                        return "卸货详情地址不可以有重复项，请重新输入！";
                    }
                }
            }
        } else {
            return "装货详情地址与卸货详情地址不可以相同，请重新输入！";
        }

        return "";
    }

    /**
     * time_beg is in seconds, matching the millisecond clock divided by 1000. A begin time equal
     * to now passes, and one second earlier fails.
     */
    public static String judgeFromTime(long time_beg) {
        long curTime = System.currentTimeMillis() / 1000;
        if ((time_beg - curTime) < 0) {
            return "装货时间小于当前时间";
        }
        return "";
    }

    /**
     * Every unloading begin time must be strictly later than the end time of the first loading row
     * only, not of every row. For example, a first loading end of 100 rejects an unloading begin
     * of 100 and accepts 101. Returns "" when either list is empty.
     */
    public static String judgeToInfoTime(List<ProjectDetailBean.FromInfoBean> mfrom, List<ProjectDetailBean.ToInfoBean> mto) {
        //卸货开始时间必须晚于第一项装货的结束时间
        if (mto.size() > 0 && mfrom.size() > 0) {
            for (int i = 0; i < mto.size(); i++) {
                if (mto.get(i).getTime_beg() <= mfrom.get(0).getTime_end()) {
                    return "卸货时间不能早于或等于最早装货时间";
                }
            }
        }
        return "";
    }

    /**
     * True only for a non-empty project_id other than "0"; null and "" give false.
     */
    public static boolean isContract(String project_id) {
        return TextUtils.isEmpty(project_id) ? false : !project_id.equals("0");
    }
}
