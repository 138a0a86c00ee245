/*
 * Holds one rating between two users: the rated user, the rater (the from fields), the star count,
 * the text and a tag list. Every accessor stores or returns its field unchanged except
 * getRole_type, which turns the stored role bits into one role value through roleFromBits.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

public class EvlauateStateBean implements Serializable {

    private long uid;
    /**
     * Stores the raw bit value exactly as passed to setRole_type; the mapped value exists only in
     * what getRole_type returns.
     */
    private int roleType;
    private int accountType;
    private String name;
    private String avatar;
    private int commentStatus;
    private int star;
    private String content;
    private long fromUid;
    private int fromRoleType;
    private int fromAccountType;
    private String fromName;
    private String fromAvatar;
    private List<String> tags;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * What this getter returns is not what the setter stored: storing 1 reads back as 6, and
     * storing that 6 again reads back as 5, because 6 has bits 1 and 2 set. A value copied from
     * this getter into the setter can therefore change.
     */
    public int getRole_type() {
        return roleFromBits(roleType);
    }

    public void setRole_type(int roleType) {
        this.roleType = roleType;
    }

    public int getAccount_type() {
        return accountType;
    }

    public void setAccount_type(int accountType) {
        this.accountType = accountType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getComment_status() {
        return commentStatus;
    }

    public void setComment_status(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getFrom_uid() {
        return fromUid;
    }

    public void setFrom_uid(long fromUid) {
        this.fromUid = fromUid;
    }

    /**
     * Unlike getRole_type, the rater's role is returned as stored, without bit mapping.
     */
    public int getFrom_role_type() {
        return fromRoleType;
    }

    public void setFrom_role_type(int fromRoleType) {
        this.fromRoleType = fromRoleType;
    }

    public int getFrom_account_type() {
        return fromAccountType;
    }

    public void setFrom_account_type(int fromAccountType) {
        this.fromAccountType = fromAccountType;
    }

    public String getFrom_name() {
        return fromName;
    }

    public void setFrom_name(String fromName) {
        this.fromName = fromName;
    }

    public String getFrom_avatar() {
        return fromAvatar;
    }

    public void setFrom_avatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }


    // Maps the role bit flags to a single role value; the lowest set bit wins,
    // and a value with none of these bits is returned unchanged
    private int roleFromBits(int roleBits){
        // Worked cases: 2 has only bit 1 set and gives 5; 12 has bits 2 and 3 set and gives 4,
        // since bit 2 is tested first; any odd value, including a negative one, gives 6.
        if((roleBits & (1<<0)) > 0){
            return 6;
        }else if((roleBits & (1<<1)) > 0){
            return 5;
        }else if((roleBits & (1<<2)) > 0){
            return 4;
        }else if((roleBits & (1<<3)) > 0){
            return 3;
        }else if((roleBits & (1<<4)) > 0){
            return 2;
        }else if((roleBits & (1<<5)) > 0){
            return 1;
        }
        // Reached when none of bits 0 to 5 is set, for example 0 returns 0 and 64 returns 64, so
        // these outputs can overlap with real role values only when the input is itself 1 to 6
        // with no low bits, which cannot happen for 1 to 6.
        return roleBits;
    }
}
