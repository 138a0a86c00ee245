/*
 * Ties a goods_id to the list of its receipt pictures, each picture a nested UriBean with an int
 * pid and a pic String. The outer getter returns the stored list itself, so adding to it changes
 * the bean, and a null list stays null.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The receipt pictures of one goods record of a shared-ride order.
 */
public class SpellReceiptBean implements Serializable {

    private String goods_id;
    private List<UriBean> uri;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public List<UriBean> getUri() {
        return uri;
    }

    public void setUri(List<UriBean> uri) {
        this.uri = uri;
    }

    /**
     * One receipt picture: its id and address.
     */
    public static class UriBean implements Serializable {

        /**
         * An int id that reads 0 until set.
         */
        private int pid;
        private String pic;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
