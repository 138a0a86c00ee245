/*
 * TextView that reads a permission from XML attributes through AuthorityBean and reflects it in
 * both click handling and text colour. Granted: the caller's listener and the normal colour.
 * Denied: AuthCommonClicker and the no-permission colour. setAuth and setAuthProjectId recompute
 * the permission, then refreshClickState applies the listener and colour together.
 */
package com.jalvidor.common.authority;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalvidor.common.R;

public class AuthorityTextView extends TextView{
    AuthorityBean authorityBean;
    View.OnClickListener authClickListener;
    View.OnClickListener noAuthClickListener;
    public AuthorityTextView(Context context) {
        this(context,null);
    }

    public AuthorityTextView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, whereas AuthorityButton passes
        // android.R.attr.buttonStyle.
        this(context, attrs,0);
    }

    public AuthorityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        authorityBean=new AuthorityBean(context);
        authorityBean.obtainAuthValue(context,attrs);
        noAuthClickListener=new AuthCommonClicker();
        if(!authorityBean.isHasAuth()){
            // Goes through super so the denial listener does not overwrite authClickListener.
            super.setOnClickListener(noAuthClickListener);
            // The colour comes from the bean, which holds the XML noPermissionsTextColor or else
            // the C5 colour resource.
            setTextColor(authorityBean.getNoPermissionsTextColor());
        }else {
            setTextColor(authorityBean.getNomalTextColor());
        }
    }
    private void refreshClickState(){
        if (authorityBean.isHasAuth()) {
            // Reinstalls the stored caller listener, which may be null if none was set, and
            // restores the normal colour.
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
        // While access is denied the listener is only recorded, so AuthCommonClicker stays active
        // until a grant.
        if (authorityBean == null || authorityBean.isHasAuth()) {
            super.setOnClickListener(l);
        }
    }

    public boolean getAuth(){
        return authorityBean.isHasAuth();
    }

}
