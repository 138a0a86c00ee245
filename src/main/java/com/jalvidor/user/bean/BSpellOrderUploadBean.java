/*
 * Holds one receipt-image upload entry together with the order's route, cargo figures and a check
 * flag. The three-argument constructor sets only title, tag and the image list; every other field
 * keeps its Java default (null, 0, 0.0f, false) until a setter runs. The four location getters
 * pass the stored value through StringUtil.getSubLastString, so they need not return what the
 * matching setter stored, while all other getters return their fields unchanged.
 */
package com.jalvidor.user.bean;

import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BSpellOrderUploadBean implements Serializable {

    private String projectName;
    private String goodId;
    /** 回单图集合1 */
    private List<SpellReceiptBean.UriBean> receipturl;
    private String fromProvince;
    private String fromCity;
    private String toProvince;
    private String toCity;
    private String goodsName;
    private float weight;
    private float volume;
    private int items;
    private boolean check;//是否有旗帜标识

    public BSpellOrderUploadBean() {
    }

    /**
     * Builds a list row from a title, a tag and UploadItemBean images; num and receipturl are left
     * unset, so num reads 0 and receipturl reads null until their setters are called.
     */
    public BSpellOrderUploadBean(String title, int tag, List<UploadItemBean.UriBean> url) {
        this.title = title;
        this.url = url;
        this.tag = tag;
    }


    /** 标题*/
    private String title;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /** 标签type 1+   2回显*/
    private int tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /** 编号 */
    private int num;
    /** 回单图集合 */
    private List<UploadItemBean.UriBean> url;


    public List<UploadItemBean.UriBean> getUrl() {
        return url;
    }

    public void setUrl(List<UploadItemBean.UriBean> url) {
        this.url = url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    /**
     * receipturl holds SpellReceiptBean.UriBean items, a different element type from url's
     * UploadItemBean.UriBean, so the two lists cannot be exchanged without converting each item.
     */
    public List<SpellReceiptBean.UriBean> getReceipturl() {
        return receipturl;
    }

    public void setReceipturl(List<SpellReceiptBean.UriBean> receipturl1) {
        this.receipturl = receipturl1;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * fromCity is read only through this method, so the raw value given to setFrom_city cannot be
     * read back from the bean; the same holds for the other three location fields.
     */
    public String getFrom_city() {
        return StringUtil.getSubLastString(fromCity);
    }

    public void setFrom_city(String from_city) {
        this.fromCity = from_city;
    }

    public String getFrom_province() {
        return StringUtil.getSubLastString(fromProvince);
    }

    public void setFrom_province(String from_province) {
        this.fromProvince = from_province;
    }

    public String getTo_province() {
        return StringUtil.getSubLastString(toProvince);
    }

    public void setTo_province(String to_province) {
        this.toProvince = to_province;
    }

    public String getTo_city() {
        return StringUtil.getSubLastString(toCity);
    }

    public void setTo_city(String to_city) {
        this.toCity = to_city;
    }

    /**
     * The goods_name accessors map to the goodsName field; the snake_case names are what an
     * accessor-based mapper sees.
     */
    public String getGoods_name() {
        return goodsName;
    }

    public void setGoods_name(String goods_name) {
        this.goodsName = goods_name;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

}
