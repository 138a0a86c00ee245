/*
 * Adds a username and the same two privilege holders that MyInfoBean carries to whatever BaseUser
 * provides, each with a plain getter and setter. The getters return the stored references, so a
 * caller that edits the privilege list edits this object too.
 */
package com.jalvidor.user.bean;

import com.jalvidor.common.authority.AuthorityInfo;
import com.jalvidor.common.authority.ProjectAuthorityInfo;
import com.jalvidor.common.bean.BaseUser;
import java.util.List;

/**
 * The logged-in user as the login replies give it, kept in DataCache under USER_INFO.
 */
public class User extends BaseUser {

    private String username;
    private AuthorityInfo privilege;
    private List<ProjectAuthorityInfo> project_privilege;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public AuthorityInfo getPrivilege() {
        return privilege;
    }

    public void setPrivilege(AuthorityInfo privilege) {
        this.privilege = privilege;
    }

    public List<ProjectAuthorityInfo> getProject_privilege() {
        return project_privilege;
    }

    public void setProject_privilege(List<ProjectAuthorityInfo> project_privilege) {
        this.project_privilege = project_privilege;
    }
}
