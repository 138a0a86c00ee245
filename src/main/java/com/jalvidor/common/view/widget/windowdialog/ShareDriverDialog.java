/*
 * Shows a driver's details and a QR code image in a dialog, and lets the user share that card as
 * an image to WeChat Moments or to a WeChat friend. The constructor finds the child views inside
 * the base dialog's frame and creates the share actions. The base dialog then calls setListener
 * and setData before showing. A share click captures the card layout to a file, passes it to
 * shareWeiXin, and closes the dialog.
 */
package com.jalvidor.common.view.widget.windowdialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.HtmlUrlBean;
import com.jalvidor.common.bean.ShareBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * 分享司机信息的窗口
 */
public class ShareDriverDialog extends BaseCustomCenterDialog<ShareBean> implements View.OnClickListener {
	private LinearLayout wechatFriendCircleLayout;
	private LinearLayout wechatFriendLayout;
	private LinearLayout  childViewLayout;
	private ImageView closeImage;
	private ImageView qrCodeImage;
	private TextView  nameText;
	private TextView  phoneText;
	private TextView  companyText;
	private TextView  licencePlateText;
	private TextView  lengthText;
	private TextView  vehicleTypeText;
	public ShareDriverDialog(Context context, Activity activity, View view, ShareBean data,String appType) {
		super(context, activity, view,data,appType);
		// Must follow super, which sets view to the frame these ids are found in.
		initViews();
		// Creates the share actions that onClick later passes to shareWeiXin.
		initShare();
	}

	private void initViews(){
		wechatFriendCircleLayout=(LinearLayout)view.findViewById(R.id.ll_wechat_friend_circle);
		wechatFriendLayout=(LinearLayout)view.findViewById(R.id.ll_wechat_friend);
		childViewLayout=(LinearLayout)view.findViewById(R.id.ll_childView);
		closeImage=(ImageView) view.findViewById(R.id.iv_close);
		qrCodeImage=(ImageView) view.findViewById(R.id.iv_twoCode);
		nameText=(TextView) view.findViewById(R.id.tv_name);
		phoneText=(TextView)view.findViewById(R.id.tv_phone);
		companyText=(TextView)view.findViewById(R.id.tv_company);
		licencePlateText=(TextView)view.findViewById(R.id.tv_licencePlate);
		lengthText=(TextView)view.findViewById(R.id.tv_len);
		vehicleTypeText=(TextView)view.findViewById(R.id.tv_type);
	}
	@Override
	protected void setListener() {
		super.setListener();
		wechatFriendCircleLayout.setOnClickListener(this);
		wechatFriendLayout.setOnClickListener(this);
		closeImage.setOnClickListener(this);
	}

	@Override
	public void setData(ShareBean bean) {
		super.setData(bean);
		nameText.setText(bean.getRealName());
		phoneText.setText(bean.getPhone());
		// Each optional field is hidden when empty, so the card shows no blank rows.
		if(!TextUtils.isEmpty(bean.getCompany())){
			companyText.setVisibility(View.VISIBLE);
			companyText.setText("优质车源："+bean.getCompany());
		}else {
			companyText.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getPlate_no())) {
			licencePlateText.setVisibility(View.VISIBLE);
			// Masks the plate, keeping the first two characters and the last one: a 7-character
			// AB12345 shows as AB****5, and a 3-character ABC shows as AB****C.
			if(bean.getPlate_no().length()>2){
				licencePlateText.setText(bean.getPlate_no().substring(0,2)+"****"+bean.getPlate_no().substring(bean.getPlate_no().length()-1,bean.getPlate_no().length()));
			}else {
				licencePlateText.setText(bean.getPlate_no());
			}

		}else {
			licencePlateText.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getVehicle_long())){
			lengthText.setVisibility(View.VISIBLE);
			lengthText.setText(bean.getVehicle_long()+"米");
		}else {
			lengthText.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getVehicle_type())){
			vehicleTypeText.setVisibility(View.VISIBLE);
			vehicleTypeText.setText(bean.getVehicle_type());
		}else {
			vehicleTypeText.setVisibility(View.GONE);
		}
		// The QR image URL is cached under the appType key; without it, an empty URL is passed,
		// with the loading icon for both image arguments.
		HtmlUrlBean seri2= (HtmlUrlBean) DataCache.getSerializableDirect(appType);
		if(seri2!=null){
			NetCommon.imageLoader(context,seri2.getValue(),qrCodeImage,R.mipmap.icon_loading,R.mipmap.icon_loading);
		}else {
			NetCommon.imageLoader(context,"",qrCodeImage,R.mipmap.icon_loading,R.mipmap.icon_loading);
		}

	}
	@Override
	public void onClick(View v) {
		int id=v.getId();
		if(R.id.ll_wechat_friend_circle==id){//微信朋友圈
			// Captures the ll_childView layout into the image at filePath.
			if(creadView(childViewLayout)){
				UMImage umImage = new UMImage(context, new File(filePath));
				shareWeiXin(wxcircleShareAction,SHARE_MEDIA.WEIXIN_CIRCLE,umImage,null);
			}else {
				ToastUtils.showCustomMessage(context,"分享图片获取失败");
			}
			// The dialog closes whether or not the capture worked.
			dismiss();
		}
		if(R.id.ll_wechat_friend==id){//好友微信
			if(creadView(childViewLayout)){
				UMImage umImage = new UMImage(context, new File(filePath));
				shareWeiXin(wxShareAction,SHARE_MEDIA.WEIXIN,umImage,null);
			}else {
				ToastUtils.showCustomMessage(context,"分享图片获取失败");
			}
			dismiss();
		}
		// These are separate checks rather than else-if; the ids differ, so at most one branch
		// runs per click.
		if(R.id.iv_close==id){//关闭
			dismiss();
		}
	}


}
