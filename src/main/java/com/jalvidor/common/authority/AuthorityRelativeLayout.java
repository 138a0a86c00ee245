/*
 * RelativeLayout that gates its own clicks on a permission read from XML attributes through
 * AuthorityBean. Denied clicks go to AuthCommonClicker, and granted clicks go to the listener last
 * passed to setOnClickListener. setAuth and setAuthProjectId recompute the permission, then
 * refreshClickState reinstalls the matching listener; colours are not touched.
 */
package com.jalvidor.common.authority;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class AuthorityRelativeLayout extends RelativeLayout {

    AuthorityBean authorityBean;
    View.OnClickListener authClickListener;
    View.OnClickListener noAuthClickListener;

    public AuthorityRelativeLayout(Context context) {
        this(context,null);
    }

    public AuthorityRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AuthorityRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        authorityBean=new AuthorityBean(context);
        authorityBean.obtainAuthValue(context,attrs);
        noAuthClickListener=new AuthCommonClicker();
        if(!authorityBean.isHasAuth()){
            // Uses super so the denial listener is not stored as authClickListener, which stays
            // free for the caller's listener.
            super.setOnClickListener(noAuthClickListener);
        }
    }

    /**
     * Must run after each change to the bean, because the installed listener is not rechecked on
     * click.
     */
    private void refreshClickState(){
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
        // Stores the listener even when access is denied, so a later setAuth or setAuthProjectId
        // that grants access can install it.
        if (authorityBean == null || authorityBean.isHasAuth()) {
            super.setOnClickListener(l);
        }
    }

    public boolean getAuth(){
        return authorityBean.isHasAuth();
    }
}
