/*
 * Carries three strings about one uploaded file, its url, name and filename, each with a plain
 * getter and setter and no checks.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class CommonFileUploadRes implements Serializable {

    private String url;
    private String name;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    private String filename;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
