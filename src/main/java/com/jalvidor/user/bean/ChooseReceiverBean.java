/*
 * Pairs an owner's long id with a company name for one receiver choice; both accessors copy their
 * fields unchanged.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class ChooseReceiverBean implements Serializable {

    private long ownerId;
    private String company;

    public long getOwner_id() {
        return ownerId;
    }

    public void setOwner_id(long owner_id) {
        this.ownerId = owner_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
