/*
 * Holds the full detail of one waybill order as a mutable bean. It covers the loading and
 * unloading parties, the dispatcher, publisher and driver, the vehicle, money amounts, flags and
 * status codes, and nested bill-picture and sub-goods records. Every setter stores its argument
 * unchanged, and most getters return the stored value as is. A few getters reshape values on the
 * way out: weight and volume come back as text built through StringUtil.keepStringNum, and the
 * from/to province and city names pass through StringUtil.getSubLastString. No method here calls
 * another method of this class, so calls can come in any order; a getter called before its setter
 * returns the field's default of 0, 0.0f or null.
 */
package com.jalvidor.user.bean;

import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.bean.CancelApplyBean;
import com.jalvidor.common.bean.OrderPersonInfo;
import com.jalvidor.common.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The accessors use underscores (getWaybill_name, setPay_amount) while the fields use camel case.
 * Anything that binds through getters and setters therefore sees property names such as
 * waybill_name and pay_amount, whereas anything that reads the fields directly sees waybillName
 * and payAmount. Renaming either side changes which names such a binder matches.
 */
@SuppressWarnings("all")
public class BOrderDetailBean implements Serializable {

    private String waybillName;
    private int waybillType;
    private int userType;
    private String dispId;
    private int dispType;
    private int distance;
    /**
     * Weight and volume are stored as float, but their getters expose them as String; see
     * getWeight for how that text is built.
     */
    private float weight;
    private float volume;
    private int items;
    /**
     * goodsValue and insuranceFee are held as text, unlike the float money fields such as
     * payAmount, so they pass in and out with no parsing or formatting.
     */
    private String goodsValue;
    private int payType;
    private float payAmount;
    private int agencyFee;
    private int feeFlag;
    private int pubType;
    private String insuranceFee;
    private int insuranceType;
    private int subType;
    private String vehicleLong;
    private String vehicleType;
    private float prepayOilcard;
    private float prepayCash;
    private float receiptFee;
    private int receiptFlag;
    private int status;
    /**
     * The time fields are plain long values, stored and returned without conversion, so their unit
     * is whatever the caller supplies.
     */
    private long createTime;
    private long updateTime;
    private String driverId;
    private String uid;
    private String publisherId;
    private int orderType;
    private String orderSn;
    private String subSn;
    private String goodsName;
    /**
     * fromProvince, fromCity, toProvince and toCity keep the value exactly as set. Their getters
     * return StringUtil.getSubLastString of it instead, so the raw text cannot be read back
     * through the accessors.
     */
    private String fromProvince;
    private String fromCity;
    private String fromDistrict;
    private String fromAddr;
    private String fromUserid;
    private String fromCompany;
    private String fromPerson;
    private String fromPhone;
    private long fromTimeBeg;
    private long fromTimeEnd;
    private String toProvince;
    private String toCity;
    private String toDistrict;
    private String toAddr;
    private String toUserid;
    private String toCompany;
    private String toPerson;
    private String toPhone;
    private long toTimeBeg;
    private long toTimeEnd;
    /**
     * The coordinates are kept as strings with coordType beside them. Nothing in this class
     * parses, range-checks or converts them.
     */
    private String fromLng;
    private String fromLat;
    private String toLng;
    private String toLat;
    private int coordType;
    private String imageUrl;
    private String labels;
    private String remark;
    private int boardFlag;
    private int orderFlag;
    private int regularFlag;
    private long notifyTime;
    private long belongTo;
    private long arriveTime;
    private String projectId;
    private String projectName;
    private String traceId;
    /**
     * The dispatcher* fields and the disp* fields (dispId, dispName, dispCompany, dispPhone,
     * dispAvatar) are separate, each with its own accessors. Setting one never updates its
     * counterpart.
     */
    private String dispatcherId;
    private String dispName;
    private String dispCompany;
    private String dispPhone;
    private String dispAvatar;
    private String dispatcherName;
    private String dispatcherCompany;
    private String dispatcherPhone;
    private String dispatcherAvatar;
    private String formUsername;
    private String toUsername;
    private String publisherPhone;
    private String publisherRealname;
    private String publisherAvatar;
    private String traceName;
    private String plateNo;
    private String truckId;
    private String driverTruckLen;
    private String driverTruckType;
    /**
     * driverWeigth and driverVolume are Strings that their getters return untouched, unlike the
     * float weight and volume of the order itself.
     */
    private String driverWeigth;
    private String driverVolume;
    private String driverRealname;
    private String driverPhone;
    private String driverAvatar;
    private String desc;
    /**
     * BillpicBean is declared Serializable, like SubGoodsBean.
     */
    private BillpicBean billpic;
    private int isfocus;
    /**
     * The list fields hold whatever list reference was passed to their setter, and are null until
     * a setter runs.
     */
    private List<String> receiptUrls;
    private List<String> goods;
    private List<SubGoodsBean> subGoods;
    private int unloadingTip;
    private float payAmountDriver;
    private float prepayCashDriver;
    /**
     * payTypeDriver is a float while payType is an int, so the two accessor pairs take and return
     * different types.
     */
    private float payTypeDriver;
    private float firstAmount;
    private String fromAvatar;
    private String toAvatar;
    private int tenderFlag;
    private int tenderStatus;
    private int vehicleChanged;
    private BMyCarsBean oldVehicle;
    private List<CancelApplyBean> cancelApply;//取消申请
    private int lastStatus;
    private int oilcardFlag;
    private int prepayType;
    private int finalType;
    private float finalCash;
    private float finalOilcard;
    private int payeeType;
    private String oilcardNo;
    private String oilcardInfo;

