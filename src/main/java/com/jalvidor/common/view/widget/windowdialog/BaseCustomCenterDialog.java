/*
 * Base for centered dialogs: the caller's view is placed inside an inflated frame, and the dialog
 * shows that frame with a flip-in animation. Before showing, setListener and then setData(model)
 * run as hooks that subclasses override. It also offers sharing through the share library's
 * ShareAction, which needs initShare to run first. A helper captures a view to an image file for
 * that sharing.
 */
package com.jalvidor.common.view.widget.windowdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmelin.dialoglib.animation.FlipEnter.FlipTopEnter;
import com.velmelin.dialoglib.dialog.widget.base.CenterBaseDialog;
import com.jalvidor.common.R;
import com.jalvidor.common.utils.BitmapUtils;
import com.jalvidor.common.utils.ImageUtils;
import com.jalvidor.common.utils.ViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

/**
 * 所有自定义 center dialog 类的基类
 */
public class BaseCustomCenterDialog<T> extends CenterBaseDialog<BaseCustomCenterDialog<T>> {
	protected Activity activity;
	protected Context context;
	protected String appType;
	protected RelativeLayout rl_root;
	protected String filePath;
	private String imageDirPath;
	private String imageFileName;
	protected View view;
	protected View root_view;
	protected T model;
	public BaseCustomCenterDialog(Context context ,Activity activity, View view ,T model,String appType) {
		super(context);
		// Runs before the fields below are set, so it relies on mContext from the superclass
		// constructor rather than this.context.
		initRootView(view);
		this.context=context;
		this.activity=activity;
		// Subclasses get the inflated frame, not the passed view, so their findViewById calls
		// search the whole tree, including the passed view.
		this.view = root_view;
		this.model=model;
		this.appType=appType;
	}
	private void initRootView(View view){
		root_view= View.inflate(mContext, R.layout.base_window_dialog,null);
		rl_root=(RelativeLayout)root_view. findViewById(R.id.rl_root);
		rl_root.addView(view);
	}
	/**
	 * 初始化分享
	 */
	public void initShare(){
		// Both actions are bound to the activity; until this runs they are null and shareWeiXin
		// does nothing.
		wxcircleShareAction= new ShareAction(activity);
		wxShareAction= new ShareAction(activity);
	}
	@Override
	public View onCreateView() {
		showAnim(new FlipTopEnter());
		dismissAnim(null);
		return view;
	}


	@Override
	public void setUiBeforShow() {
		// Listeners are attached before the data is filled in; both hooks are empty here.
		setListener();
		setData(model);

	}
	public void setData(T model){

	}
	protected void setListener() {
	}
	protected  ShareAction wxcircleShareAction;
	protected  ShareAction wxShareAction;
	/**
	 * 分享微信
	 */
	protected void shareWeiXin(ShareAction shareAction,SHARE_MEDIA share_media,UMImage umImage,UMWeb web) {
		if(shareAction==null){
			return;
		}
		shareAction.setPlatform(share_media);
		// An image wins over a web link when both are given; with neither, nothing is shared and
		// no callback fires.
		if(umImage!=null) {
			shareAction.withMedia(umImage);
		}else if (web!=null){
			shareAction.withMedia(web);
		}else {
			return;
		}
		shareAction.setCallback(umShareListener).share();
	}

	/**
	 * Reports the outcome of each share started by shareWeiXin as a short toast.
	 */
	public  UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			Log.d("plat","onStart - platform"+platform);
		}
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat","onStart - platform"+platform);
			Toast.makeText(mContext,platform+" 分享成功啦", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(mContext,platform+" 分享失败啦", Toast.LENGTH_SHORT).show();
			if(t!=null){
				Log.d("throw","throw:"+t.getMessage());
			}
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(mContext,platform+" 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * 截取view并保存为图片
	 * @return 是否保存成功
	 */
	protected boolean creadView(View view){
		// Each call builds the same directory and file name under external storage, so every
		// capture uses one file path.
		imageDirPath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+ mContext.getPackageName() + "/Image/";
		imageFileName = "ShareImage";
		// filePath is set before the capture, so it holds this path even when saving fails;
		// callers should check the return value first.
		filePath =imageDirPath + imageFileName + ".jpg";
		Bitmap bitmap =ViewUtils.captureView(view);
		bitmap=ImageUtils.compressImage(bitmap);
		boolean saveBitmapToSDCard=BitmapUtils.saveBitmapToSDCard(mContext, bitmap, imageDirPath, imageFileName);
		return saveBitmapToSDCard;
	}


}
