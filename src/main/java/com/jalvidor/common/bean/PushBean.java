/*
 * Holds one push message: a URL, an int type, a sound name, read and show flags, and a content
 * object. The content can be set ready-made or from a JSON string that fastjson parses into
 * PushContentBean, and because both classes are Serializable a whole message can be passed along.
 */
package com.jalvidor.common.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

public class PushBean implements Serializable {
    private String url;
    private PushContentBean content;
    private int type;
    private String sound;
    private boolean read;
    private boolean show;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PushContentBean getContent() {
        return content;
    }

    /**
     * Parses str with fastjson. If parsing throws JSONException, the trace is printed and content
     * keeps its previous value rather than being cleared.
     */
    public void setContent(String str) {
        try {
            content = JSON.parseObject(str, PushContentBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(PushContentBean content) {
        this.content = content;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
