/*
 * Declares the callback through which the custom tab layout hands each tab's header image view to
 * the caller for loading.
 */
package com.jalvidor.user.view.widget.mycoordinatortablayout;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

public interface LoadHeaderImagesListener {
    void loadHeaderImages(ImageView imageView, TabLayout.Tab tab);
}
