/* Stand-in for ImagePicker (com.lzy.imagepicker, not served by Maven Central). */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads the picker's images into image views. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
