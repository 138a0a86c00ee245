/*
 * Holds the fields for any one picker choice (name, cost_name, type and goods_id), each with plain
 * accessors. Because one class serves several pickers, a given choice may fill only some fields;
 * the rest stay null, or 0 for type.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One choice in the extra-fee pickers (fee name, fee type, payee type or sub-order); handed back as the "data" extra.
 */
public class SelectorFreeBean implements Serializable {

    private String name;
    private String cost_name;
    private int type;
    private String goods_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCost_name() {
        return cost_name;
    }

    public void setCost_name(String cost_name) {
        this.cost_name = cost_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
