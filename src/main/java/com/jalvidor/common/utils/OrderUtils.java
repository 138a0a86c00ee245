/*
 * Defines the order module's shared codes as groups of int constants in nested static classes,
 * with a few string keys at the top level and inside some groups. None of this code runs: callers
 * compare a stored or received value against these fields, so each group is a closed set and a
 * value outside it matches no field. Every field is a static final primitive or String set from a
 * literal, so Java copies the value into each class that uses it, and a changed number only takes
 * effect in code recompiled against it. The same small numbers recur across groups with unrelated
 * meanings, so a value means only what the group it is read against says.
 */
package com.jalvidor.common.utils;

/**
 * 描述：订单专用
 *
 */

public class OrderUtils {
    /**
     * Four of these keys equal the simple names of nested groups (STATE, ORDERCLASSIFY, ORDERTYPE,
     * TITLE), and CLIENT_TYPE_STR and SHOW_TRANS_VOLUME_TYPE_STR spell two other group names in
     * lower case; they are plain strings, so renaming a group leaves them unchanged.
     */
    public static final String STR_ORDESTATE = "STATE";
    public static final String STR_ORDERCLASSIFY = "ORDERCLASSIFY";
    public static final String STR_ORDERTYPE = "ORDERTYPE";
    /**
     * Keys from here on mix upper and lower case, and String.equals is case-sensitive, so each
     * must be matched exactly as spelled.
     */
    public static final String CLIENT_TYPE_STR = "client_type";
    public static final String NAME_CAR_DRIVER_ID = "NAME_CAR_DRIVER_ID";
    public static final String AGENT_OR_DRIVER_ID = "agent_or_driver_id";
    public static final String CONTRACT_TYPE = "contract_type";
    public static final String SHOW_TRANS_VOLUME_TYPE_STR = "show_trans_volume_type_str";
    public static final String STR_TITLE = "TITLE";

    /**
     * 订单类型
     */
    public static class ORDERTYPE {
        /**
         * 固定线路
         */
        public static final int ORDER_CONTRACT = 2;
        /**
         * 临时线路
         */
        public static final int ORDER_PROVISIONAL = 1;
        /**
         * 转发订单
         */
        public static final int ORDER_AGENTSEND = 3;

        /**
         * 订单状态
         */
        public static class STATE {
            /**
             * 待确认
             */
            public static final int ORDER_UNOFFER = 0;

            /**
             * 待发布
             */
            public static final int ORDER_PLACE = 1;

            /**
             * 已发布
             */
            public static final int ORDER_OFFER = 10;
            /**
             * 已完成
             */
            public static final int ORDER_AFFIRM = 40;

            /* 运输未完成 */
            public static final int ORDER_SHIPMENT = 30;

            /* 已取消 */
            public static final int ORDER_CANCEL = 100;
            /* 取消投标 */
            public static final int ORDER_CANCELBID = 90;

            /* 已安排 */
            public static final int ORDER_AEEANGE = 20;
            /* 已安排未付款 */
            public static final int ORDER_AEEANGE_PAY = 21;
            /* 订单已签收 */
            public static final int ORDER_RECEIPT = 60;
            /* 订单未签收 */
            public static final int ORDER_UNRECEIPT = 50;
            /* 订单结账*/
            public static final int ORDER_CLOSE_ACCOUNT = 70;

            /**
             * 编辑货源
             */
            public static final int ORDER_EDIT_SOURCE = 1000;

        }

        /* 角色 */
        public static class USER_TYPE {
            /**
             * OWNEROFGOODS and AGENT reuse the numbers 1 and 2 that DISP_TYPE and ORDERCLASSIFY
             * give to fields of the same names, but they are separate fields, so editing one group
             * does not change the others.
             */
            public static final int OWNEROFGOODS = 1;

            public static final int AGENT = 2;
        }

        /**
         * Page codes run 0 to 3, then 5 and 6; no field here has the value 4, so a 4 matches none
         * of them.
         */
        public static class TITLE {
            /**
             * 支付给承运方-提报价页
             */
            public static final int TITLE_OFFER = 0;

            /**
             * 开始页面
             */
            public static final int TITLE_START = 1;
            /**
             * 完成页面
             */
            public static final int TITLE_COMPLETE = 2;
            /**
             * 取消页面
             */
            public static final int TITLE_CANCEL = 3;