    private float qouteCash;
    private float qouteOilcard;
    private int insured;
    private String insureId;
    private int insureStatus;
    private int individual;

    /**
     * orderId and expectPrice are declared further down, after some of their accessors. Field
     * position in a class body does not affect this, so these methods read and write those fields
     * as usual.
     */
    public String getOrder_id() {
        return orderId;
    }

    public String getExpect_price() {
        return expectPrice;
    }

    /**
     * Stores the text as given. expectPrice is a String, unlike the float payAmount, so no numeric
     * check happens here.
     */
    public void setExpect_price(String expect_price) {
        this.expectPrice = expect_price;
    }

    private String expectPrice;

    public void setOrder_id(String order_id) {
        this.orderId = order_id;
    }

    private String orderId;

    public String getWaybill_name() {
        return waybillName;
    }

    public void setWaybill_name(String waybill_name) {
        this.waybillName = waybill_name;
    }

    public int getWaybill_type() {
        return waybillType;
    }

    public void setWaybill_type(int waybill_type) {
        this.waybillType = waybill_type;
    }

    public int getUser_type() {
        return userType;
    }

    public void setUser_type(int user_type) {
        this.userType = user_type;
    }

    public String getDisp_id() {
        return dispId;
    }

    public void setDisp_id(String disp_id) {
        this.dispId = disp_id;
    }

    public int getDisp_type() {
        return dispType;
    }

