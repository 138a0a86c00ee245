package com.velmelin.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;

/**
 * 表示文字绘制类
 */
public interface ABTextOptions extends RealResult{
    /**
     *设置文字内容
     * @param text 文字内容
     */
    ABTextOptions text(String text);
    /**
     *设置文字显示的地理位置
     * @param position 文字显示的地理位置
     */
    ABTextOptions position(ABLatLng position);
    /**
     *设置文字背景颜色
     * @param color 背景颜色
     */
    ABTextOptions bgColor(int color);
    /**
     *设置字体颜色
     * @param color 字体颜色
     */
    ABTextOptions fontColor(int color);
    /**
     *设置字号
     * @param size 字号
     */
    ABTextOptions fontSize(int size);
    /**
     *设置字体
     * @param typeface 字体
     */
    ABTextOptions typeface(Typeface typeface);
    /**
     *设置对齐属性
     * @param alignX 水平对齐属性
     * @param alignY 垂直对齐属性
     */
    ABTextOptions align(int alignX, int alignY);
    /**
     *设置文字旋转角
     * @param rotate 旋转角 度数
     */
    ABTextOptions rotate(float rotate);
}
