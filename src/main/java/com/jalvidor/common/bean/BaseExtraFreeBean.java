/*
 * Groups a titled list of ExtraFreeBean entries under one goods id. The list starts null and
 * getList returns the stored reference, so callers must handle null and will see each other's
 * changes.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

public class BaseExtraFreeBean implements Serializable {
    private String title;
    private long goods_id;
    private List<ExtraFreeBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public List<ExtraFreeBean> getList() {
        return list;
    }

    public void setList(List<ExtraFreeBean> list) {
        this.list = list;
    }
}