    public void setDisp_type(int disp_type) {
        this.dispType = disp_type;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Builds its text by concatenating the float with an empty string, which goes through
     * Float.toString. For example, 12.5f gives "12.5" and an unset weight gives "0.0", while
     * values of 10^7 or more, or nonzero values below 10^-3, come out in exponent form such as
     * "1.0E7". That text goes to StringUtil.keepStringNum with 2 as its second argument. The
     * return type is String while setWeight takes a float, so what is read back is text, not the
     * number that was stored.
     */
    public String getWeight() {
        return StringUtil.keepStringNum("" + weight, 2);
    }

    /**
     * Stores the float as given; any formatting happens only when getWeight reads it.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Works the same way as getWeight, but on volume. For example, 3.25f becomes "3.25" before it
     * reaches StringUtil.keepStringNum with 2.
     */
    public String getVolume() {
        return StringUtil.keepStringNum("" + volume, 2);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public String getGoods_value() {
        return goodsValue;
    }

    public void setGoods_value(String goods_value) {
        this.goodsValue = goods_value;
    }

    public int getPay_type() {
        return payType;
    }

    public void setPay_type(int pay_type) {
        this.payType = pay_type;
    }

    /**
     * The money amounts come back as raw floats with no formatting step, unlike weight and volume.
     */
    public float getPay_amount() {
        return payAmount;
    }

    public void setPay_amount(float pay_amount) {
        this.payAmount = pay_amount;
    }

    public int getAgency_fee() {
        return agencyFee;
    }

    public void setAgency_fee(int agency_fee) {
        this.agencyFee = agency_fee;
    }

    public int getFee_flag() {
        return feeFlag;
    }

    public void setFee_flag(int fee_flag) {
        this.feeFlag = fee_flag;
    }

    public int getPub_type() {
        return pubType;
    }

    public void setPub_type(int pub_type) {
        this.pubType = pub_type;
    }

    /**
     * Returns the stored text unchanged; a null is returned if setInsurance_fee was never called.
     */
    public String getInsurance_fee() {
        return insuranceFee;
    }

    public void setInsurance_fee(String insurance_fee) {
        this.insuranceFee = insurance_fee;
    }

    public int getInsurance_type() {
        return insuranceType;
    }

    public void setInsurance_type(int insurance_type) {
        this.insuranceType = insurance_type;
    }

    public int getSub_type() {
        return subType;
    }

    public void setSub_type(int sub_type) {
        this.subType = sub_type;
    }

    public String getVehicle_long() {
        return vehicleLong;
    }

    public void setVehicle_long(String vehicle_long) {
        this.vehicleLong = vehicle_long;
    }

    public String getVehicle_type() {
        return vehicleType;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicleType = vehicle_type;
    }

    public float getPrepay_oilcard() {
        return prepayOilcard;
    }

    public void setPrepay_oilcard(float prepay_oilcard) {
        this.prepayOilcard = prepay_oilcard;
    }

    public float getPrepay_cash() {
        return prepayCash;
    }

    public void setPrepay_cash(float prepay_cash) {
        this.prepayCash = prepay_cash;
    }

    public float getReceipt_fee() {
        return receiptFee;
    }

    public void setReceipt_fee(float receipt_fee) {
        this.receiptFee = receipt_fee;
    }

    public int getReceipt_flag() {
        return receiptFlag;
    }

    public void setReceipt_flag(int receipt_flag) {
        this.receiptFlag = receipt_flag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the long exactly as set, with no conversion between time units.
     */
    public long getCreate_time() {
        return createTime;
    }

    public void setCreate_time(long create_time) {
        this.createTime = create_time;
    }

    public long getUpdate_time() {
        return updateTime;
    }

    public void setUpdate_time(long update_time) {
        this.updateTime = update_time;
    }

    public String getDriver_id() {
        return driverId;
    }

    public void setDriver_id(String driver_id) {
        this.driverId = driver_id;
    }

    /**
     * Unlike most accessors here, this name has no underscore, so a getter-based binder sees the
     * property as uid.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPublisher_id() {
        return publisherId;
    }

    public void setPublisher_id(String publisher_id) {
        this.publisherId = publisher_id;
    }

    public int getOrder_type() {
        return orderType;
    }

    public void setOrder_type(int order_type) {
        this.orderType = order_type;
    }

    public String getOrder_sn() {
        return orderSn;
    }

    public void setOrder_sn(String order_sn) {
        this.orderSn = order_sn;
    }

    public String getSub_sn() {
        return subSn;
    }

    public void setSub_sn(String sub_sn) {
        this.subSn = sub_sn;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goods_name) {
        this.goodsName = goods_name;
    }

    /**
     * Returns StringUtil.getSubLastString applied to the stored text, not the text itself. Reading
     * the value back after setFrom_province can therefore give a different string. fromDistrict
     * and fromAddr have no such step.
     */
    public String getFrom_province() {
        return StringUtil.getSubLastString(fromProvince);
    }

    /**
     * Stores the raw province text; the reshaping happens only in the getter.
     */
    public void setFrom_province(String from_province) {
        this.fromProvince = from_province;
    }

    /**
     * Like getFrom_province, this returns StringUtil.getSubLastString of the stored city rather
     * than the value that was set.
     */
    public String getFrom_city() {
        return StringUtil.getSubLastString(fromCity);
    }

    public void setFrom_city(String from_city) {
        this.fromCity = from_city;
    }

    public String getFrom_district() {
        return fromDistrict;
    }

    public void setFrom_district(String from_district) {
        this.fromDistrict = from_district;
    }

    public String getFrom_addr() {
        return fromAddr;
    }

    public void setFrom_addr(String from_addr) {
        this.fromAddr = from_addr;
    }

    public String getFrom_userid() {
        return fromUserid;
    }

    public void setFrom_userid(String from_userid) {
        this.fromUserid = from_userid;
    }

    public String getFrom_company() {
        return fromCompany;
    }

    public void setFrom_company(String from_company) {
        this.fromCompany = from_company;
    }

    public String getFrom_person() {
        return fromPerson;
    }

    public void setFrom_person(String from_person) {
        this.fromPerson = from_person;
    }

    public String getFrom_phone() {
        return fromPhone;
    }

    public void setFrom_phone(String from_phone) {
        this.fromPhone = from_phone;
    }

    /**
     * The begin and end times are independent fields, and nothing here checks that the begin time
     * is not after the end time.
     */
    public long getFrom_time_beg() {
        return fromTimeBeg;
    }

    public void setFrom_time_beg(long from_time_beg) {
        this.fromTimeBeg = from_time_beg;
    }

    public long getFrom_time_end() {
        return fromTimeEnd;
    }

    public void setFrom_time_end(long from_time_end) {
        this.fromTimeEnd = from_time_end;
    }

    /**
     * Applies StringUtil.getSubLastString to the destination province on each read, the same way
     * getFrom_province does.
     */
    public String getTo_province() {
        return StringUtil.getSubLastString(toProvince);
    }

    public void setTo_province(String to_province) {
        this.toProvince = to_province;
    }

    /**
     * Applies StringUtil.getSubLastString to the destination city on each read; toDistrict and
     * toAddr are returned untouched.
     */
    public String getTo_city() {
        return StringUtil.getSubLastString(toCity);
    }

    public void setTo_city(String to_city) {
        this.toCity = to_city;
    }

    public String getTo_district() {
        return toDistrict;
    }

    public void setTo_district(String to_district) {
        this.toDistrict = to_district;
    }

    public String getTo_addr() {
        return toAddr;
    }

    public void setTo_addr(String to_addr) {
        this.toAddr = to_addr;
    }

    public String getTo_userid() {
        return toUserid;
    }

    public void setTo_userid(String to_userid) {
        this.toUserid = to_userid;
    }

    public String getTo_company() {
        return toCompany;
    }

    public void setTo_company(String to_company) {
        this.toCompany = to_company;
    }

    public String getTo_person() {
        return toPerson;
    }

    public void setTo_person(String to_person) {
        this.toPerson = to_person;
    }

    public String getTo_phone() {
        return toPhone;
    }

    public void setTo_phone(String to_phone) {
        this.toPhone = to_phone;
    }

    public long getTo_time_beg() {
        return toTimeBeg;
    }

    public void setTo_time_beg(long to_time_beg) {
        this.toTimeBeg = to_time_beg;
    }

    public long getTo_time_end() {
        return toTimeEnd;
    }

    public void setTo_time_end(long to_time_end) {
        this.toTimeEnd = to_time_end;
    }

    /**
     * Returns the coordinate string as stored, with no parsing; coordType is read separately
     * through getCoord_type.
     */
    public String getFrom_lng() {
        return fromLng;
    }

    public void setFrom_lng(String from_lng) {
        this.fromLng = from_lng;
    }

    public String getFrom_lat() {
        return fromLat;
    }

    public void setFrom_lat(String from_lat) {
        this.fromLat = from_lat;
    }

    public String getTo_lng() {
        return toLng;
    }

    public void setTo_lng(String to_lng) {
        this.toLng = to_lng;
    }

    public String getTo_lat() {
        return toLat;
    }

    public void setTo_lat(String to_lat) {
        this.toLat = to_lat;
    }

    public int getCoord_type() {
        return coordType;
    }

    public void setCoord_type(int coord_type) {
        this.coordType = coord_type;
    }

    public String getImage_url() {
        return imageUrl;
    }

    public void setImage_url(String image_url) {
        this.imageUrl = image_url;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBoard_flag() {
        return boardFlag;
    }

    public void setBoard_flag(int board_flag) {
        this.boardFlag = board_flag;
    }

    public int getOrder_flag() {
        return orderFlag;
    }

    public void setOrder_flag(int order_flag) {
        this.orderFlag = order_flag;
    }

    public int getRegular_flag() {
        return regularFlag;
    }

    public void setRegular_flag(int regular_flag) {
        this.regularFlag = regular_flag;
    }

    public long getNotify_time() {
        return notifyTime;
    }

    public void setNotify_time(long notify_time) {
        this.notifyTime = notify_time;
    }

    public long getBelong_to() {
        return belongTo;
    }

    public void setBelong_to(long belong_to) {
        this.belongTo = belong_to;
    }

    public long getArrive_time() {
        return arriveTime;
    }

    public void setArrive_time(long arrive_time) {
        this.arriveTime = arrive_time;
    }

    public String getProject_id() {
        return projectId;
    }

    public void setProject_id(String project_id) {
        this.projectId = project_id;
    }

    public String getProject_name() {
        return projectName;
    }

    public void setProject_name(String project_name) {
        this.projectName = project_name;
    }

    public String getTrace_id() {
        return traceId;
    }

    public void setTrace_id(String trace_id) {
        this.traceId = trace_id;
    }

    public String getDispatcher_id() {
        return dispatcherId;
    }

    public void setDispatcher_id(String dispatcher_id) {
        this.dispatcherId = dispatcher_id;
    }

    /**
     * Reads dispName only. dispatcherName, returned by getDispatcher_name, is a different field,
     * and setting one never updates the other.
     */
    public String getDisp_name() {
        return dispName;
    }

    public void setDisp_name(String disp_name) {
        this.dispName = disp_name;
    }

    public String getDisp_company() {
        return dispCompany;
    }

    public void setDisp_company(String disp_company) {
        this.dispCompany = disp_company;
    }

    public String getDisp_phone() {
        return dispPhone;
    }

    public void setDisp_phone(String disp_phone) {
        this.dispPhone = disp_phone;
    }

    public String getDispatcher_name() {
        return dispatcherName;
    }

    public void setDispatcher_name(String dispatcher_name) {
        this.dispatcherName = dispatcher_name;
    }

    public String getDispatcher_company() {
        return dispatcherCompany;
    }

    public void setDispatcher_company(String dispatcher_company) {
        this.dispatcherCompany = dispatcher_company;
    }

    public String getDispatcher_phone() {
        return dispatcherPhone;
    }

    public void setDispatcher_phone(String dispatcher_phone) {
        this.dispatcherPhone = dispatcher_phone;
    }

    /**
     * This accessor pair is spelled Form_username, so a getter-based binder sees the property as
     * form_username, while its counterpart is to_username.
     */
    public String getForm_username() {
        return formUsername;
    }

    public void setForm_username(String form_username) {
        this.formUsername = form_username;
    }

    public String getTo_username() {
        return toUsername;
    }

    public void setTo_username(String to_username) {
        this.toUsername = to_username;
    }

    public String getPublisher_phone() {
        return publisherPhone;
    }

    public void setPublisher_phone(String publisher_phone) {
        this.publisherPhone = publisher_phone;
    }

    public String getPublisher_realname() {
        return publisherRealname;
    }

    public void setPublisher_realname(String publisher_realname) {
        this.publisherRealname = publisher_realname;
    }

    public String getPublisher_avatar() {
        return publisherAvatar;
    }

    public void setPublisher_avatar(String publisher_avatar) {
        this.publisherAvatar = publisher_avatar;
    }

    public String getTrace_name() {
        return traceName;
    }

    public void setTrace_name(String trace_name) {
        this.traceName = trace_name;
    }

    public String getPlate_no() {
        return plateNo;
    }

    public void setPlate_no(String plate_no) {
        this.plateNo = plate_no;
    }

    public String getTruck_id() {
        return truckId;
    }

    public void setTruck_id(String truck_id) {
        this.truckId = truck_id;
    }

    public String getDriver_truck_len() {
        return driverTruckLen;
    }

    public void setDriver_truck_len(String driver_truck_len) {
        this.driverTruckLen = driver_truck_len;
    }

    public String getDriver_truck_type() {
        return driverTruckType;
    }

    public void setDriver_truck_type(String driver_truck_type) {
        this.driverTruckType = driver_truck_type;
    }

    /**
     * Returns the String as stored, with no StringUtil.keepStringNum step, unlike getWeight on the
     * order's own float weight.
     */
    public String getDriver_weigth() {
        return driverWeigth;
    }

    public void setDriver_weigth(String driver_weigth) {
        this.driverWeigth = driver_weigth;
    }

    public String getDriver_volume() {
        return driverVolume;
    }

    public void setDriver_volume(String driver_volume) {
        this.driverVolume = driver_volume;
    }

    public String getDriver_realname() {
        return driverRealname;
    }

    public void setDriver_realname(String driver_realname) {
        this.driverRealname = driver_realname;
    }

    public String getDriver_phone() {
        return driverPhone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driverPhone = driver_phone;
    }

    public String getDriver_avatar() {
        return driverAvatar;
    }

    public void setDriver_avatar(String driver_avatar) {
        this.driverAvatar = driver_avatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the nested BillpicBean reference itself, or null if setBillpic was never called.
     */
    public BillpicBean getBillpic() {
        return billpic;
    }

    public void setBillpic(BillpicBean billpic) {
        this.billpic = billpic;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's data. The result is null if the setter never ran.
     */
    public List<String> getReceipt_urls() {
        return receiptUrls;
    }

    public void setReceipt_urls(List<String> receipt_urls) {
        this.receiptUrls = receipt_urls;
    }

    public List<String> getGoods() {
        return goods;
    }

    public void setGoods(List<String> goods) {
        this.goods = goods;
    }

    /**
     * Returns the stored SubGoodsBean list by reference, or null when unset; callers must check
     * for null before iterating.
     */
    public List<SubGoodsBean> getSub_goods() {
        return subGoods;
    }

    public void setSub_goods(List<SubGoodsBean> sub_goods) {
        this.subGoods = sub_goods;
    }


    public int getUnloading_tip() {
        return unloadingTip;
    }

    public void setUnloading_tip(int unloading_tip) {
        this.unloadingTip = unloading_tip;
    }

    public float getPay_amount_driver() {
        return payAmountDriver;
    }

    public void setPay_amount_driver(float pay_amount_driver) {
        this.payAmountDriver = pay_amount_driver;
    }

    public float getPrepay_cash_driver() {
        return prepayCashDriver;
    }

    public void setPrepay_cash_driver(float prepay_cash_driver) {
        this.prepayCashDriver = prepay_cash_driver;
    }

    /**
     * Returns a float, whereas getPay_type returns an int, so a whole-number code set here comes
     * back as, for example, 2.0f.
     */
    public float getPay_type_driver() {
        return payTypeDriver;
    }

    public void setPay_type_driver(float pay_type_driver) {
        this.payTypeDriver = pay_type_driver;
    }

    public float getFirst_amount() {
        return firstAmount;
    }

    public void setFirst_amount(float first_amount) {
        this.firstAmount = first_amount;
    }

    public String getFrom_avatar() {
        return fromAvatar;
    }

    public void setFrom_avatar(String from_avatar) {
        this.fromAvatar = from_avatar;
    }

    public String getTo_avatar() {
        return toAvatar;
    }

    public void setTo_avatar(String to_avatar) {
        this.toAvatar = to_avatar;
    }

    public String getDisp_avatar() {
        return dispAvatar;
    }

    public void setDisp_avatar(String disp_avatar) {
        this.dispAvatar = disp_avatar;
    }

    public String getDispatcher_avatar() {
        return dispatcherAvatar;
    }

    public void setDispatcher_avatar(String dispatcher_avatar) {
        this.dispatcherAvatar = dispatcher_avatar;
    }

    public int getTender_flag() {
        return tenderFlag;
    }

    public void setTender_flag(int tender_flag) {
        this.tenderFlag = tender_flag;
    }

    public int getTender_status() {
        return tenderStatus;
    }

    public void setTender_status(int tender_status) {
        this.tenderStatus = tender_status;
    }

    public int getVehicle_changed() {
        return vehicleChanged;
    }

    public void setVehicle_changed(int vehicle_changed) {
        this.vehicleChanged = vehicle_changed;
    }

    /**
     * Holds a separate BMyCarsBean reference beside vehicleChanged. Nothing here sets or clears
     * either field when the other changes.
     */
    public BMyCarsBean getOld_vehicle() {
        return oldVehicle;
    }

    public void setOld_vehicle(BMyCarsBean old_vehicle) {
        this.oldVehicle = old_vehicle;
    }

    /**
     * Returns the stored CancelApplyBean list by reference, or null if none was set.
     */
    public List<CancelApplyBean> getCancel_apply() {
        return cancelApply;
    }

    public void setCancel_apply(List<CancelApplyBean> cancel_apply) {
        this.cancelApply = cancel_apply;
    }

    public int getLast_status() {
        return lastStatus;
    }

    public void setLast_status(int last_status) {
        this.lastStatus = last_status;
    }

    public int getOilcard_flag() {
        return oilcardFlag;
    }

    public void setOilcard_flag(int oilcard_flag) {
        this.oilcardFlag = oilcard_flag;
    }

    public int getPrepay_type() {
        return prepayType;
    }

    public void setPrepay_type(int prepay_type) {
        this.prepayType = prepay_type;
    }

    public int getFinal_type() {
        return finalType;
    }

    public void setFinal_type(int final_type) {
        this.finalType = final_type;
    }

    public int getPayee_type() {
        return payeeType;
    }

    public void setPayee_type(int payee_type) {
        this.payeeType = payee_type;
    }

    /**
     * finalCash and finalOilcard are stored and returned as given. Nothing here checks them
     * against finalType or payAmount.
     */
    public float getFinal_cash() {
        return finalCash;
    }

    public void setFinal_cash(float final_cash) {
        this.finalCash = final_cash;
    }

    public float getFinal_oilcard() {
        return finalOilcard;
    }

    public void setFinal_oilcard(float final_oilcard) {
        this.finalOilcard = final_oilcard;
    }

    public String getOilcard_no() {
        return oilcardNo;
    }

    public void setOilcard_no(String oilcard_no) {
        this.oilcardNo = oilcard_no;
    }

    public String getOilcard_info() {
        return oilcardInfo;
    }

    public void setOilcard_info(String oilcard_info) {
        this.oilcardInfo = oilcard_info;
    }

    /**
     * The qoute accessors use the same spelling as their fields, so a getter-based binder matches
     * qoute_cash and qoute_oilcard.
     */
    public float getQoute_cash() {
        return qouteCash;
    }

    public void setQoute_cash(float qoute_cash) {
        this.qouteCash = qoute_cash;
    }

    public float getQoute_oilcard() {
        return qouteOilcard;
    }

    public void setQoute_oilcard(float qoute_oilcard) {
        this.qouteOilcard = qoute_oilcard;
    }

    public int getInsured() {
        return insured;
    }

    public void setInsured(int insured) {
        this.insured = insured;
    }

    public String getInsure_id() {
        return insureId;
    }

    public void setInsure_id(String insure_id) {
        this.insureId = insure_id;
    }

    public int getInsure_status() {
        return insureStatus;
    }

    public void setInsure_status(int insure_status) {
        this.insureStatus = insure_status;
    }

    /**
     * The last accessor pair of the outer bean; it stores and returns the int unchanged, 0 until
     * set.
     */
    public int getIndividual() {
        return individual;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }

    /**
     * Pairs a count with a single url string. The two are set independently, so nothing here keeps
     * total consistent with url.
     */
    public static class BillpicBean implements Serializable {

        private int total;
        private String url;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One sub-goods entry of the order. Unlike the outer bean, its getters return every field as
     * stored: weight and volume stay float, and province and city names skip
     * StringUtil.getSubLastString.
     */
    public static class SubGoodsBean implements Serializable{

        private String goodsId;
        private String orderSn;
        private String subSn;
        private String fromProvince;
        private String fromCity;
        private String toProvince;
        private String toCity;
        /**
         * The pickup times here are String, while the outer bean keeps fromTimeBeg and fromTimeEnd
         * as long. The same values must be converted when moved between the two.
         */
        private String fromTimeBeg;
        private String fromTimeEnd;
        private String projectId;
        private String projectName;
        private String goodsName;
        /**
         * A raw float returned by getWeight as is, so a caller formatting it must do so itself.
         */
        private float weight;
        private float volume;
        private int items;
        private String vehicleLong;
        private String vehicleType;
        private int status;
        /**
         * The person-info lists are null until set and are returned by reference.
         */
        private List<OrderPersonInfo> fromInfo;
        private List<OrderPersonInfo> toInfo;

        public String getGoods_id() {
            return goodsId;
        }

        public void setGoods_id(String goods_id) {
            this.goodsId = goods_id;
        }

        public String getOrder_sn() {
            return orderSn;
        }

        public void setOrder_sn(String order_sn) {
            this.orderSn = order_sn;
        }

        public String getSub_sn() {
            return subSn;
        }

        public void setSub_sn(String sub_sn) {
            this.subSn = sub_sn;
        }

        /**
         * Returns the stored province text unchanged, with no StringUtil.getSubLastString step,
         * unlike the outer bean's getter of the same name.
         */
        public String getFrom_province() {
            return fromProvince;
        }

        public void setFrom_province(String from_province) {
            this.fromProvince = from_province;
        }

        public String getFrom_city() {
            return fromCity;
        }

        public void setFrom_city(String from_city) {
            this.fromCity = from_city;
        }

        public String getTo_province() {
            return toProvince;
        }

        public void setTo_province(String to_province) {
            this.toProvince = to_province;
        }

        public String getTo_city() {
            return toCity;
        }

        public void setTo_city(String to_city) {
            this.toCity = to_city;
        }

        public String getFrom_time_beg() {
            return fromTimeBeg;
        }

        public void setFrom_time_beg(String from_time_beg) {
            this.fromTimeBeg = from_time_beg;
        }

        public String getFrom_time_end() {
            return fromTimeEnd;
        }

        public void setFrom_time_end(String from_time_end) {
            this.fromTimeEnd = from_time_end;
        }

        public String getProject_id() {
            return projectId;
        }

        public void setProject_id(String project_id) {
            this.projectId = project_id;
        }

        public String getProject_name() {
            return projectName;
        }

        public void setProject_name(String project_name) {
            this.projectName = project_name;
        }

        public String getGoods_name() {
            return goodsName;
        }

        public void setGoods_name(String goods_name) {
            this.goodsName = goods_name;
        }

        /**
         * Returns the float itself; for the same weight, the outer bean's getWeight yields text
         * instead.
         */
        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public int getItems() {
            return items;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public String getVehicle_long() {
            return vehicleLong;
        }

        public void setVehicle_long(String vehicle_long) {
            this.vehicleLong = vehicle_long;
        }

        public String getVehicle_type() {
            return vehicleType;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicleType = vehicle_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list of OrderPersonInfo by reference, so edits through it change this
         * entry.
         */
        public List<OrderPersonInfo> getFrom_info() {
            return fromInfo;
        }

        public void setFrom_info(List<OrderPersonInfo> from_info) {
            this.fromInfo = from_info;
        }

        public List<OrderPersonInfo> getTo_info() {
            return toInfo;
        }

        /**
         * Stores the list reference as given; passing null leaves getTo_info returning null.
         */
        public void setTo_info(List<OrderPersonInfo> to_info) {
            this.toInfo = to_info;
        }
    }
}
