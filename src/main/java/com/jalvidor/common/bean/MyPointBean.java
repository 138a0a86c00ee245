/*
 * Holds one points-history entry: record id, type code, description, points amount and creation
 * time, with snake_case accessors for the last two.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class MyPointBean implements Serializable {

    //提供积分历史记录

    private int id;//口袋币描速记录id：时间去重用
    /**
     * type is a bare int; the codes listed are not checked, so unknown values pass through
     * unchanged.
     */
    private int type;//类型ID：1在线支付，2货到付款，3文字发货，4图片发货，5语音发货，9管理员修改,21积分消耗
    private String content; //描述
    private int bonusPoints; // 积分
    private int createTime;// '创建时间',

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getBonus_points() {
        return bonusPoints;
    }

    /**
     * The setter stores any int, including zero or negative amounts.
     */
    public void setBonus_points(int bonus_points) {
        this.bonusPoints = bonus_points;
    }

    public int getCreate_time() {
        return createTime;
    }

    public void setCreate_time(int create_time) {
        this.createTime = create_time;
    }
}
