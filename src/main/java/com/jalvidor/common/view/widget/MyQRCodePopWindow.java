/*
 * Shows a full-width popup card with a circular avatar, a QR code image and a name, loaded from
 * the given URLs and text. The static show builds the card through the private constructor and
 * displays it centred over parent in one step. The returned instance lets the caller check
 * isShowing or dismiss the card. Tapping anywhere on the card closes it.
 */
package com.jalvidor.common.view.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelin.baselib.widget.ABPopupWindow;
import com.jalvidor.common.R;
import com.jalvidor.common.net.NetCommon;

public class MyQRCodePopWindow {
    String qrContent;
    ABPopupWindow popupWindow;
    private MyQRCodePopWindow(Activity context, String headUrl, String qrCodeUrl, String name){
        // Inflated with no parent; the popup supplies the size, matching the width and wrapping
        // the height.
        View view = context.getLayoutInflater().inflate(R.layout.popwindow_qrcode,null);
        ImageView iv_qrimg = (ImageView)view.findViewById(R.id.iv_qrimg);
        ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        NetCommon.imageCircleLoader(context,headUrl,iv_head,R.mipmap.default_icon,R.mipmap.default_icon);
        NetCommon.imageLoader(context,qrCodeUrl,iv_qrimg,R.mipmap.default_icon,R.mipmap.default_icon);
        tv_name.setText(name);
        popupWindow = new ABPopupWindow(context,view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public static MyQRCodePopWindow show(Activity context, View parent,String headUrl, String qrCodeUrl, String name){
        MyQRCodePopWindow myQRCodeLayout = new MyQRCodePopWindow(context,headUrl,qrCodeUrl,name);
        myQRCodeLayout.show(parent);
        return myQRCodeLayout;
    }

    public void show(View parent){
        // A second call while the popup is visible does nothing, so it is not shown twice.
        if(popupWindow!=null&&!popupWindow.isShowing()){
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(parent, Gravity.CENTER,0, 0);

        }
    }

    public boolean isShowing(){
        return popupWindow==null?false:popupWindow.isShowing();
    }

    public void dismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }
}
