/*
 * Wraps a single long with a getter and setter; when it is never set, it reads 0 rather than null.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * Reply to adding a receiver name: the new receiver's owner id.
 */
public class ReceiverNameBean implements Serializable {

    private long owner_id;

    public long getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(long owner_id) {
        this.owner_id = owner_id;
    }
}