            /**
             * 结账页面
             */
            public static final int TITLE_CLOSE_ACCOUNT = 5;

            /**
             * 错误页面
             */
            public static final int TITLE_ERROR = 6;
        }

    }


    /**
     * 用车类型 容易搞混  以它的命名为准 数值提供
     */
    public static class DISP_TYPE {
        /**
         * 本人
         */
        public static final int OWNEROFGOODS = 1;
        /**
         * 代理点
         */
        public static final int AGENT = 2;
    }

    /**
     * 订单类型
     * 1: 货主发布
     * 2：承运方发布
     * 3：车主发布
     */
    public static class ORDERCLASSIFY {
        /**
         * 货主发布
         */
        public static final int OWNEROFGOODS = 1;
        /**
         * 承运方发布
         */
        public static final int AGENT = 2;
        /**
         * 车主发布
         */
        public static final int CAROWNER = 3;
        /**
         * 常用货源
         */
        public static final int ALWAYSOURCE = 4;
    }


    /**
     * Two codes, 1 and 2; any other value matches neither field.
     */
    public static class USECARTYPE {
        /**
         * 1自营车
         */
        public static final int USE_CAR_ONE = 1;
        /**
         * 2常用车
         */
        public static final int USE_CAR_OTHER = 2;
    }

    /**
     * 是否需要回单 0不需要，1需要
     */
    public static class BOARDFLAG {
        /**
         * 0不需要
         */
        public static final int BOARDFLAG_NO = 0;
        /**
         * 1需要
         */
        public static final int BOARDFLAG_YEW = 1;
    }


    /**
     * 支付方式
     */
    public static class PAYTYPE {
        /**
         * 预付100%提货付90%收货付10%
         */
        public static final int PAY_UP = 1;
        /**
         * 电子回单付百分之百
         */
        public static final int PAY_PREPAY = 2;
        /**
         * 提货付90%收货付10%
         */
        public static final int PAY_RECEIPR = 3;
        /**
         * 预付100%收货付90%尾款付10%
         */
        public static final int PAY_PREPAY_RECEIPR = 4;
        /**
         * 提货百分之百
         */
        public static final int PAY_DOWN = 5;

    }

    public static class INSURANCEWAY {
        /**
         * 一米保险
         */
        public static final int INSURANCE_MY = 1;
        /**
         * 三方保险
         */
        public static final int INSURANCE_WEB = 2;
    }

    /**
     * Codes 1 to 6 are contiguous; EDIT_CAR's own comment ties it to the receiving side as well,
     * so the receiver appears under both TEL_TAKEGOOD (4) and EDIT_CAR (5).
     */
    public static class TELTYPE {
        /**
         * 发货方
         */
        public static final int TEL_SEND = 1;
        /**
         * 3pl
         */
        public static final int TEL_3PL = 2;
        /**
         * 司机。
         */
        public static final int TEL_DRIVER = 3;
        /**
         * 收货方。
         */
        public static final int TEL_TAKEGOOD = 4;
        /**
         * 编辑司机添加-也是收货方
         */
        public static final int EDIT_CAR = 5;
        /**
         * 编辑司机
         */
        public static final int EDIT_DRIVER = 6;
    }


    public static class PERSONALDETAIL {
        public static final int PERSONALDETAIL_SEND = 1;
        public static final int PERSONALDETAIL_DRIVER = 2;
    }


    /**
     * 1 自有司机，2 协议司机
     */
    public static class DRIVERTYPE {
        /**
         * The group keeps its own string key next to its codes, and the key's value equals the
         * class name.
         */
        public static final String DRIVERTYPE = "DRIVERTYPE";
        public static final int KNOWDRIVER = 1;
        public static final int AGREEMENTDRIVER = 2;
    }

    /**
     * 类型　　0企业　1个体；
     */
    public static class INDIVIDUAL {
        /**
         * Unlike most groups this one starts at 0, so an int field never assigned, which Java sets
         * to 0, reads as COMPANY.
         */
        public static final int COMPANY = 0;
        public static final int PERSON = 1;
    }


    /**
     * 是否投标 0不投标，1投标
     */
    public static class TENDER_FLAG {
        /**
         * The class comment lists only 0 and 1, but ONE_TENDER adds a third code, 2, so a value
         * above 0 is not by itself the same as TENDERING.
         */
        public final static int NO_TENDER = 0;
        public final static int TENDERING = 1;
        public final static int ONE_TENDER = 2;
    }


