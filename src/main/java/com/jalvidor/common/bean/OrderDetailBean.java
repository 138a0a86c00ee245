/*
 * Holds the full detail of one order as plain mutable state: scalar fields for parties, places,
 * times, amounts and flags, plus nested beans for a bill-picture summary, per-goods entries and
 * cancel applications. Data goes in through setters and comes out through getters. The accessor
 * names use underscores (getOrder_id, setPay_amount) while the fields are camelCase, so anything
 * that maps data by accessor name sees keys such as order_id. Most accessors just store or return
 * their field. The exceptions are weight and volume, which are read back as Strings through
 * StringUtil.keepStringNum, and the top-level province and city getters, which go through
 * StringUtil.getSubLastString. No method checks a value or links one field to another.
 */
package com.jalvidor.common.bean;

import com.jalvidor.common.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that id, and copies serialized before the change then fail to
 * deserialize. Every field reachable from an instance, including list contents and nested beans,
 * must itself be serializable for writeObject to succeed.
 */
public class OrderDetailBean implements Serializable {
    /**
     * This field is reached only through getOrder_id/setOrder_id. A java.beans introspector
     * therefore derives the property name order_id from them, not orderId, and the same snake_case
     * pattern holds for every field below.
     */
    private String orderId;
    private String waybillName;
    /**
     * Int fields such as this one read back as 0 until a setter runs. A stored 0 and a never-set
     * value look the same to callers.
     */
    private int waybillType;
    private int userType;
    /**
     * The disp* fields (dispId, dispType, dispName, dispCompany, dispAvatar, dispPhone) and the
     * dispatcher* fields are separate. Setting one group never changes the other.
     */
    private String dispId;
    private int dispType;
    private int distance;
    /**
     * The value is stored as a float, but getWeight returns a String built from it. setWeight
     * takes a float, so this property's read and write types differ. Code that copies values
     * getter-to-setter by name cannot pass weight or volume straight across.
     */
    private float weight;
    private float volume;
    private int items;
    /**
     * Some money-like values here are Strings (goodsValue, insuranceFee) while others are floats
     * (payAmount, agencyFee). Nothing in this class converts between them, so a caller must parse
     * the String ones before doing arithmetic with the float ones.
     */
    private String goodsValue;
    private int payType;
    private float payAmount;
    private float agencyFee;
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
     * All time-like fields in this class are longs that default to 0. The code never interprets
     * them, so their unit is whatever the caller supplies.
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
     * The field keeps exactly what setFrom_province was given. Only the getter passes it through
     * StringUtil.getSubLastString, so a read can differ from the stored value. fromCity,
     * toProvince and toCity behave the same way; the district and addr fields are returned as
     * stored.
     */
    private String fromProvince;
    private String fromCity;
    private String fromDistrict;
    private String fromAddr;
    private String fromUserid;
    private String fromCompany;
    private String fromPerson;
    private String fromPhone;
    private String fromAvatar;
    /**
     * SubGoodsBean keeps its fromTimeBeg/fromTimeEnd as Strings, while this pair is longs. Copying
     * between the two needs an explicit conversion.
     */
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
    private String toAvatar;
    private long toTimeBeg;
    private long toTimeEnd;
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
    private String dispatcherId;
    private String dispName;
    private String dispCompany;
    private String dispAvatar;
    private String dispPhone;
    private String dispatcherName;
    private String dispatcherCompany;
    private String dispatcherPhone;
    private String dispatcherAvatar;
    /**
     * The accessor pair for this field is getForm_username/setForm_username. Code that matches by
     * property name must use form_username exactly as spelled.
     */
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
     * This field is a String, unlike the float weight above, and it is returned without
     * formatting. driverVolume is handled the same way.
     */
    private String driverWeigth;
    private String driverVolume;
    private String driverRealname;
    private String driverPhone;
    private String driverAvatar;
    private String desc;
    /**
     * Stays null until setBillpic runs; the class never creates one. Callers reading
     * getBillpic().getTotal() must check for null first.
     */
    private BillpicBean billpic;
    private int isfocus;
    /**
     * The list fields (receiptUrls, goods, subGoods, cancelApply) start as null and are never
     * replaced by empty lists. Their setters store the caller's list reference, and their getters
     * hand back that same reference.
     */
    private List<String> receiptUrls;
    private List<String> goods;
    /**
     * Each entry carries its own place, project and goods fields. None of them is kept in sync
     * with the matching top-level fields of this order.
     */
    private List<SubGoodsBean> subGoods;

