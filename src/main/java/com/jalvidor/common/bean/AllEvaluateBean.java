/*
 * Holds one evaluation entry: the sender's uid, name and avatar, an int type, a star count, text
 * content, a creation time and a list of tag strings, all with plain accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经纪人评价
 */
public class AllEvaluateBean implements Serializable {

    /**
     * Held as a long, unlike the int fields, so ids beyond the int range are kept intact.
     */
    private long from_uid;
    private String name, avatar;
    private int type;
    private int star;
    private String content;
    private int create_time;
    /**
     * Null until setTags is called, so callers must handle null; getTags returns the stored list
     * itself, so a caller that adds to it changes this object's tags.
     */
    private List<String> tags;

    public long getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(long from_uid) {
        this.from_uid = from_uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
