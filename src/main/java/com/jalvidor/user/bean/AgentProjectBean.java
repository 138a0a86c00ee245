/*
 * Holds the name of one carrier project. It is Serializable so it can be passed whole.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One project of a carrier.
 */
public class AgentProjectBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