    private int payTypeDriver;
    private float prepayCashDriver;
    private float payAmountDriver;
    private float firstAmount;
    private int payStatus; // 招标运单原实付款状态
    private int payStatusDriver; // 补充实付款状态
    private int tenderFlag;
    private int tenderStatus;
    /**
     * Serializing an order that holds a non-null list here succeeds only if the list and every
     * CancelApplyBean in it are serializable.
     */
    private List<CancelApplyBean> cancelApply;
    private int lastStatus;
    private int oilcardFlag;
    /**
     * qoutePrice, qouteCashFinal and qouteOilcardFinal are Strings, while qouteCash and
     * qouteOilcard are floats. Nothing here converts between them, so a caller compares or sums
     * them only after parsing.
     */
    private String qoutePrice;
    private int prepayType; // 预付款类型
    private int finalType; // 实付款类型
    private float finalCash; // 实付款现金
    private float finalOilcard; // 实付款加油卡
    private int payeeType; // 收款方类型
    private String oilcardNo; // 加油卡卡号
    private String oilcardInfo; // 加油卡开户行
    private float qouteCash; // 提交竞标申请运费基数
    private float qouteOilcard; // 提交竞标申请油气
    /**
     * Stored and returned as a plain int. No method reads it or checks its range.
     */
    private int individual;
    private String qouteCashFinal; // 中标方案运费基数
    private String qouteOilcardFinal; // 中标方案油气
    private float prepayOilcardDriver; // 补充预付款加油卡
    private int finalTypeDriver;
    private float finalCashDriver; // 补充实付款 现金
    private float finalOilcardDriver; // 补充实付款 加油卡

    public String getOrder_id() {
        return orderId;
    }

    public void setOrder_id(String orderId) {
        this.orderId = orderId;
    }

    public String getWaybill_name() {
        return waybillName;
    }

    public void setWaybill_name(String waybillName) {
        this.waybillName = waybillName;
    }

    public int getWaybill_type() {
        return waybillType;
    }

    public void setWaybill_type(int waybillType) {
        this.waybillType = waybillType;
    }

    public int getUser_type() {
        return userType;
    }

    public void setUser_type(int userType) {
        this.userType = userType;
    }

    public String getDisp_id() {
        return dispId;
    }

    public void setDisp_id(String dispId) {
        this.dispId = dispId;
    }

    public int getDisp_type() {
        return dispType;
    }

