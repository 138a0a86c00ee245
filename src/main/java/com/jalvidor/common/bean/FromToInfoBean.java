/*
 * Ties one goods id to lists of start and end points, which reuse the nested FromInfoBean and
 * ToInfoBean types of ProjectDetailBean.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

public class FromToInfoBean  implements Serializable{

    private String goods_id;
    /**
     * The setters store the lists passed in, so later changes to those lists show up here; both
     * fields stay null until set.
     */
    private List<ProjectDetailBean.FromInfoBean> from_info;
    private List<ProjectDetailBean.ToInfoBean> to_info;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public List<ProjectDetailBean.FromInfoBean> getFrom_info() {
        return from_info;
    }

    public void setFrom_info(List<ProjectDetailBean.FromInfoBean> from_info) {
        this.from_info = from_info;
    }

    public List<ProjectDetailBean.ToInfoBean> getTo_info() {
        return to_info;
    }

    public void setTo_info(List<ProjectDetailBean.ToInfoBean> to_info) {
        this.to_info = to_info;
    }
}
