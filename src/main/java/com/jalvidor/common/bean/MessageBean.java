/*
 * Models one message or notification: id, type, title, content, picture, url, linked id, an extras
 * object and creation time, with fastjson annotations for binding. The nested ExtendsBean holds an
 * amount and a list of KeyValBean title and value rows. Two fields are bound through @JSONField to
 * payload keys that differ from their Java names.
 */
package com.jalvidor.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    /**
     * msg_id : 1
     * type : 1
     * title : 标题标题标题标题标题标题标题标题标题
     * content : 内容内容内容内容内容内容内容内容内容内容
     * pic : 图片地址
     * url : 跳转地址url
     * linkid : banner推广的业务id，比如订单id、货源id等
     * extends : {"rmb":"12.23","keyval":[[""],[""],[""]]}
     * create_time : 消息产生时间
     */

    private int msgId;
    private int type;
    private String title;
    private String content;
    private String pic;
    private String url;
    private String linkid;
    /**
     * The field is named extendsX because extends is a Java keyword; @JSONField binds it to the key extends.
     */
    @JSONField(name = "extends")
    private ExtendsBean extendsX;
    /**
     * createTime is an int, so it holds at most 2147483647.
     */
    private int createTime;

    /**
     * The snake_case getter and setter, not the camelCase field, give fastjson the property name
     * msg_id.
     */
    public int getMsg_id() {
        return msgId;
    }

    public void setMsg_id(int msg_id) {
        this.msgId = msg_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    /**
     * Returns null when the payload had no extends object, so callers must check before reading
     * money or the rows.
     */
    public ExtendsBean getExtendsX() {
        return extendsX;
    }

    public void setExtendsX(ExtendsBean extendsX) {
        this.extendsX = extendsX;
    }

    public int getCreate_time() {
        return createTime;
    }

    public void setCreate_time(int create_time) {
        this.createTime = create_time;
    }

    public static class ExtendsBean implements Serializable {
        /**
         * rmb : 12.23
         * keyval : [[""],[""],[""]]
         */

        @JSONField(name = "rmb")
        private double money;
        /**
         * Accessors are named Key_val, so the property name comes from them rather than from the
         * keyVal field.
         */
        private List<KeyValBean> keyVal;

        /**
         * The getter and setter are named money; the field's @JSONField binds them to the payload key rmb.
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double rmb) {
            this.money = rmb;
        }

        /**
         * Returns the stored list itself, so changes made by a caller alter this bean; it is null
         * when never set.
         */
        public List<KeyValBean> getKey_val() {
            return keyVal;
        }

        public void setKey_val(List<KeyValBean> key_val) {
            this.keyVal = key_val;
        }

        /**
         * One title and value row inside the extras list.
         */
        public static class KeyValBean implements Serializable {
            /**
             * title : 标题
             * value : 内容
             */

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
