/*
 * Groups transaction entries into one result: an int count next to a list of nested ListBean
 * records, each carrying route, truck, cargo, price and time fields. The outer object holds the
 * list reference, which starts as an empty ArrayList, so a fresh instance can be iterated without
 * a null check. Count and list are set independently, and nothing ties count to the list's size.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有交易记录对象
 */
public class AllTransactionBean implements Serializable {
    private int count;
    /**
     * Starts empty, but setList replaces the reference with whatever is passed, including null,
     * after which getList returns null; getList hands out the live list, so additions by a caller
     * show up in this object.
     */
    private List<ListBean> list = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so each entry can be built without an outer instance. It
     * implements Serializable, so an outer object that holds entries can be serialized.
     */
    public static class ListBean implements Serializable {
        /**
         * Route names are stored and returned as given; unlike BaseOrderStateBean, whose route
         * getters pass each value through StringUtil.getSubLastString, nothing here changes them
         * on read.
         */
        private String from_province;
        private String from_city;
        private String to_province;
        private String to_city;
        private String truck_len;
        private String truck_type;
        private String weigth;
        private String volume;
        private String price;
        private String waybill_name;
        private String goods_name;
        /**
         * A 32-bit int, so any value above 2147483647 cannot be represented.
         */
        private int time;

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

        public String getTruck_len() {
            return truck_len;
        }

        public void setTruck_len(String truck_len) {
            this.truck_len = truck_len;
        }

        public String getTruck_type() {
            return truck_type;
        }

        public void setTruck_type(String truck_type) {
            this.truck_type = truck_type;
        }

        public String getWeigth() {
            return weigth;
        }

        public void setWeigth(String weigth) {
            this.weigth = weigth;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getWaybill_name() {
            return waybill_name;
        }

        public void setWaybill_name(String waybill_name) {
            this.waybill_name = waybill_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
