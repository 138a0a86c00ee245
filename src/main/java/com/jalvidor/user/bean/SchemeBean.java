/*
 * Pairs a scheme's trace_id with its display name in two String fields; since the class is
 * Serializable, a whole instance can ride in an Intent extra.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One follow-up scheme; handed back as the "bean" extra.
 */
public class SchemeBean implements Serializable {

    private String trace_id;
    private String name;

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
