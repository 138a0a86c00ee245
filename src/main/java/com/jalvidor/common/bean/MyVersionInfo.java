/*
 * Holds app update details: version name and code, a force-update flag, a download url and change
 * notes. It is not Serializable, and getVersion_code is a snake_case accessor over the versionCode
 * field.
 */
package com.jalvidor.common.bean;

public class MyVersionInfo {

    private String version;
    private int versionCode;
    private int forceup;
    private String url;
    private String whatsnew;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersion_code() {
        return versionCode;
    }

    public void setVersion_code(int version_code) {
        this.versionCode = version_code;
    }

    /**
     * Returns the raw int flag; no meaning is enforced here, so any value set is returned.
     */
    public int getForceup() {
        return forceup;
    }

    public void setForceup(int forceup) {
        this.forceup = forceup;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWhatsnew() {
        return whatsnew;
    }

    public void setWhatsnew(String whatsnew) {
        this.whatsnew = whatsnew;
    }
}
