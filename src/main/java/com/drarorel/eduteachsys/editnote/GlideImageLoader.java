/*
 * Adapts the image picker's loader interface to Glide, so each picked local file path is decoded
 * and shown in the given ImageView.
 */
package com.drarorel.eduteachsys.editnote;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path becomes a file Uri; the requested width and height are not passed on, so Glide
        // sizes the image from the target view.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径
                .into(imageView);                        //设置显示的图片控件
    }

    /**
     * Nothing is cleared here, so any Glide memory cache stays as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
