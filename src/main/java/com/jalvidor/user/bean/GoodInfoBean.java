/*
 * Describes a cargo item by name, unit, weight, volume and item count, and picks one of those
 * amounts as a single value. Weight and volume are strings and items is an int; the volume
 * accessors are named getVolum and setVolum.
 */
package com.jalvidor.user.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class GoodInfoBean implements Serializable{
    /** 单位*/
    private String unit;
    /** 体积 数量   */
    private String volume;
    /** 重量 数量  */
    private String weight;
    /** 货物名称*/
    private String name;
    /** 件数*/
    private int items;

    /** 依次取重量、体积、件数中第一个有值的 */
    public String getTiananResult(){
        // TextUtils.isEmpty treats null and "" alike, so weight null, volume "3" and items 5
        // yields "3"; when weight and volume are both empty and items is 0, the last branch
        // returns weight itself, which is then null or "".
        if (!TextUtils.isEmpty(weight)){
            return weight;
        }else if (!TextUtils.isEmpty(volume)){
            return volume;
        }else if (items!=0){
            return items+"";
        }else {
            return weight;
        }
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVolum() {
        return volume;
    }

    public void setVolum(String volum) {
        this.volume = volum;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }
}