    /**
     * 投标(议价)状态
     */
    public static class TENDER_STATUS {
        /**
         * Codes step by ten from 0 to 40, with -1 below the default for no bid; a range test such
         * as status >= STATUS_OFFER therefore also takes in both cancel codes.
         */
        public final static int STATUS_NO_BID = -1;//无投标
        public final static int STATUS_DEFAULT = 0;//默认/无操作
        public final static int STATUS_OFFER = 10;//投标(议价)
        public final static int STATUS_ALREADY_OFFER = 20;//已应标
        public final static int STATUS_AGENT_CANCEL = 30;//承运方取消
        public final static int STATUS_OWNER_CANCEL = 40;//货主取消
    }


    /**
     * 0预付，1结算尾款
     */
    public static class OILCARD_FLAG {
        /**
         * PREPAY_OIL is 0, the value an unassigned int field holds.
         */
        public final static int PREPAY_OIL = 0;
        public final static int FINAL_OIL = 1;
    }

    /**
     * 投标申请订单取消状态
     */
    public static class APPLY_ORDER_CANCEL_STATUS {
        /**
         * The in-progress state is 0, so an unassigned int reads as a pending request rather than
         * a result.
         */
        public final static int STATUS_START = 0;//申请中
        public final static int STATUS_SUCCESS = 1;//成功
        public final static int STATUS_FAIL = 2;//失败
    }

    /**
     * 付款人类型(1：自有司机 2：代理商，特殊：付款到司机时：4：协议司机)
     */
    public static class PAYEE_TYPE {
        /**
         * Only the codes 2 and 4 have fields here; any other value, including the 1 named in the
         * class comment, matches neither.
         */
        public final static int AGENT = 2;
        public final static int DRIVER = 4;
    }

    /**
     * 操作类别(0：新增车，1：编辑车辆，2：删除车辆)
     */
    public static class OP_TYPE {
        /**
         * ADD is 0, so an unset operation code reads as adding a vehicle.
         */
        public final static int ADD = 0;
        public final static int EDIT = 1;
        public final static int DEL = 2;
    }

    /**
     * 保险投保状态
     */
    public static class INSURED {
        /**
         * NO_BUY is 0, the value an unassigned int holds.
         */
        public final static int NO_BUY = 0;
        public final static int BUY = 1;
    }

    /**
     * 0:3pl 代理商预付状态（0：未付预支款 1：开始支付预支款 2：支付完成预支款 3：开始支付尾款 4已付尾款）
     */
    public static class PL3_PAY_PREPAY {
        /**
         * Per the class comment the five codes follow the payment in order from 0 to 4, prepayment
         * before final payment, so a larger value means a later step.
         */
        public final static int TO_AGENT_PREPAY_NO_PAY = 0;
        public final static int TO_AGENT_PREPAY_PAY_START = 1;
        public final static int TO_AGENT_PREPAY_PAY_COMPLETE = 2;
        public final static int TO_AGENT_FINAL_PREPAY_PAY_START = 3;
        public final static int TO_AGENT_FINAL_PREPAY_PAY_COMPLETE = 4;

    }

    /**
     * 代理商向自有车司机支付预付款状态(0：未付预支款 1：开始支付预支款 2：支付完成预支款 3：开始支付尾款 4已付尾款)
     */
    public static class AGENT_PAY_PREPAY {
        /**
         * Same 0 to 4 sequence as PL3_PAY_PREPAY but for payments from the agent to its own
         * drivers; the two groups share numbers, so a status is only meaningful alongside the
         * payer it belongs to.
         */
        public final static int TO_DRIVER_PREPAY_NO_PAY = 0;
        public final static int TO_DRIVER_PREPAY_PAY_START = 1;
        public final static int TO_DRIVER_PREPAY_PAY_COMPLETE = 2;
        public final static int TO_DRIVER_FINAL_PREPAY_PAY_START = 3;
        public final static int TO_DRIVER_FINAL_PREPAY_PAY_COMPLETE = 4;
    }

    /**
     * Fields are declared out of numeric order: pull is 1 and share is 2, with 0 the default.
     */
    public static class PUB_TYPE {
        public final static int PUB_DEFAULT_ORDER = 0;
        public final static int PUB_TYPE_SHARE_ORDER = 2;
        public final static int PUB_TYPE_PULL_ORDER = 1;
    }

