/*
 * Links one goods id to the pictures uploaded for it, with one nested UriBean per picture. uri
 * stays null until set, so check it before iterating. The getter hands back the list itself, so
 * changes made through it change this item.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures of one document kind for one goods (goods_id empty for the whole order).
 */
public class UploadItemBean implements Serializable {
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
     * One uploaded picture: id is the picture's id on the server (used to replace or delete it),
     * url where it is served; oil card pictures also carry the card's number and bank.
     */
    public static class UriBean implements Serializable {
        /**
         * An int, so an absent id reads as 0.
         */
        private int id;
        private String url;
        /**
         * Text that is kept for every picture kind, so on non-oil-card pictures these two fields
         * are normally null.
         */
        private String oilcard_no;
        private String oilcard_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOilcard_no() {
            return oilcard_no;
        }

        public void setOilcard_no(String oilcard_no) {
            this.oilcard_no = oilcard_no;
        }

        public String getOilcard_info() {
            return oilcard_info;
        }

        public void setOilcard_info(String oilcard_info) {
            this.oilcard_info = oilcard_info;
        }
    }
}
