/*
 * Holds one goods name shown as a tag. It is Serializable so it can be passed whole.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One goods name shown as a tag.
 */
public class GoodsTypeBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
