/*
 * Loads images into ImageView targets through the app's generated Glide API. The helpers differ
 * only in shape transform, placeholder and error drawables, and caching. url is generic and is
 * handed to Glide's load, and each request is tied to the given Context.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.main.model.GlideApp;
import com.drarorel.eduteachsys.widget.GlideCircleTransform;

public class ImageUtils {

    public static <T> void loadImg(Context context, T url , ImageView targetView) {
        GlideApp.with(context).load(url).into(targetView);
    }

    /**
     * RoundedCorners takes its radius in pixels, so the corners are 10 px at any density; errRes
     * appears only on failure, with no placeholder.
     */
    public static <T> void loadCornerImg(Context context, T url , ImageView targetView, int errRes) {
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners(10));
        GlideApp.with(context).load(url).apply(options).error(errRes).into(targetView);
    }

    /**
     * errRes serves both as the placeholder while loading and as the image shown on failure.
     */
    public static <T> void loadImg(Context context, T url , ImageView targetView, int errRes) {
        GlideApp.with(context).load(url).placeholder(errRes).error(errRes).into(targetView);
    }


    /**
     * circleCrop changes options in place, and apply then merges the circle crop into the request.
     */
    public static <T> void loadRoundImg(Context context, T url , ImageView targetView, int errRes, int res) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        GlideApp.with(context).load(url).placeholder(errRes).error(errRes).apply(options).into(targetView);
    }

    public static <T> void loadRoundImg(Context context, T url , ImageView targetView, int errRes) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        GlideApp.with(context).load(url).placeholder(errRes).error(errRes).apply(options).into(targetView);
    }

    public static <T> void loadCircleImg(Context context, T url , ImageView targetView, int errRes) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        GlideApp.with(context).load(url).placeholder(errRes).apply(options).error(errRes).into(targetView);
    }

    /**
     * Shapes the image with the app's GlideCircleTransform, given 6 and the white color resource,
     * instead of circleCrop; no error drawable is set.
     */
    public static <T> void loadCirleRoundImage(Context context, T url , ImageView targetView, int errRes) {
        GlideApp.with(context)
                .load(url)
                .placeholder(errRes)
                .transform(new GlideCircleTransform(context, 6, context.getResources().getColor(R.color.white)))
                .into(targetView);
    }

    /**
     * Skips only the disk cache, so the memory cache can still serve an earlier copy.
     */
    public static <T> void loadCircleImgWithOutCache(Context context, T url , ImageView targetView, int errRes) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        GlideApp.with(context).load(url).placeholder(errRes).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).error(errRes).into(targetView);
    }
    /**
     * Skips both memory and disk caches, so each call fetches the image again.
     */
    public static <T> void loadImgWithOutCache(Context context, T url , ImageView targetView, int errRes) {
        GlideApp.with(context).load(url).placeholder(errRes).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(errRes).into(targetView);
    }
}
