/*
 * Combines a QR-code bitmap and a logo into a new ARGB_8888 bitmap, with the logo centred and
 * scaled so its width is one fifth of the code's width.
 */
package com.drarorel.eduteachsys.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bitmap工具类
 */
public class BitmapUtil {

    /**
     * 给二维码图片添加中间的logo<br/>
     * 如果logo和二维码都存在，则合成图片
     */
    private static Bitmap addLogo(Bitmap bitmap, Bitmap logo) {
        // A missing or zero-sized code gives null, while a missing or zero-sized logo returns the
        // code bitmap itself, not a copy.
        if (bitmap == null) {
            return null;
        }
        if (logo == null) {
            return bitmap;
        }

        // 获取图片的宽高
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap;
        }

        // logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap canceledBitmap = null;
        Bitmap output = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the centre keeps the logo, drawn centred at natural size, centred
            // after scaling.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
            canceledBitmap = output;
        } catch (Exception e) {
            // On failure the method returns null, since canceledBitmap is only set after drawing
            // succeeds.
            e.getStackTrace();
        }
        return canceledBitmap;
    }
}
