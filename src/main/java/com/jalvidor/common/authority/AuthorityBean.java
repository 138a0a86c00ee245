/*
 * Holds one view's permission state: the category (authorityType), the required bit set
 * (authorityValue), an optional project id, the resulting hasAuth flag and two text colours.
 * Widgets build it with the Context constructor and then call obtainAuthValue to read XML
 * attributes. Later setAuth or setProjectId recompute hasAuth through AuthorityUtil.check, and the
 * widget reads isHasAuth to pick its click listener and colour. A type of AUTHORITY_NO_USE (-1)
 * always gives hasAuth true.
 */
package com.jalvidor.common.authority;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jalvidor.common.R;

public class AuthorityBean {

    /**
     * Sentinel type meaning no check is applied; it is also the default for authorityType and for
     * the XML attribute.
     */
    public static final int AUTHORITY_NO_USE =-1;

    /**
     * Starts true, so a bean that never runs a check grants access.
     */
    boolean hasAuth=true;
    int authorityType=AUTHORITY_NO_USE;
    long authorityValue=-1;
    String projectId="";
    /**
     * When true (the default), obtainAuthValue only stores the type and value and leaves the check
     * to a later setProjectId call.
     */
    boolean checkProjectId=true;
    int nomalTextColor;
    int noPermissionsTextColor;

    /**
     * setAuth repeats these assignments and also computes hasAuth; the text colours stay 0 with
     * this constructor.
     */
    public AuthorityBean(int authorityType,long authorityValue,String projectId){
        this.authorityType=authorityType;
        this.authorityValue=authorityValue;
        this.projectId=projectId;
        setAuth(authorityType,authorityValue,projectId);
    }
    /**
     * The colours are loaded before obtainAuthValue so it can use them as fallbacks when the
     * colour attributes are absent.
     */
    public AuthorityBean(Context context){
        nomalTextColor=context.getResources().getColor(R.color.C3);
        noPermissionsTextColor=context.getResources().getColor(R.color.C5);
    }
    public void obtainAuthValue(Context context, AttributeSet attrs){
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.Authority);
        final int attrCount=ta.getIndexCount();
        int authType=-1;
        long authValue=-1;
        // getIndexCount covers only the attributes actually set in XML, so unset ones keep the
        // defaults above (-1 or the constructor colours).
        for(int i=0;i<attrCount;i++){
            int attr = ta.getIndex(i);
            if(attr==R.styleable.Authority_authorityType){
                authType=ta.getInteger(attr,-1);
            }
            if(attr==R.styleable.Authority_authorityValue){
                // Read as an int and widened, so an XML value cannot go beyond the int range even
                // though the field is a long.
                authValue=ta.getInteger(attr,-1);
            }
            if(attr==R.styleable.Authority_nomalTextColor){
                nomalTextColor=ta.getColor(attr,nomalTextColor);
            }
            if(attr==R.styleable.Authority_noPermissionsTextColor){
                noPermissionsTextColor=ta.getColor(attr,noPermissionsTextColor);
            }
            if(attr==R.styleable.Authority_checkProjectId){
                checkProjectId=ta.getBoolean(attr,true);
            }
        }
        ta.recycle();

        // Returning here leaves authorityType at its previous value.
        if(authType==AUTHORITY_NO_USE){
            hasAuth=true;
            return;
        }
        // hasAuth keeps its current value (true unless changed earlier) until setProjectId or
        // setAuth runs a check.
        if(checkProjectId){
            authorityType=authType;
            authorityValue=authValue;
            return;
        }
        // Reached only when checkProjectId is false: the account-wide masks decide, and the type
        // and value are not saved in the fields.
        hasAuth=AuthorityUtil.check(authType,authValue);
    }
    /**
     * A null or empty projectId selects the account-wide check; any other value selects the
     * project-specific one.
     */
    public void setAuth(int authorityType,long authorityValue,String projectId){
        this.authorityType=authorityType;
        this.authorityValue=authorityValue;
        this.projectId=projectId;
        if(authorityType==AUTHORITY_NO_USE){
            hasAuth=true;
            return;
        }
        if(TextUtils.isEmpty(projectId)){
            hasAuth=AuthorityUtil.check(authorityType,authorityValue);
        }else {
            hasAuth=AuthorityUtil.check(authorityType,authorityValue,projectId);
        }

    }

    /**
     * Reuses the stored type and value, and the projectId argument is not saved. Example: XML
     * gives a type with checkProjectId true, then setProjectId("p1") runs check(type, value,
     * "p1").
     */
    public void setProjectId(String projectId){
        if(authorityType==AUTHORITY_NO_USE){
            hasAuth=true;
            return;
        }
        if(TextUtils.isEmpty(projectId)){
            hasAuth=AuthorityUtil.check(authorityType,authorityValue);
        }else {
            hasAuth=AuthorityUtil.check(authorityType,authorityValue,projectId);
        }
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public int getNomalTextColor() {
        return nomalTextColor;
    }

    public void setNomalTextColor(int nomalTextColor) {
        this.nomalTextColor = nomalTextColor;
    }

    public int getNoPermissionsTextColor() {
        return noPermissionsTextColor;
    }

    public void setNoPermissionsTextColor(int noPermissionsTextColor) {
        this.noPermissionsTextColor = noPermissionsTextColor;
    }
}
