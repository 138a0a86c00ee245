/*
 * Shows a goods order's detail on top of a shared detail screen and adds this app's actions to it.
 * The extras supply a show-only flag and an optional detail bean, whose ids and status are copied
 * into the view model. When the base screen delivers data, refreshData decides which buttons and
 * badges to show and sets the publish time. The right button and the re-edit button open the
 * send-project screen with the bean after a permission check, or reload the goods data when no
 * bean is held. A failed token check clears login data and opens login; returning from login
 * reloads the data.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.BaseGoodsDetailActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.application.MyApplication;
import com.jalvidor.user.viewmodel.CGoodsDetailVM;

public class CGoodsDetailActivity extends BaseGoodsDetailActivity<CGoodsDetailVM> implements View.OnClickListener {

    /**
     * Set from the SHOW extra. When true, the delete button is hidden and the right button is
     * never offered.
     */
    public boolean isShow;

    public static final String  SHOW   = "SHOW";
    public static final String  PINDAN = "PINDAN";
    public static final String  CHAIDAN = "CHAIDAN";
    public static final String GOODS_ID = "goods_id";

    @Override
    public Class<CGoodsDetailVM> getViewModelClass() {
        return CGoodsDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Relies on getBundleExtras having already set isShow; if it has not, isShow is still
        // false and tv_del stays visible.
        super.initView(savedInstanceState);
        if (isShow){
            tv_del.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshData(ProjectDetailBean bean, String uploadMode) {
        // The uploadMode passed in is replaced by a fixed value before it reaches the base class.
        uploadMode = "app_qrcode_3pl";
        super.refreshData(bean,uploadMode);
        if(bean!=null){
            // The right button appears only when all four conditions hold: status is not 90,
            // pub_type is 0, the screen is not show-only, and the ORDER permission check with code
            // 16 passes for an empty project id.
            if(bean.status!=90&&bean.pub_type==0){
                if(!isShow){
                    if(AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 16, "")){
                        setRightRes("再来一单",0,0);
                        setRightColors(R.color.C1);
                    }
                }
            }
            // For example, status 10 hides the button row, while any other status, such as 20,
            // shows it.
            if (bean.status==10){
            ll_buttons.setVisibility(View.GONE);
            }else{
                ll_buttons.setVisibility(View.VISIBLE);
            }
            rl_input.setVisibility(View.VISIBLE);
            rl_input.setVisibility(View.VISIBLE);
            // create_time is converted to text and formatted with the yyyy-MM-dd HH:mm pattern.
            publishTime.setText(DateUtils.timedate(bean.create_time+"","yyyy-MM-dd HH:mm"));
            // pub_type 1 gets the red-bordered badge and 2 the green-bordered one; for 0 the badge
            // view is left as the layout set it.
            if(bean.pub_type==1){
                orderType.setVisibility(View.VISIBLE);
                orderType.setText("拆");
                orderType.setTextColor(getResources().getColor(R.color.C03));
                orderType.setBackgroundResource(R.drawable.bg_border_red);
            }
            if(bean.getPub_type()==2){
                orderType.setVisibility(View.VISIBLE);
                orderType.setText("拼");
                orderType.setTextColor(getResources().getColor(R.color.C02));
                orderType.setBackgroundResource(R.drawable.bg_border_green);
            }
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing SHOW key reads as false, so the screen is fully interactive by default.
        isShow = extras.getBoolean(SHOW);
        // The bean is optional; without it, the view model's ids are not set here, and both action
        // buttons fall back to reloading the goods data.
        getViewModel().projectDetailBean = (ProjectDetailBean) extras.getSerializable("ProjectDetailBean");
        if(getViewModel().projectDetailBean!=null){
            getViewModel().goods_id = getViewModel().projectDetailBean.goods_id;
            getViewModel().order_id = getViewModel().projectDetailBean.order_id;
            getViewModel().pub_type = getViewModel().projectDetailBean.pub_type;
            getViewModel().status = getViewModel().projectDetailBean.status;//状态
        }

    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Without a detail bean the goods data is reloaded; otherwise the permission is checked.
        if(getViewModel().projectDetailBean==null){
            getViewModel().getGoodsData();
        }else if(AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 16,getViewModel().projectDetailBean.project_id)){
            if(getViewModel().projectDetailBean!=null){
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("ISRELOAD", true);
                mBundle.putSerializable("ProjectDetailBean", getViewModel().projectDetailBean);
                readyGo(CSendProjectActivity.class,mBundle);
            }else{
                getViewModel().getGoodsData();
            }
        }else{
            ToastUtils.showCustomMessage("无权限操作");
        }
    }


    @Override
    public void reLogin() {
        super.reLogin();
        readyGo(GLoginMsgActivity.class);
    }

    @Override
    public void goToShowPreviewMap(Bundle bundle) {
        super.goToShowPreviewMap(bundle);
        readyGo(CShowPreviewMapActivity.class,bundle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
        case R.id.tv_del:
            showDeleteDailog();
            break;
        // Same flow as the right button, but with permission code 1 and the editproject flag in
        // place of ISRELOAD; a refusal shows the no_auth string.
        case R.id.again_edit://重新编辑
            if(getViewModel().projectDetailBean==null){
                getViewModel().getGoodsData();
            }else if(AuthorityUtil.check(getResources().getInteger(R.integer.ORDER), 1,getViewModel().projectDetailBean.project_id)){
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("editproject",true);
                mBundle.putSerializable("ProjectDetailBean", getViewModel().projectDetailBean);
                readyGo(CSendProjectActivity.class,mBundle);
            }else{
                ToastUtils.showCustomMessage(getResources().getString(R.string.no_auth));
            }
            break;
        }
    }

    /**
     * Builds the confirm dialog only on the first call and keeps it in deleteDialog, so later
     * calls only show it again, with the listeners already attached.
     */
    public void showDeleteDailog(){
        if (deleteDialog==null) {
            deleteDialog = DialogUtils.showDoubleNoTitleDialog(
                    context, "确定要删除该选货源吗？", "取消", "确定",
                    getResources().getColor(R.color.C2),getResources().getColor(R.color.C1),
                    false);
            deleteDialog.contentTextSize(15f);
            deleteDialog.show();
            deleteDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {//取消删除
                    deleteDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {//确定删除
                    // The dialog is handed to the view model's delete instead of being dismissed
                    // here.
                    getViewModel().delete(deleteDialog);
                }
            });
        }else{
            deleteDialog.show();
        }
    }

    /**
     * Clears stored login data before opening the login screen with request code 2, the code
     * onActivityResult checks for.
     */
    @Override
    public void tokenVerifyFailed() {
        MyApplication.logoutClearData();
        readyGoForResult(GLoginMsgActivity.class, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 2 reloads the goods data, including a cancelled login, since
        // resultCode is not checked.
        if (requestCode == 2) {//登录重传
            getViewModel().getGoodsData();
        }
    }
}
