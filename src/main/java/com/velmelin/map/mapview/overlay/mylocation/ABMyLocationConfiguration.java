package com.velmelin.map.mapview.overlay.mylocation;

import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.overlay.Bitmap.ABBitmapDescriptor;

/**
 * 表示设置定位图层配置信息
 */
public interface ABMyLocationConfiguration extends RealResult{
    /**
     *设置定位图层的显示模式
     * @param mode 定位图层显示模式（罗盘、跟随、普通），不能为null
     */
    ABMyLocationConfiguration locationMode(ABLocationMode mode);
    /**
     *设置定位图标
     * @param descriptor 定位图标
     */
    ABMyLocationConfiguration icon(ABBitmapDescriptor descriptor);
    /**
     *设置自定义精度圈填充颜色，不设置则使用默认的
     * @param color 填充颜色
     */
    ABMyLocationConfiguration accuracyCircleFillColor(int color);
    /**
     * 设置自定义精度圈描边颜色，不设置则使用默认的
     * @param color 描边颜色
     */
    ABMyLocationConfiguration accuracyCircleStrokeColor(int color);
}
