/*
 * Wraps a list of ListBean, each holding only a count. No role name is stored, so a count's role
 * comes from its position in the list; for example, list.get(1).getCounts() is the receiver count.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Contact counts per role, in the order sender, receiver, carrier, driver, staff.
 */
public class UserManagerBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One role with the number of contacts in it.
     */
    public static class ListBean implements Serializable {

        private int counts;

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }
    }
}
