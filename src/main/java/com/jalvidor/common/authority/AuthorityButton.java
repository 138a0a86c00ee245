/*
 * Button that asks an AuthorityBean, filled from XML attributes, whether the user holds the
 * required permission. With permission it keeps the caller's click listener and the normal colour;
 * without it, clicks go to AuthCommonClicker and the no-permission colour is used. setAuth and
 * setAuthProjectId recompute the permission, then refreshClickState swaps the listener and colour
 * to match.
 */
package com.jalvidor.common.authority;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.jalvidor.common.R;

public class AuthorityButton extends Button{
    AuthorityBean authorityBean;
    /**
     * Last listener passed to setOnClickListener, kept so it can be installed when permission is
     * granted later.
     */
    View.OnClickListener authClickListener;
    View.OnClickListener noAuthClickListener;
    public AuthorityButton(Context context) {
        this(context,null);
    }

    public AuthorityButton(Context context, AttributeSet attrs) {
        this(context, attrs,android.R.attr.buttonStyle);
    }

    public AuthorityButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        authorityBean=new AuthorityBean(context);
        authorityBean.obtainAuthValue(context,attrs);
        noAuthClickListener=new AuthCommonClicker();
        if(!authorityBean.isHasAuth()){
            // Calls super directly because the overridden setOnClickListener would record this as
            // the caller's listener.
            super.setOnClickListener(noAuthClickListener);
            setTextColor(authorityBean.getNoPermissionsTextColor());
        }else {
            setTextColor(authorityBean.getNomalTextColor());
        }
    }
    /**
     * If permission is granted but no listener was ever set, authClickListener is null and clicks
     * reach no listener.
     */
    private void refreshClickState(){
        if (authorityBean.isHasAuth()) {
            super.setOnClickListener(authClickListener);
            setTextColor(authorityBean.getNomalTextColor());
        }else {
            super.setOnClickListener(noAuthClickListener);
            if(authorityBean!=null)
                setTextColor(authorityBean.getNoPermissionsTextColor());
            else
                setTextColor(getContext().getResources().getColor(R.color.C5));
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
        // The null test covers calls made before the constructor assigns authorityBean; while
        // permission is denied the listener is only stored.
        if (authorityBean == null || authorityBean.isHasAuth()) {
            super.setOnClickListener(l);
        }
    }

    public boolean getAuth(){
        return authorityBean.isHasAuth();
    }
}
