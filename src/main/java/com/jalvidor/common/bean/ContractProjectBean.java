/*
 * Holds one contract record as three linked objects: the outer object carries the project id and
 * name and points to one SenderInfoBean and one ReceiverInfoBean, each a flat set of party and
 * address strings. Callers build it by creating the nested objects, filling them, then passing
 * them to setSender_info and setReceiver_info. All three classes are Serializable, so the whole
 * object graph can be written in one step. The outer accessors use snake_case names while its
 * fields use camelCase.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 *
 *  合同信息
 */
public class ContractProjectBean implements Serializable {

    /**
     * The accessor pairs are named getProject_id/setProject_id, so code that finds properties
     * through accessors sees "project_id", while code that reads fields sees "projectId"; renaming
     * either side changes what that code looks for.
     */
    private String projectId;
    private String name;
    /**
     * The object stored here is the one passed to the setter, so later changes made through that
     * reference show up here; it stays null until setSender_info is called.
     */
    private SenderInfoBean senderInfo;
    private ReceiverInfoBean receiverInfo;

    public String getProject_id() {
        return projectId;
    }

    public void setProject_id(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SenderInfoBean getSender_info() {
        return senderInfo;
    }

    public void setSender_info(SenderInfoBean senderInfo) {
        this.senderInfo = senderInfo;
    }

    public ReceiverInfoBean getReceiver_info() {
        return receiverInfo;
    }

    public void setReceiver_info(ReceiverInfoBean receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    /**
     * A static nested class, so it can be created without an outer instance; it must stay
     * Serializable for the outer object to serialize while this field is non-null.
     */
    public static class SenderInfoBean implements Serializable {

        private String uid;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String addr;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
    }

    /**
     * Holds the same address fields as SenderInfoBean plus company, avatar and title; the two
     * classes share no base type, so a change to one is not applied to the other.
     */
    public static class ReceiverInfoBean implements Serializable {

        private String uid;
        private String company;
        private String name;
        private String phone;
        private String avatar;
        private String province;
        private String city;
        private String district;
        private String addr;
        private String title;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
