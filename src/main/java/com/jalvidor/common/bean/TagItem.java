/*
 * Wraps one public Name string; setName assigns the field directly.
 */
package com.jalvidor.common.bean;

public class TagItem {
    public String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