    /**
     * 用户角色类别(1：运输 2：发货人(货主) 3：收货方(收货人)  4：调度 5：司机调度 6：司机 )
     */
    public static class ROLE_TYPE {
        /**
         * These numbers overlap CLIENT_TYPE's 1 to 3 with other meanings: here 2 is the shipper
         * and 3 the receiver, while CLIENT_TYPE gives 2 to the agent and 3 to the driver.
         */
        public final static int ROLE_3PL_INPUT = 1;
        public final static int ROLE_SHIPPER = 2;
        public final static int ROLE_RECEIVER = 3;
        public final static int ROLE_DISPATCHER = 4;
        public final static int ROLE_DRIVER_ARRANGE = 5;
        public final static int ROLE_DRIVER = 6;
    }

    /**
     * Per the comments, 1 means payment is needed and 2 that it has been made, so 0 is both the
     * unassigned default and the no-payment state.
     */
    public static class WAILPAY {
        /**
         * 1:需要支付，0不需要支付
         */
        public final static int WAILPAY_NO = 0;
        public final static int WAILPAY_NEED = 1;
        /**
         * 2：已经支付
         */
        public final static int WAILPAY_YEW = 2;
    }

    /**
     * Each upload kind has its own code from 1 to 9 with no gaps.
     */
    public static class UPLOADINOF {
        public final static int TYPE_TRANSPORT_PROTOCOL = 1;//运输协议
        public final static int TYPE_DELIVERY_BILL = 2;// 送货单
        public final static int TYPE_DRIVER_LICENSE = 3;//驾驶证
        public final static int TYPE_VEHICLE_LICENSE = 4;//行驶证
        public final static int TYPE_ANOTHER_LICENSE = 5;//车附加证
        public final static int TYPE_VEHICLE_PIC = 6;//车辆图片
        public final static int TYPE_IDCARD_FORNT = 7;//身份证正面照
        public final static int TYPE_IDCARD_BACK = 8;//身份证背面照
        public final static int TYPE_OIL_PHOTO = 9;
    }

    public static class GPS {
        public final static int GPS_START = 11;
        public final static int GPS_END = 21;
    }

    public static class UNLOADING_TIP {
        //判断是否是半程卸空(0:否;1:是)
        public final static int NO = 0;
        public final static int YES = 1;

    }

    /**
     * 类型	类型值（>0 ）
     */
    public static class CLIENT_TYPE {
        /**
         * All three codes are positive, as the class comment requires, so 0 or a negative value
         * matches no client type.
         */
        public final static int CLIENT_3PL = 1;
        public final static int CLIENT_AGENT = 2;
        public final static int CLIENT_DRIVER = 3;
    }

    /**
     * 根据code值判断页面在哪个页面跳转签收/评价页面
     */
    public static class JUMP_TO_EVALUATED_TYPE {
        public final static int TYPE_CAR_SOURCE = 1;
    }

    /**
     * 三方看代理商还是司机的承运量量
     * （1：代理商，2：司机）
     */
    public static class SHOW_TRANS_VOLUME_TYPE {
        /**
         * Agent is 1 and driver 2 here, the reverse of DRIVER_OR_AGENT_TYPE's class comment, which
         * gives 1 to the driver.
         */
        public final static int TYPE_AGENT = 1;
        public final static int TYPE_DRIVER = 2;
    }

    /**
     * NON_CONTRACT and CONTRACT hold the same 1 and 2 as DRIVER_OR_AGENT_TYPE, while the
     * CONSUMER_TYPE key's comment lists three kinds up to 3, a value neither int field here
     * covers.
     */
    public static class CONSUMER_TYPE {
        /**
         * 非签约
         */
        public final static int NON_CONTRACT = 1;
        /**
         * 签约
         */
        public final static int CONTRACT = 2;

        /**
         * 司机还是代理商 1 协议司机，2 代理商，3 签约司机
         */
        public final static String CONSUMER_TYPE = "consumer_type";

    }

    /**
     * 协议司机还是代理商（ 1 协议司机，2 代理商）
     */
    public static class DRIVER_OR_AGENT_TYPE {
        /**
         * 非签约
         */
        public final static int NON_CONTRACT = 1;
        /**
         * 签约
         */
        public final static int CONTRACT = 2;
    }
}
