/*
 * Holds a user's id, auth token, message sound and shake settings, and invite code and QR data,
 * with plain accessors apart from getMsg_shake.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class BaseUser implements Serializable {
    protected long uid;
    /**
     * Starts as the empty string rather than null, though setAuthtoken can still store null.
     */
    protected String authtoken = "";
    protected int msg_sound = 0;
    protected int msg_shake = 0;
    protected String my_invite_code;
    protected String invite_qr;

    public String getMy_invite_code() {
        return my_invite_code;
    }

    public String getInvite_qr() {
        return invite_qr;
    }

    public void setInvite_qr(String invite_qr) {
        this.invite_qr = invite_qr;
    }

    public void setMy_invite_code(String my_invite_code) {
        this.my_invite_code = my_invite_code;
    }

    /**
     * Returns 2 when the stored value is exactly 1 and 0 for anything else, so a stored 1 reads
     * back as 2, whereas getMsg_sound returns its value unchanged.
     */
    public int getMsg_shake() {
        return msg_shake == 1 ? 2 : 0;
    }

    public void setMsg_shake(int msg_shake) {
        this.msg_shake = msg_shake;
    }

    public int getMsg_sound() {
        return msg_sound;
    }

    public void setMsg_sound(int msg_sound) {
        this.msg_sound = msg_sound;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    public String getAuthtoken() {
        return authtoken;
    }

    public void setAuthtoken(String authtoken) {
        this.authtoken = authtoken;
    }

    /**
     * Includes only uid and authtoken; the other fields are left out.
     */
    @Override
    public String toString() {
        return "BaseUser{" +
                "uid=" + uid +
                ", authtoken='" + authtoken + '\'' +
                '}';
    }

}
