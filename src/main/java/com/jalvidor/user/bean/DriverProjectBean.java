/*
 * Describes a project a driver is linked to: an int project id, a name, and a nested sender record
 * with contact and address details. Both classes are plain serializable holders whose accessors
 * copy fields unchanged. senderInfo is null until setSender_info is called, so callers must check
 * it before reading sender fields. The outer accessors use snake_case names over camelCase fields.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class DriverProjectBean implements Serializable{

    private int projectId;
    private String name;
    /**
     * Holds the sender record by reference; Java serialization writes it as part of this object,
     * so the nested fields travel with the project.
     */
    private SenderInfoBean senderInfo;

    public int getProject_id() {
        return projectId;
    }

    public void setProject_id(int project_id) {
        this.projectId = project_id;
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

    public void setSender_info(SenderInfoBean sender_info) {
        this.senderInfo = sender_info;
    }

    /**
     * This static nested class implements Serializable, as the outer class does.
     */
    public static class SenderInfoBean implements Serializable {

        /**
         * The sender's address is split into province, city, district and addr strings with no
         * combined form, and uid is a long while the project id is an int.
         */
        private long uid;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String addr;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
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
}
