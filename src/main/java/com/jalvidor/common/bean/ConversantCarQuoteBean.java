/*
 * Holds one truck offer as a flat record that joins driver details, vehicle details, last known
 * location and the quoted amounts. Each field has one getter and setter with no checks, so any
 * value, including zero or null, is stored as given. Most accessor names are snake_case versions
 * of the camelCase fields, and in several the spelling differs from the field name. Tools that map
 * by accessor and tools that map by field will therefore expect different keys.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

//行情车源报价
public class ConversantCarQuoteBean  implements Serializable{

    /**
     * The quoted amounts are floats, which keep about seven significant digits: 1234567.89f is
     * stored as 1234567.875, because at that size floats are spaced 0.125 apart. Totals summed
     * from these fields can pick up such rounding.
     */
    private float quoteCashFinal;
    private float quoteOilcardFinal;
    private String driverId;
    private int certRealname;
    private String realname;
    private String avatar;
    private String phone;
    /**
     * Plain int flags with no range check; the class gives no meaning to any value, and an unset
     * flag reads as 0.
     */
    private int isfocus;
    /**
     * The truck id is a String here, while DriverDetailBean stores its truck id as a long, so
     * moving a value between the two needs a conversion.
     */
    private String truckId;
    private String plateNo;
    private float truckLen;
    /**
     * The accessors for this field are getWeigth/setWeigth, so the property seen through them is
     * "weigth" while the field is "weight"; only one of those keys will match a given mapping
     * tool.
     */
    private float weight;
    private float volume;
    private String truckType;
    private int certVehicle;
    private int status;
    private int idleFlag;
    private String province;
    private String city;
    private String area;
    /**
     * Coordinates are doubles, read together with coordType and locateTime; the class does not
     * check any range or pairing among them.
     */
    private double lng;
    private double lat;
    private long locateTime;
    private int coordType;
    /**
     * quoteType and quoteTime sit next to quotePrice, quoteCash and quoteOilcard, but no code here
     * links or sums them, so any rule between these amounts is kept outside this class.
     */
    private int quoteType;
    private float quotePrice;
    private float quoteCash;
    private float quoteOilcard;
    private long quoteTime;
    private String remark;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getQoute_cash_final() {
        return quoteCashFinal;
    }

    public void setQoute_cash_final(float quoteCashFinal) {
        this.quoteCashFinal = quoteCashFinal;
    }

    public float getQoute_oilcard_final() {
        return quoteOilcardFinal;
    }

    public void setQoute_oilcard_final(float quoteOilcardFinal) {
        this.quoteOilcardFinal = quoteOilcardFinal;
    }

    public String getDriver_id() {
        return driverId;
    }

    public void setDriver_id(String driverId) {
        this.driverId = driverId;
    }

    public int getCert_realname() {
        return certRealname;
    }

    public void setCert_realname(int certRealname) {
        this.certRealname = certRealname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public String getTruck_id() {
        return truckId;
    }

    public void setTruck_id(String truckId) {
        this.truckId = truckId;
    }

    public String getPlate_no() {
        return plateNo;
    }

    public void setPlate_no(String plateNo) {
        this.plateNo = plateNo;
    }

    public float getTruck_len() {
        return truckLen;
    }

    public void setTruck_len(float truckLen) {
        this.truckLen = truckLen;
    }

    public float getWeigth() {
        return weight;
    }

    public void setWeigth(float weight) {
        this.weight = weight;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public String getTruck_type() {
        return truckType;
    }

    public void setTruck_type(String truckType) {
        this.truckType = truckType;
    }

    public int getCert_vehicle() {
        return certVehicle;
    }

    public void setCert_vehicle(int certVehicle) {
        this.certVehicle = certVehicle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIdle_flag() {
        return idleFlag;
    }

    public void setIdle_flag(int idleFlag) {
        this.idleFlag = idleFlag;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public long getLocate_time() {
        return locateTime;
    }

    public void setLocate_time(long locateTime) {
        this.locateTime = locateTime;
    }

    public int getCoord_type() {
        return coordType;
    }

    public void setCoord_type(int coordType) {
        this.coordType = coordType;
    }

    public int getQoute_type() {
        return quoteType;
    }

    public void setQoute_type(int quoteType) {
        this.quoteType = quoteType;
    }

    public float getQoute_price() {
        return quotePrice;
    }

    public void setQoute_price(float quotePrice) {
        this.quotePrice = quotePrice;
    }

    public float getQoute_cash() {
        return quoteCash;
    }

    public void setQoute_cash(float quoteCash) {
        this.quoteCash = quoteCash;
    }

    public float getQoute_oilcard() {
        return quoteOilcard;
    }

    public void setQoute_oilcard(float quoteOilcard) {
        this.quoteOilcard = quoteOilcard;
    }

    public long getQoute_time() {
        return quoteTime;
    }

    public void setQoute_time(long quoteTime) {
        this.quoteTime = quoteTime;
    }
}
