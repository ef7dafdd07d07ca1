/*
 * Glide bitmap transformation for round images with an optional ring. transform cuts the largest
 * centred square from the source, paints it through a shader into a pooled bitmap of that size,
 * then strokes the ring inside the edge. equals, hashCode and updateDiskCacheKey all use the same
 * width and colour, so Glide's caches treat two instances with equal values as one transformation.
 */
package com.drarorel.eduteachsys.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the centre square of a bitmap to a circle and draws a ring of
 * the given width (dp) and colour around it (avatars).
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.drarorel.eduteachsys.widget.GlideCircleTransform";

    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleTransform(Context context, int borderWidthDp, int borderColor) {
        // Stored in pixels; e.g. 2dp at density 3 gives 6px, so the same dp value yields different
        // cache keys on screens of different density.
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidthDp;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, the result is always size by size; e.g. a 200x100
        // source gives size 100, x 50 and y 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the source so its centred square lands at 0..size in the result.
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (mBorderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderWidth);
            border.setColor(mBorderColor);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the bitmap; size 100 and width 6 stroke from 44 to 50.
            canvas.drawCircle(radius, radius, radius - mBorderWidth / 2, border);
        }
        // Detaches the canvas from the bitmap before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransform)) {
            return false;
        }
        GlideCircleTransform other = (GlideCircleTransform) o;
        return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mBorderWidth) * 17 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mBorderWidth + "_" + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }
}
