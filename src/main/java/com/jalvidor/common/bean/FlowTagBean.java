/*
 * Holds one display name in a public field, set through either constructor or the setter.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * 用于流程显示与点击显示
 */
public class FlowTagBean implements Serializable{

    public String  Name;

    public FlowTagBean(String name) {
        Name = name;
    }

    public FlowTagBean(){}


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        // For a name "a" this returns FlowTagBean{Name='a'}, and a null name gives
        // FlowTagBean{Name='null'}.
        return "FlowTagBean{" +
                "Name='" + Name + '\'' +
                '}';
    }
}
