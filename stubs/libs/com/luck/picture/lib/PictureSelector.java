/* Stand-in for PictureSelector (com.luck.picture.lib, not served by Maven Central). */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/** Full-screen preview of pictures, handed to the device's image viewer (an ACTION_VIEW intent). */
public class PictureSelector {
    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The preview's theme; the system viewer uses its own. */
    public PictureSelector themeStyle(int styleId) {
        return this;
    }

    /** Shows the picture at position of medias. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Activity activity = mActivity.get();
        if (activity == null || medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        String path = medias.get(position).getPath();
        if (path == null || path.isEmpty()) {
            return;
        }
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            Log.w("PictureSelector", "no image viewer for " + path, e);
        }
    }
}
