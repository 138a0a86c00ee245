/*
 * Immutable pair of a display name and an int resource id: both final fields are set once by the
 * constructor and are only read after that.
 */
package com.jalvidor.common.bean;

/**
 * One preset layout animation for a list: a display name and the anim resource of its
 * LayoutAnimationController.
 */
public class AnimationItem {
    private final String name;
    private final int resourceId;

    public AnimationItem(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
