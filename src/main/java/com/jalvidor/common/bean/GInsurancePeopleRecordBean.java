/*
 * Holds one person's entry as six Strings: name, type, ID type with its display name, ID number
 * and phone. Nothing here checks their format.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * 旅意险 投保人 添加 编辑信息
 */
public class GInsurancePeopleRecordBean implements Serializable {
    private String name;
    private String type;
    private String idtype;
    /**
     * idtypeName is a separate field from idtype, so changing one does not update the other.
     */
    private String idtypeName;
    private String certid;
    private String phone;

    public String getIdtypeName() {
        return idtypeName;
    }

    public void setIdtypeName(String idtypeName) {
        this.idtypeName = idtypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getCertid() {
        return certid;
    }

    public void setCertid(String certid) {
        this.certid = certid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
