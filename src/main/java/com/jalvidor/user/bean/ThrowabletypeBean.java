/*
 * Holds an exception type code, its name and a click flag, each with plain accessors.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One unloading exception type; click marks the chosen one.
 */
public class ThrowabletypeBean implements Serializable {

    private int except_type;
    private String name;
    /**
     * A primitive boolean that is false until set. Nothing here clears the flag on other
     * instances, so keeping only one choice marked is the caller's job.
     */
    private boolean click;

    public int getExcept_type() {
        return except_type;
    }

    public void setExcept_type(int except_type) {
        this.except_type = except_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
