/*
 * Wraps the list of accounts found for a phone, set after parsing. Each ListBean is one account
 * and carries its uid, type, name and phone. list stays null until set, so check it before
 * iterating.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of findUser: every account registered under the phone, one per user type
 * ("driver", "agent", "3pl").
 */
public class UserFindBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * A long, so ids beyond the int range fit. An absent uid reads as 0.
         */
        private long uid;
        /**
         * Plain text, so code that picks an account by type must compare it with equals.
         */
        private String user_type;
        /**
         * An int that reads as 0 when absent.
         */
        private int sub_type;
        private String name;
        private String phone;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
