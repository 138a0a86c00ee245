/*
 * Collects five lists of TiananTypes options, one per category such as goods codes, pack types and
 * certificate types, with plain getters and setters. Each list stays null until set, and because
 * TiananTypes implements IPickerViewData any list can back a picker. The fields are
 * package-private, so classes in this package can bypass the setters.
 */
package com.jalvidor.common.bean;

import java.util.List;

public class TiananAllTypes {
    List<TiananTypes> goodscode;
    List<TiananTypes> packtype;
    List<TiananTypes> insuretype;
    List<TiananTypes> certtype;
    List<TiananTypes> company_certtype;

    public List<TiananTypes> getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(List<TiananTypes> goodscode) {
        this.goodscode = goodscode;
    }

    public List<TiananTypes> getPacktype() {
        return packtype;
    }

    public void setPacktype(List<TiananTypes> packtype) {
        this.packtype = packtype;
    }

    public List<TiananTypes> getInsuretype() {
        return insuretype;
    }

    public void setInsuretype(List<TiananTypes> insuretype) {
        this.insuretype = insuretype;
    }

    public List<TiananTypes> getCerttype() {
        return certtype;
    }

    public void setCerttype(List<TiananTypes> certtype) {
        this.certtype = certtype;
    }

    public List<TiananTypes> getCompany_certtype() {
        return company_certtype;
    }

    public void setCompany_certtype(List<TiananTypes> company_certtype) {
        this.company_certtype = company_certtype;
    }
}
