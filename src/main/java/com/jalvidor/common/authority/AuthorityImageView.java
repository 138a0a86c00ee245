/*
 * ImageView that gates clicks on a permission read from XML attributes through AuthorityBean.
 * Without permission every click goes to AuthCommonClicker; with permission the listener last
 * passed to setOnClickListener is installed. setAuth and setAuthProjectId recompute the
 * permission, then refreshClickState reinstalls the matching listener; unlike the text widgets, no
 * colour changes.
 */
package com.jalvidor.common.authority;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AuthorityImageView extends ImageView{
    AuthorityBean authorityBean;
    View.OnClickListener authClickListener;
    View.OnClickListener noAuthClickListener;
    public AuthorityImageView(Context context) {
        this(context,null);
    }

    public AuthorityImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AuthorityImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        authorityBean=new AuthorityBean(context);
        authorityBean.obtainAuthValue(context,attrs);
        noAuthClickListener=new AuthCommonClicker();
        if(!authorityBean.isHasAuth()){
            // Bypasses the override so AuthCommonClicker is not recorded as the caller's listener.
            super.setOnClickListener(noAuthClickListener);
        }
    }
    private void refreshClickState(){
        // Chooses the listener from the freshly computed permission, so a listener stored while
        // access was denied is installed here once access turns true.
        if (authorityBean.isHasAuth()) {
            super.setOnClickListener(authClickListener);
        }else {
            super.setOnClickListener(noAuthClickListener);
            if(authorityBean!=null){}
        }
    }

    public void setAuthProjectId(String projectId){
        authorityBean.setProjectId(projectId);
        refreshClickState();
    }

    public void setAuth(int authType,long authValue,String projectId){
        authorityBean.setAuth(authType,authValue,projectId);
        refreshClickState();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        authClickListener=l;
        // While access is denied the listener is only remembered; refreshClickState installs it
        // after a later grant.
        if (authorityBean == null || authorityBean.isHasAuth()) {
            super.setOnClickListener(l);
        }
    }

    public boolean getAuth(){
        return authorityBean.isHasAuth();
    }

}
