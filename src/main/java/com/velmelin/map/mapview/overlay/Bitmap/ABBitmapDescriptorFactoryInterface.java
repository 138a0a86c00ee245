package com.velmelin.map.mapview.overlay.Bitmap;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 用于生成BitmapDescriptor的工厂类
 *
 */
public interface ABBitmapDescriptorFactoryInterface {

    /**
     * 返回一个资产目录中的图片文件描述信息，在覆盖物中使用
     *
     * @param name 图片在assets目录中的路径
     * @return 一个bitmap的描述信息
     */
    ABBitmapDescriptor fromAsset(String name);

    /**
     * 返回一个资产目录中的图片文件描述信息，在覆盖物中使用
     *
     * @param name 图片在assets目录中的路径
     * @return 一个bitmap的描述信息
     */
    ABBitmapDescriptor fromAssetWithDpi(String name);

    /**
     * 返回一个bitmap的描述信息
     *
     * @param bitmap bitmap对象
     * @return 一个bitmap的描述信息
     */
    ABBitmapDescriptor fromBitmap(Bitmap bitmap);

    /**
     * 返回一个文件中的bitmap的描述信息
     *
     * @param path bitmap图片文件
     * @return 一个bitmap的描述信息
     */
    ABBitmapDescriptor fromFile(String path);

    /**
     * 返回一个指定路径的bitmap的描述信息
     *
     * @param path  bitmap图片的路径
     * @return 一个bitmap的描述信息
     */
    ABBitmapDescriptor fromPath(String path);

    /**
     * 返回一个包内资源的bitmap的描述信息
     *
     * @param resId bitmap，为应用包下面的资源id
     * @return 一个bitmap的描述信息
     */
    ABBitmapDescriptor fromResource(int resId);

    /**
     *　返回一个view的bitmap的描述信息
     *
     * @param view　view对象
     * @return 绘制好的view转换成的bitmap的描述信息
     */
    ABBitmapDescriptor fromView (View view);
}
