/*
 * Holds a goods source as one mutable object. Its fields are public, so code and the fastjson
 * mapping can read and write them in place, while the getters and setters cover only some of the
 * fields. Stops are kept three ways: as typed lists of the AddrInfoBean subclasses, as raw JSON
 * text, and as one flat origin and destination. Nothing in the class keeps these three in step.
 * The nested SubGoods describes each goods that makes up a merged source. Every type here is
 * Serializable, so a whole source, stops included, can be written with Java serialization.
 */
package com.jalvidor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One goods source (货源) as published, edited and quoted on. Fields are public and named as the
 * backend's JSON; from_info/to_info hold the loading and unloading stops, from_infos/to_infos the
 * same stops as the JSON text that is sent back.
 */
public class ProjectDetailBean implements Serializable {
    /**
     * The ids are text even where they look numeric, so compare them with equals and never with
     * ==.
     */
    public String goods_id;
    public String order_id;
    public String order_sn;
    public String project_id;
    public String project_name;
    public String factory_sn;
    public String goods_name;
    public String total_goods_name;
    public int order_type;//1临时项目 2项目单
    public int pub_type;//0普通 1拆单 2拼单
    public int status;
    public int sub_type;
    /**
     * This and the other long time fields read as 0 when the key is absent, so a zero cannot be
     * told apart from a missing value.
     */
    public long create_time;

    //承运
    public int disp_type;//1司机 2服务商
    public String agent_id;
    public String driver_id;
    public String dispatcher_id;
    public String dispatcher_name;
    public String dispatcher_phone;
    public String publisher_realname;
    public String publisher_phone;
    public int tender_flag;//2指定承运人
    public String tender_id;
    /**
     * Field names double as JSON keys, so renaming qoute_price, qoute_cash or qoute_oilcard
     * changes the key they read and write.
     */
    public float qoute_price;
    public float qoute_cash;
    public float qoute_oilcard;
    public int qoute_times;
    /**
     * A primitive boolean, so it is false when the reply omits it. Its key is the camelCase name
     * selfFind, unlike the snake_case keys around it.
     */
    public boolean selfFind;
    public int individual;

    //货物
    public float weight;
    public float volume;
    public int items;
    /**
     * Stored apart from weight, volume and items. Nothing here adds them up, so code that changes
     * one set must keep the other consistent itself.
     */
    public float total_weight;
    public float total_volume;
    public int total_items;
    /**
     * goods_value is text while expect_price and the payment amounts are floats, so combining them
     * needs a parse that handles null and non-numeric text.
     */
    public String goods_value;
    public String image_url;
    public String labels;
    public String remark;
    public int isoften;
    public long notify_time;
    public String trace_id;
    public String trace_name;
    public String vehicle_long;
    public String vehicle_type;
    public int board_flag;
    public float expect_price;
    /**
     * distance and lineDistance stay as text. Any comparison or sum over them needs parsing first,
     * and the parse must handle null.
     */
    public String distance;
    public String lineDistance;
    public int coord_type;

    //装卸货地址
    public List<FromInfoBean> from_info = new ArrayList<>();
    public List<ToInfoBean> to_info = new ArrayList<>();
    /**
     * Text forms of the stop lists. Nothing ties them to from_info and to_info, so code that edits
     * the typed lists before sending must rebuild these strings too, or the old stops go out.
     */
    public String from_infos;
    public String to_infos;
    /**
     * Unlike from_info and to_info this starts as null, so check it before iterating.
     */
    public List<SubGoods> sub_goods;

    /**
     * A flat origin kept alongside from_info. Setting one does not touch the other.
     */
    public String from_province;
    public String from_city;
    public String from_district;
    public String from_addr;
    public String from_uid;
    public String from_company;
    public String from_person;
    public String from_phone;
    /**
     * Coordinates are strings here but doubles in OrderPersonInfo and OrderPersonOwnerInfo.
     */
    public String from_lng;
    public String from_lat;
    /**
     * One time window for the flat origin. The typed stops in from_info each carry their own
     * time_beg and time_end.
     */
    public long from_time_beg;
    public long from_time_end;
    /**
     * The flat destination fields mirror the from_ group field for field and are just as
     * independent of to_info.
     */
    public String to_province;
    public String to_city;
    public String to_district;
    public String to_addr;
    public String to_uid;
    public String to_company;
    public String to_person;
    public String to_phone;
    public String to_lng;
    public String to_lat;
    public long to_time_beg;
    public long to_time_end;

    //付款
    public int oilcard_flag;
    /**
     * Amounts are floats, so a cash part plus an oil card part can differ slightly from the
     * expected total. For example, 0.1f + 0.2f is not exactly 0.3f.
     */
    public float pay_amount;
    public int payee_type;
    public int prepay_type;
    public float prepay_cash;
    public float prepay_oilcard;
    /**
     * The _driver amounts are separate fields and are not derived from prepay_cash or
     * prepay_oilcard, so each must be set on its own.
     */
    public float prepay_cash_driver;
    public float prepay_oilcard_driver;
    /**
     * Its key is final_payType, mixed case as written, because the field name is the key.
     */
    public int final_payType;
    public float final_cash;
    public float final_oilcard;
    public float final_cash_driver;
    public float final_oilcard_driver;
    /**
     * Text, not a float like the other amounts, so it needs parsing before any arithmetic.
     */
    public String goods_payamount;
    public int sync;

    //保险
    public int insured;
    public String insure_id;
    public int insure_status;