    public void setDisp_type(int dispType) {
        this.dispType = dispType;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Unlike the float getters such as getPay_amount, this one returns a formatted String rather
     * than the raw value.
     */
    public String getWeight() {
        // The concatenation with "" uses Float.toString. For example, 12.5f becomes "12.5", 3f
        // becomes "3.0", the unset 0 becomes "0.0", and 12345678f becomes "1.2345678E7" in
        // scientific form. That text is then handed to StringUtil.keepStringNum with 2.
        return StringUtil.keepStringNum("" + weight, 2);
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getVolume() {
        // Built the same way as getWeight: volume goes through Float.toString, and the result goes
        // to StringUtil.keepStringNum with 2. Scientific-notation input, for example from 1.0E7f,
        // reaches the helper as is.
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

    public void setGoods_value(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public int getPay_type() {
        return payType;
    }

    public void setPay_type(int payType) {
        this.payType = payType;
    }

    /**
     * Returned as the raw float. Any rounding or formatting for display has to happen in the
     * caller, unlike getWeight and getVolume.
     */
    public float getPay_amount() {
        return payAmount;
    }

    public void setPay_amount(float payAmount) {
        this.payAmount = payAmount;
    }

    public float getAgency_fee() {
        return agencyFee;
    }

    public void setAgency_fee(float agencyFee) {
        this.agencyFee = agencyFee;
    }

    public int getFee_flag() {
        return feeFlag;
    }

    public void setFee_flag(int feeFlag) {
        this.feeFlag = feeFlag;
    }

    public int getPub_type() {
        return pubType;
    }

    public void setPub_type(int pubType) {
        this.pubType = pubType;
    }

    public String getInsurance_fee() {
        return insuranceFee;
    }

    public void setInsurance_fee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public int getInsurance_type() {
        return insuranceType;
    }

    public void setInsurance_type(int insuranceType) {
        this.insuranceType = insuranceType;
    }

    public int getSub_type() {
        return subType;
    }

    public void setSub_type(int subType) {
        this.subType = subType;
    }

    public String getVehicle_long() {
        return vehicleLong;
    }

    public void setVehicle_long(String vehicleLong) {
        this.vehicleLong = vehicleLong;
    }

    public String getVehicle_type() {
        return vehicleType;
    }

    public void setVehicle_type(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public float getPrepay_oilcard() {
        return prepayOilcard;
    }

    public void setPrepay_oilcard(float prepayOilcard) {
        this.prepayOilcard = prepayOilcard;
    }

    public float getPrepay_cash() {
        return prepayCash;
    }

    public void setPrepay_cash(float prepayCash) {
        this.prepayCash = prepayCash;
    }

    public float getReceipt_fee() {
        return receiptFee;
    }

    public void setReceipt_fee(float receiptFee) {
        this.receiptFee = receiptFee;
    }

    public int getReceipt_flag() {
        return receiptFlag;
    }

    public void setReceipt_flag(int receiptFlag) {
        this.receiptFlag = receiptFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return createTime;
    }

    public void setCreate_time(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdate_time() {
        return updateTime;
    }

    public void setUpdate_time(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDriver_id() {
        return driverId;
    }

    public void setDriver_id(String driverId) {
        this.driverId = driverId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPublisher_id() {
        return publisherId;
    }

    public void setPublisher_id(String publisherId) {
        this.publisherId = publisherId;
    }

    public int getOrder_type() {
        return orderType;
    }

    public void setOrder_type(int orderType) {
        this.orderType = orderType;
    }

    public String getOrder_sn() {
        return orderSn;
    }

    public void setOrder_sn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getSub_sn() {
        return subSn;
    }

    public void setSub_sn(String subSn) {
        this.subSn = subSn;
    }

    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getFrom_province() {
        // The getter returns StringUtil.getSubLastString(fromProvince), not the field itself. What
        // a null or empty stored value produces is up to that helper.
        return StringUtil.getSubLastString(fromProvince);
    }

    public void setFrom_province(String fromProvince) {
        this.fromProvince = fromProvince;
    }

    public String getFrom_city() {
        return StringUtil.getSubLastString(fromCity);
    }

    public void setFrom_city(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getFrom_district() {
        return fromDistrict;
    }

    public void setFrom_district(String fromDistrict) {
        this.fromDistrict = fromDistrict;
    }

    public String getFrom_addr() {
        return fromAddr;
    }

    public void setFrom_addr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public String getFrom_userid() {
        return fromUserid;
    }

    public void setFrom_userid(String fromUserid) {
        this.fromUserid = fromUserid;
    }

    public String getFrom_company() {
        return fromCompany;
    }

    public void setFrom_company(String fromCompany) {
        this.fromCompany = fromCompany;
    }

    public String getFrom_person() {
        return fromPerson;
    }

    public void setFrom_person(String fromPerson) {
        this.fromPerson = fromPerson;
    }

    public String getFrom_phone() {
        return fromPhone;
    }

    public void setFrom_phone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public long getFrom_time_beg() {
        return fromTimeBeg;
    }

    public void setFrom_time_beg(long fromTimeBeg) {
        this.fromTimeBeg = fromTimeBeg;
    }

    public long getFrom_time_end() {
        return fromTimeEnd;
    }

    public void setFrom_time_end(long fromTimeEnd) {
        this.fromTimeEnd = fromTimeEnd;
    }

    public String getTo_province() {
        // Passes the stored value through the same helper as getFrom_province. Code that needs the
        // exact value handed to setTo_province cannot get it back through this getter.
        return StringUtil.getSubLastString(toProvince);
    }

    public void setTo_province(String toProvince) {
        this.toProvince = toProvince;
    }

    public String getTo_city() {
        return StringUtil.getSubLastString(toCity);
    }

    public void setTo_city(String toCity) {
        this.toCity = toCity;
    }

    public String getTo_district() {
        return toDistrict;
    }

    public void setTo_district(String toDistrict) {
        this.toDistrict = toDistrict;
    }

    public String getTo_addr() {
        return toAddr;
    }

    public void setTo_addr(String toAddr) {
        this.toAddr = toAddr;
    }

    public String getTo_userid() {
        return toUserid;
    }

    public void setTo_userid(String toUserid) {
        this.toUserid = toUserid;
    }

    public String getTo_company() {
        return toCompany;
    }

    public void setTo_company(String toCompany) {
        this.toCompany = toCompany;
    }

    public String getTo_person() {
        return toPerson;
    }

    public void setTo_person(String toPerson) {
        this.toPerson = toPerson;
    }

    public String getTo_phone() {
        return toPhone;
    }

    public void setTo_phone(String toPhone) {
        this.toPhone = toPhone;
    }

    public long getTo_time_beg() {
        return toTimeBeg;
    }

    public void setTo_time_beg(long toTimeBeg) {
        this.toTimeBeg = toTimeBeg;
    }

    public long getTo_time_end() {
        return toTimeEnd;
    }

    public void setTo_time_end(long toTimeEnd) {
        this.toTimeEnd = toTimeEnd;
    }

    public String getFrom_lng() {
        return fromLng;
    }

    public void setFrom_lng(String fromLng) {
        this.fromLng = fromLng;
    }

    public String getFrom_lat() {
        return fromLat;
    }

    public void setFrom_lat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getTo_lng() {
        return toLng;
    }

    public void setTo_lng(String toLng) {
        this.toLng = toLng;
    }

    public String getTo_lat() {
        return toLat;
    }

    public void setTo_lat(String toLat) {
        this.toLat = toLat;
    }

    public int getCoord_type() {
        return coordType;
    }

    public void setCoord_type(int coordType) {
        this.coordType = coordType;
    }

    public String getImage_url() {
        return imageUrl;
    }

    public void setImage_url(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public void setBoard_flag(int boardFlag) {
        this.boardFlag = boardFlag;
    }

    public int getOrder_flag() {
        return orderFlag;
    }

    public void setOrder_flag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public int getRegular_flag() {
        return regularFlag;
    }

    public void setRegular_flag(int regularFlag) {
        this.regularFlag = regularFlag;
    }

    public long getNotify_time() {
        return notifyTime;
    }

    public void setNotify_time(long notifyTime) {
        this.notifyTime = notifyTime;
    }

    public long getBelong_to() {
        return belongTo;
    }

    public void setBelong_to(long belongTo) {
        this.belongTo = belongTo;
    }

    public long getArrive_time() {
        return arriveTime;
    }

    public void setArrive_time(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getProject_id() {
        return projectId;
    }

    public void setProject_id(String projectId) {
        this.projectId = projectId;
    }

    public String getProject_name() {
        return projectName;
    }

    public void setProject_name(String projectName) {
        this.projectName = projectName;
    }

    public String getTrace_id() {
        return traceId;
    }

    public void setTrace_id(String traceId) {
        this.traceId = traceId;
    }

    public String getDispatcher_id() {
        return dispatcherId;
    }

    public void setDispatcher_id(String dispatcherId) {
        this.dispatcherId = dispatcherId;
    }

    public String getDisp_name() {
        return dispName;
    }

    public void setDisp_name(String dispName) {
        this.dispName = dispName;
    }

    public String getDisp_company() {
        return dispCompany;
    }

    public void setDisp_company(String dispCompany) {
        this.dispCompany = dispCompany;
    }

    public String getDisp_phone() {
        return dispPhone;
    }

    public void setDisp_phone(String dispPhone) {
        this.dispPhone = dispPhone;
    }

    public String getDispatcher_name() {
        return dispatcherName;
    }

    public void setDispatcher_name(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public String getDispatcher_company() {
        return dispatcherCompany;
    }

    public void setDispatcher_company(String dispatcherCompany) {
        this.dispatcherCompany = dispatcherCompany;
    }

    public String getDispatcher_phone() {
        return dispatcherPhone;
    }

    public void setDispatcher_phone(String dispatcherPhone) {
        this.dispatcherPhone = dispatcherPhone;
    }

    public String getForm_username() {
        return formUsername;
    }

    public void setForm_username(String formUsername) {
        this.formUsername = formUsername;
    }

    public String getTo_username() {
        return toUsername;
    }

    public void setTo_username(String toUsername) {
        this.toUsername = toUsername;
    }

    public String getPublisher_phone() {
        return publisherPhone;
    }

    public void setPublisher_phone(String publisherPhone) {
        this.publisherPhone = publisherPhone;
    }

    public String getPublisher_realname() {
        return publisherRealname;
    }

    public void setPublisher_realname(String publisherRealname) {
        this.publisherRealname = publisherRealname;
    }

    public String getPublisher_avatar() {
        return publisherAvatar;
    }

    public void setPublisher_avatar(String publisherAvatar) {
        this.publisherAvatar = publisherAvatar;
    }

    public String getTrace_name() {
        return traceName;
    }

    public void setTrace_name(String traceName) {
        this.traceName = traceName;
    }

    public String getPlate_no() {
        return plateNo;
    }

    public void setPlate_no(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getTruck_id() {
        return truckId;
    }

    public void setTruck_id(String truckId) {
        this.truckId = truckId;
    }

    public String getDriver_truck_len() {
        return driverTruckLen;
    }

    public void setDriver_truck_len(String driverTruckLen) {
        this.driverTruckLen = driverTruckLen;
    }

    public String getDriver_truck_type() {
        return driverTruckType;
    }

    public void setDriver_truck_type(String driverTruckType) {
        this.driverTruckType = driverTruckType;
    }

    public String getDriver_weigth() {
        return driverWeigth;
    }

    public void setDriver_weigth(String driverWeigth) {
        this.driverWeigth = driverWeigth;
    }

    public String getDriver_volume() {
        return driverVolume;
    }

    public void setDriver_volume(String driverVolume) {
        this.driverVolume = driverVolume;
    }

    public String getDriver_realname() {
        return driverRealname;
    }

    public void setDriver_realname(String driverRealname) {
        this.driverRealname = driverRealname;
    }

    public String getDriver_phone() {
        return driverPhone;
    }

    public void setDriver_phone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriver_avatar() {
        return driverAvatar;
    }

    public void setDriver_avatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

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
     * Returns the stored list itself, or null if none was set. Adding to or removing from it
     * changes this order's contents directly.
     */
    public List<String> getReceipt_urls() {
        return receiptUrls;
    }

    /**
     * Keeps the given reference without copying. Later changes the caller makes to that list show
     * up through getReceipt_urls.
     */
    public void setReceipt_urls(List<String> receiptUrls) {
        this.receiptUrls = receiptUrls;
    }

    public List<String> getGoods() {
        return goods;
    }

    public void setGoods(List<String> goods) {
        this.goods = goods;
    }

    public List<SubGoodsBean> getSub_goods() {
        return subGoods;
    }

    public void setSub_goods(List<SubGoodsBean> subGoods) {
        this.subGoods = subGoods;
    }

    public int getPay_type_driver() {
        return payTypeDriver;
    }

    public void setPay_type_driver(int payTypeDriver) {
        this.payTypeDriver = payTypeDriver;
    }

    public float getPrepay_cash_driver() {
        return prepayCashDriver;
    }

    public void setPrepay_cash_driver(float prepayCashDriver) {
        this.prepayCashDriver = prepayCashDriver;
    }

    public float getPay_amount_driver() {
        return payAmountDriver;
    }

    public void setPay_amount_driver(float payAmountDriver) {
        this.payAmountDriver = payAmountDriver;
    }

    public float getFirst_amount() {
        return firstAmount;
    }

    public void setFirst_amount(float firstAmount) {
        this.firstAmount = firstAmount;
    }

    public int getPay_status() {
        return payStatus;
    }

    public void setPay_status(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPay_status_driver() {
        return payStatusDriver;
    }

    public void setPay_status_driver(int payStatusDriver) {
        this.payStatusDriver = payStatusDriver;
    }

    public String getTo_avatar() {
        return toAvatar;
    }

    public void setTo_avatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getDisp_avatar() {
        return dispAvatar;
    }

    public void setDisp_avatar(String dispAvatar) {
        this.dispAvatar = dispAvatar;
    }

    public String getDispatcher_avatar() {
        return dispatcherAvatar;
    }

    public void setDispatcher_avatar(String dispatcherAvatar) {
        this.dispatcherAvatar = dispatcherAvatar;
    }

    public String getFrom_avatar() {
        return fromAvatar;
    }

    public void setFrom_avatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public int getTender_flag() {
        return tenderFlag;
    }

    public void setTender_flag(int tenderFlag) {
        this.tenderFlag = tenderFlag;
    }

    public int getTender_status() {
        return tenderStatus;
    }

    public void setTender_status(int tenderStatus) {
        this.tenderStatus = tenderStatus;
    }

    /**
     * Returns the stored list or null. No ordering or uniqueness of the entries is enforced here.
     */
    public List<CancelApplyBean> getCancel_apply() {
        return cancelApply;
    }

    public void setCancel_apply(List<CancelApplyBean> cancelApply) {
        this.cancelApply = cancelApply;
    }

    public int getLast_status() {
        return lastStatus;
    }

    public void setLast_status(int lastStatus) {
        this.lastStatus = lastStatus;
    }

    public int getOilcard_flag() {
        return oilcardFlag;
    }

    public void setOilcard_flag(int oilcardFlag) {
        this.oilcardFlag = oilcardFlag;
    }

    public String getQoute_price() {
        return qoutePrice;
    }

    public void setQoute_price(String qoutePrice) {
        this.qoutePrice = qoutePrice;
    }

    public int getPrepay_type() {
        return prepayType;
    }

    public void setPrepay_type(int prepayType) {
        this.prepayType = prepayType;
    }

    public int getFinal_type() {
        return finalType;
    }

    public void setFinal_type(int finalType) {
        this.finalType = finalType;
    }

    public float getFinal_cash() {
        return finalCash;
    }

    public void setFinal_cash(float finalCash) {
        this.finalCash = finalCash;
    }

    public float getFinal_oilcard() {
        return finalOilcard;
    }

    public void setFinal_oilcard(float finalOilcard) {
        this.finalOilcard = finalOilcard;
    }

    public int getPayee_type() {
        return payeeType;
    }

    public void setPayee_type(int payeeType) {
        this.payeeType = payeeType;
    }

    public String getOilcard_no() {
        return oilcardNo;
    }

    public void setOilcard_no(String oilcardNo) {
        this.oilcardNo = oilcardNo;
    }

    public String getOilcard_info() {
        return oilcardInfo;
    }

    public void setOilcard_info(String oilcardInfo) {
        this.oilcardInfo = oilcardInfo;
    }

    public float getQoute_cash() {
        return qouteCash;
    }

    public void setQoute_cash(float qouteCash) {
        this.qouteCash = qouteCash;
    }

    public float getQoute_oilcard() {
        return qouteOilcard;
    }

    public void setQoute_oilcard(float qouteOilcard) {
        this.qouteOilcard = qouteOilcard;
    }

    public int getIndividual() {
        return individual;
    }

    public void setIndividual(int individual) {
        this.individual = individual;
    }

    public String getQoute_cash_final() {
        return qouteCashFinal;
    }

    public void setQoute_cash_final(String qouteCashFinal) {
        this.qouteCashFinal = qouteCashFinal;
    }

    public String getQoute_oilcard_final() {
        return qouteOilcardFinal;
    }

    public void setQoute_oilcard_final(String qouteOilcardFinal) {
        this.qouteOilcardFinal = qouteOilcardFinal;
    }

    public float getPrepay_oilcard_driver() {
        return prepayOilcardDriver;
    }

    public void setPrepay_oilcard_driver(float prepayOilcardDriver) {
        this.prepayOilcardDriver = prepayOilcardDriver;
    }

    public int getFinal_type_driver() {
        return finalTypeDriver;
    }

    public void setFinal_type_driver(int finalTypeDriver) {
        this.finalTypeDriver = finalTypeDriver;
    }

    public float getFinal_cash_driver() {
        return finalCashDriver;
    }

    public void setFinal_cash_driver(float finalCashDriver) {
        this.finalCashDriver = finalCashDriver;
    }

    public float getFinal_oilcard_driver() {
        return finalOilcardDriver;
    }

    public void setFinal_oilcard_driver(float finalOilcardDriver) {
        this.finalOilcardDriver = finalOilcardDriver;
    }

    /**
     * Bill picture summary. This nested class implements Serializable, like
     * OrderDetailBean and SubGoodsBean.
     */
    public static class BillpicBean implements Serializable {
        /**
         * total and url are set independently. Nothing ties the count to whether a url is present,
         * so total can be non-zero while url is null.
         */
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
     * Because the class is static, serializing one SubGoodsBean never pulls in an enclosing
     * OrderDetailBean. Its province and city getters return the stored text as is, unlike the
     * parent's getters, which go through StringUtil.getSubLastString.
     */
    public static class SubGoodsBean implements Serializable {
        private String goodsId;
        private String orderSn;
        private String subSn;
        private String fromProvince;
        private String fromCity;
        private String fromDistrict;
        private String fromAddr;
        private String toProvince;
        private String toCity;
        private String toDistrict;
        private String toAddr;
        /**
         * Unlike the long time fields of the enclosing order, these are Strings. They are returned
         * as stored, with no parsing or formatting.
         */
        private String fromTimeBeg;
        private String fromTimeEnd;
        private String projectId;
        private String projectName;
        private String goodsName;
        /**
         * Here getWeight returns the raw float, while the enclosing bean's getWeight returns a
         * formatted String. The same property name therefore has different types at the two
         * levels.
         */
        private float weight;
        private float volume;
        private int items;
        private String vehicleLong;
        private String vehicleType;
        private int status;
        private int unloadingTip;
        /**
         * Null until set. Serializing a SubGoodsBean succeeds only if this list, and every
         * OrderPersonInfo in it, is serializable.
         */
        private List<OrderPersonInfo> fromInfo;
        private List<OrderPersonInfo> toInfo;

        public String getGoods_id() {
            return goodsId;
        }

        public void setGoods_id(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getOrder_sn() {
            return orderSn;
        }

        public void setOrder_sn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getSub_sn() {
            return subSn;
        }

        public void setSub_sn(String subSn) {
            this.subSn = subSn;
        }

        public String getFrom_province() {
            // The stored province is returned directly. The top-level getFrom_province formats its
            // value through StringUtil.getSubLastString instead.
            return fromProvince;
        }

        public void setFrom_province(String fromProvince) {
            this.fromProvince = fromProvince;
        }

        public String getFrom_city() {
            return fromCity;
        }

        public void setFrom_city(String fromCity) {
            this.fromCity = fromCity;
        }

        public String getTo_province() {
            return toProvince;
        }

        public void setTo_province(String toProvince) {
            this.toProvince = toProvince;
        }

        public String getTo_city() {
            return toCity;
        }

        public void setTo_city(String toCity) {
            this.toCity = toCity;
        }

        public String getFrom_time_beg() {
            return fromTimeBeg;
        }

        public void setFrom_time_beg(String fromTimeBeg) {
            this.fromTimeBeg = fromTimeBeg;
        }

        public String getFrom_time_end() {
            return fromTimeEnd;
        }

        public void setFrom_time_end(String fromTimeEnd) {
            this.fromTimeEnd = fromTimeEnd;
        }

        public String getProject_id() {
            return projectId;
        }

        public void setProject_id(String projectId) {
            this.projectId = projectId;
        }

        public String getProject_name() {
            return projectName;
        }

        public void setProject_name(String projectName) {
            this.projectName = projectName;
        }

        public String getGoods_name() {
            return goodsName;
        }

        public void setGoods_name(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * The raw float is returned, for example 2.5f stays 2.5f. The two-digit formatting of
         * OrderDetailBean.getWeight does not apply at this level.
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

        public void setVehicle_long(String vehicleLong) {
            this.vehicleLong = vehicleLong;
        }

        public String getVehicle_type() {
            return vehicleType;
        }

        public void setVehicle_type(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUnloading_tip() {
            return unloadingTip;
        }

        public void setUnloading_tip(int unloadingTip) {
            this.unloadingTip = unloadingTip;
        }

        public String getFrom_district() {
            return fromDistrict;
        }

        public void setFrom_district(String fromDistrict) {
            this.fromDistrict = fromDistrict;
        }

        public String getFrom_addr() {
            return fromAddr;
        }

        public void setFrom_addr(String fromAddr) {
            this.fromAddr = fromAddr;
        }

        public String getTo_district() {
            return toDistrict;
        }

        public void setTo_district(String toDistrict) {
            this.toDistrict = toDistrict;
        }

        public String getTo_addr() {
            return toAddr;
        }

        public void setTo_addr(String toAddr) {
            this.toAddr = toAddr;
        }

        public List<OrderPersonInfo> getFrom_info() {
            // Returns the live list reference, or null if setFrom_info was never called. Callers
            // iterating it must handle the null case.
            return fromInfo;
        }

        public void setFrom_info(List<OrderPersonInfo> fromInfo) {
            this.fromInfo = fromInfo;
        }

        public List<OrderPersonInfo> getTo_info() {
            return toInfo;
        }

        /**
         * Stores the given reference as is. A later change the caller makes to the list is seen
         * through getTo_info, and passing null clears it.
         */
        public void setTo_info(List<OrderPersonInfo> toInfo) {
            this.toInfo = toInfo;
        }
    }
}
