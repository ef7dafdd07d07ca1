/*
 * Presenter for the downloaded-book screen that gives its view two helpers: a suffix test that
 * tells whether a URL names a media file, and a loader that reads a bundled asset file into a
 * UTF-8 string.
 */
package com.drarorel.eduteachsys.down.ui.presenter;

import android.content.Context;

import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.down.ui.contract.DownBookContract;

import java.io.IOException;
import java.io.InputStream;

public class DownBookPresenter extends BasePresenter<DownBookContract.View> implements DownBookContract.Presenter {

    public DownBookPresenter(Context mContext, DownBookContract.View iView) {
        super(mContext, iView);
    }

    /**
     * Only a case-sensitive suffix check, so "a/b.mp4" is true but "a/b.MP4" and "a/b.mp4?x=1" are
     * false. The list includes the audio suffix .mp3, so audio URLs also return true, and a null
     * url throws.
     */
    @Override
    public boolean isVideoUrl(String url) {
        if (url.endsWith(".mp4")) {
            return true;
        }
        if (url.endsWith(".avi")) {
            return true;
        }
        if (url.endsWith(".rmvb")) {
            return true;
        }
        if (url.endsWith(".3gp")) {
            return true;
        }
        if (url.endsWith(".flv")) {
            return true;
        }
        if (url.endsWith(".3gpp")) {
            return true;
        }
        if (url.endsWith(".ogv")) {
            return true;
        }
        if (url.endsWith(".wmv")) {
            return true;
        }
        if (url.endsWith(".mp3")) {
            return true;
        }
        return false;
    }

    /**
     * An IOException from opening or reading the asset is printed and the method returns an empty
     * string.
     */
    @Override
    public String loadAssets(String fileName) {
        //Return an AssetManager instance for your application's package
        try (InputStream is = context.getAssets().open(fileName)) {
            String Result = "";
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            Result = new String(buffer, "utf8");
            return Result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
