/*
 * Holds one display name in a public field, which callers can read or write directly as well as
 * through getName/setName.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * 用于评价等级显示
 */
public class EvaluateLevelBean implements Serializable{
    public String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