    /**
     * The accessors only wrap the public fields and add no checks, so setting a field directly has
     * the same effect as calling its setter.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getPub_type() {
        return pub_type;
    }

    public void setPub_type(int pub_type) {
        this.pub_type = pub_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getDispatcher_phone() {
        return dispatcher_phone;
    }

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

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehicle_long() {
        return vehicle_long;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFrom_province() {
        return from_province;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    public void setFrom_addr(String from_addr) {
        this.from_addr = from_addr;
    }

    public long getFrom_time_beg() {
        return from_time_beg;
    }

    public String getTo_province() {
        return to_province;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public void setTo_addr(String to_addr) {
        this.to_addr = to_addr;
    }

    /**
     * One loading or unloading stop. The stop's user id travels as "uid", the key the app itself
     * uses when it sends the stops back (see ShareMethodUtils.setFromInfoValue). Stops order by
     * begin time, then by end time.
     */
    public static class AddrInfoBean implements Serializable, Comparable<AddrInfoBean> {
        /**
         * province, city and is_del are public fields. The rest are private and reached through
         * the accessors below, which also carry them through JSON mapping.
         */
        public String province;
        public String city;
        public int is_del;//1 删除
        private String district;
        private String addr;
        /**
         * The annotation renames only the JSON key. Java code still reads and writes the value as
         * userid through getUserid and setUserid.
         */
        @JSONField(name = "uid")
        private String userid;
        private String company;
        private String person;
        private String phone;
        /**
         * Coordinates are kept as text, so a stop with missing coordinates has null here rather
         * than 0.
         */
        private String lng;
        private String lat;
        /**
         * These two times are the only fields compareTo looks at.
         */
        private long time_beg;
        private long time_end;
        private int addr_id;
        private String goods_id;
        private int addr_type;
        private int coord_type;
        private long create_time;
        private long update_time;

        @Override
        public int compareTo(AddrInfoBean o) {
            if (time_beg != o.time_beg) {
                return time_beg < o.time_beg ? -1 : 1;
            }
            // Runs only when the begin times are equal and applies the same three-way test to
            // time_end. For example, equal begins with ends 200 and 300 give -1.
            return time_end == o.time_end ? 0 : (time_end < o.time_end ? -1 : 1);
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public long getTime_beg() {
            return time_beg;
        }

        public void setTime_beg(long time_beg) {
            this.time_beg = time_beg;
        }

        public long getTime_end() {
            return time_end;
        }

        public void setTime_end(long time_end) {
            this.time_end = time_end;
        }

        public int getAddr_id() {
            return addr_id;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getAddr_type() {
            return addr_type;
        }

        public void setAddr_type(int addr_type) {
            this.addr_type = addr_type;
        }

        public int getCoord_type() {
            return coord_type;
        }

        public void setCoord_type(int coord_type) {
            this.coord_type = coord_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * A loading stop; fromArea, the area picker's start_options and the fromTime_ wheel positions are kept for the edit screens.
     */
    public static class FromInfoBean extends AddrInfoBean {
        /**
         * None of these fields is transient, so Java serialization of a stop carries this
         * edit-screen state along with the address.
         */
        public String fromArea;
        public int start_options1;
        public int start_options2;
        public int start_options3;
        /**
         * These wheel positions sit beside time_beg and time_end, and nothing here derives either
         * one from the other, so whoever changes one must update the other.
         */
        public int fromTime_D;
        public int fromTime_H;
        public int fromTime_H2;
    }

    /**
     * An unloading stop; toArea, the area picker's end_options and the toTime_ wheel positions are kept for the edit screens.
     */
    public static class ToInfoBean extends AddrInfoBean {
        /**
         * Like FromInfoBean, these fields are public and not transient, so they travel with the
         * stop wherever it is serialized.
         */
        public String toArea;
        public int end_options1;
        public int end_options2;
        public int end_options3;
        /**
         * These are kept apart from time_beg and time_end, with no conversion between them in this
         * class.
         */
        public int toTime_D;
        public int toTime_H;
        public int toTime_H2;
    }

    /**
     * One goods of a merged (拼单) source.
     */
    public static class SubGoods implements Serializable {
        /**
         * The four place fields are public and have getters only. The other fields are private and
         * have both getters and setters.
         */
        public String from_province;
        public String from_city;
        public String to_province;
        public String to_city;
        private String goods_id;
        private String project_id;
        private String project_name;
        private String goods_name;
        private long from_time_beg;
        private long from_time_end;
        private float weight;
        private float volume;
        private int items;
        /**
         * A float here but a String in ProjectDetailBean.vehicle_long, so moving the value between
         * the two needs a parse or a format step.
         */
        private float vehicle_long;
        private String vehicle_type;
        /**
         * A float that reads as 0 when absent. The same float rounding applies as for the outer
         * bean's amounts.
         */
        private float freight_price;

        public String getFrom_province() {
            return from_province;
        }

        public String getFrom_city() {
            return from_city;
        }

        public String getTo_province() {
            return to_province;
        }

        public String getTo_city() {
            return to_city;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public long getFrom_time_beg() {
            return from_time_beg;
        }

        public void setFrom_time_beg(long from_time_beg) {
            this.from_time_beg = from_time_beg;
        }

        public long getFrom_time_end() {
            return from_time_end;
        }

        public void setFrom_time_end(long from_time_end) {
            this.from_time_end = from_time_end;
        }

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

        public float getVehicle_long() {
            return vehicle_long;
        }

        public void setVehicle_long(float vehicle_long) {
            this.vehicle_long = vehicle_long;
        }

        public String getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public float getFreight_price() {
            return freight_price;
        }

        public void setFreight_price(float freight_price) {
            this.freight_price = freight_price;
        }
    }
}
