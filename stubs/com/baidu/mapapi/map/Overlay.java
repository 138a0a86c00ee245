// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

import java.util.List;

public abstract class Overlay {
    List<Overlay> owner;
    boolean visible = true;
    int zIndex;

    public void remove() {
        if (owner != null) {
            owner.remove(this);
            owner = null;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
