/*
 * Holds one freight listing's full details: route, cargo, truck needs, payment and insurance
 * choices, coordinates, loading window, owner phone and labels. Accessors use snake_case names
 * such as getGoods_id over camelCase fields, and bean-style tools take property names from those
 * accessors. Most getters return fields as stored. The province and city getters pass values
 * through StringUtil.getSubLastString, and getLabels strips JSON array punctuation. from_province,
 * from_city, to_province and to_city are public, so direct field reads skip those getters'
 * transformation.
 */
package com.jalvidor.common.bean;

import android.text.TextUtils;

import com.jalvidor.common.utils.StringUtil;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {

	private int pubType;//发布类型 1货主自己发布，2代发
	private String goodsId;// '566' //货源id

	public int getPub_type() {
		return pubType;
	}

	public void setPub_type(int pub_type) {
		this.pubType = pub_type;
	}

	public String getGoods_id() {
		return goodsId;
	}

	public void setGoods_id(String good_id) {
		this.goodsId = good_id;
	}

	public int getItems() {
		return items;
	}

	public void setItems(int items) {
		this.items = items;
	}

	/**
	 * Returns the stored province after StringUtil.getSubLastString, while the public field keeps
	 * the raw value, so a field read and this getter can differ.
	 */
	public String getFrom_province() {
		return StringUtil.getSubLastString(from_province);
	}

	public void setFrom_province(String from_province) {
		this.from_province = from_province;
	}

	/**
	 * Same transformation as getFrom_province; the public from_city field keeps the raw value.
	 */
	public String getFrom_city() {
		return StringUtil.getSubLastString(from_city);
	}

	public void setFrom_city(String from_city) {
		this.from_city = from_city;
	}

	/**
	 * Unlike the province and city getters, the area is returned exactly as stored.
	 */
	public String getFrom_area() {
		return fromArea;
	}

	public void setFrom_area(String from_area) {
		this.fromArea = from_area;
	}

	/**
	 * Same transformation as getFrom_province, applied to the destination province.
	 */
	public String getTo_province() {
		return StringUtil.getSubLastString(to_province);
	}

	public void setTo_province(String to_province) {
		this.to_province = to_province;
	}

	/**
	 * Same transformation as getFrom_province, applied to the destination city.
	 */
	public String getTo_city() {
		return StringUtil.getSubLastString(to_city);
	}

	public void setTo_city(String to_city) {
		this.to_city = to_city;
	}

	public String getTo_area() {
		return toArea;
	}

	public void setTo_area(String to_area) {
		this.toArea = to_area;
	}

	public String getGoods_name() {
		return goodsName;
	}

	public void setGoods_name(String goods_name) {
		this.goodsName = goods_name;
	}

	public float getWeight() {
		return weight;
	}

	/**
	 * Setters here store values as given with no range checks, so zero is just the unset default
	 * and a negative weight or volume is accepted.
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}

	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getTruck_len() {
		return truckLen;
	}

	public void setTruck_len(float truck_len) {
		this.truckLen = truck_len;
	}

	public String getTruck_type() {
		return truckType;
	}

	public void setTruck_type(String truck_type) {
		this.truckType = truck_type;
	}

	public int getPay_type() {
		return payType;
	}

	public void setPay_type(int pay_type) {
		this.payType = pay_type;
	}

	public int getTransport_type() {
		return transportType;
	}

	public void setTransport_type(int transport_type) {
		this.transportType = transport_type;
	}

	public int getInsurance_way() {
		return insuranceWay;
	}

	public void setInsurance_way(int insurance_way) {
		this.insuranceWay = insurance_way;
	}

	public float getGoods_value() {
		return goodsValue;
	}

	public void setGoods_value(float goods_value) {
		this.goodsValue = goods_value;
	}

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

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOrder_id() {
		return orderId;
	}

	public void setOrder_id(String order_id) {
		this.orderId = order_id;
	}

	public long getFrom_begin_time() {
		return fromBeginTime;
	}

	/**
	 * fromBeginTime and fromEndTime bound the loading window at the origin; nothing here checks
	 * that begin comes before end.
	 */
	public void setFrom_begin_time(long from_begin_time) {
		this.fromBeginTime = from_begin_time;
	}

	public long getFrom_end_time() {
		return fromEndTime;
	}

	public void setFrom_end_time(long from_end_time) {
		this.fromEndTime = from_end_time;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * A null or empty value gives "". Otherwise every "[", "]" and double quote is removed and
	 * commas stay, so ["fragile","cold"] becomes fragile,cold.
	 */
	public String getLabels() {
		return TextUtils.isEmpty(labels) ? "" : labels.replace("[", "").replace("]", "").replace("\"", "");
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public float getAgency_fee() {
		return agencyFee;
	}

	public void setAgency_fee(float agency_fee) {
		this.agencyFee = agency_fee;
	}

	public int getBoard_flag() {
		return boardFlag;
	}

	public void setBoard_flag(int boardFlag) {
		this.boardFlag = boardFlag;
	}

    /**
     * These four place fields are public and hold raw names, while the two area fields are private
     * and have no transformation.
     */
    public String from_province;//起始地省
    public String from_city;//起始地市
    private String fromArea;//起始地区
	public String to_province;//结束地省
	public String to_city;//结束地市
    private String toArea;//结束地区

    private String goodsName;//货源名称
    private float weight;//重量
    private float volume;//体积
    private int items;//件数
    private float truckLen;//车型长度
    private String truckType;//车型
    private int payType;//结算方式：1一手付款，2回单付款
    private int transportType;//回款方式：1转账 2现金

    private int insuranceWay;//保险方式：0自行投保，1平台快速投保，2暂不投保
    private float goodsValue;//货物价值

    private String fromLng;//起始地经度
    private String fromLat;//起始地纬度

    private String toLng;//结束地经度
    private String toLat;//终点地纬度

    /**
     * qoute_price has no accessor, so it can only be read or written through the field itself.
     */
    public String qoute_price;//报价

    private String distance;//两点距离
    private String phone;//货主电话
    private String orderId;//对抢单或报价单id：没抢为0
    private long fromBeginTime;//起始地开始时间，时间戳
    private long fromEndTime;//起始地结束时间，时间戳

    private String remark;//备注
    private String labels;//货物标签

    private float agencyFee;//代发费用
    private int boardFlag;//装车货运 0无 1有

}
