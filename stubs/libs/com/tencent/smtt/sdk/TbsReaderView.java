/* Stand-in for the Tencent X5 / TBS SDK (com.tencent.smtt, not served by Maven Central); runs on Android's own WebView. */
package com.tencent.smtt.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUriExposedException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

/**
 * Document reader view. {@link #openFile} shows the file's name and hands the file (bundle key
 * "filePath") to the device's viewer for its type through an ACTION_VIEW intent.
 */
public class TbsReaderView extends FrameLayout {
    private static final String TAG = "TbsReaderView";

    /** Told about reader events (this stand-in has none to report). */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView mFileText;
    private String mFileType;

    public TbsReaderView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        this(context, (AttributeSet) null);
    }

    public TbsReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFileText = new TextView(context);
        mFileText.setGravity(Gravity.CENTER);
        mFileText.setTextColor(Color.DKGRAY);
        addView(mFileText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /** Prepares for a file with the extension fileType (no dot); false when there is none. */
    public boolean preOpen(String fileType, boolean isTemp) {
        mFileType = fileType == null ? "" : fileType.toLowerCase(Locale.ROOT);
        return !mFileType.isEmpty();
    }

    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        if (path == null) {
            return;
        }
        File file = new File(path);
        mFileText.setText(file.getName());
        setVisibility(VISIBLE);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mFileType);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mime != null ? mime : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException | FileUriExposedException e) {
            Log.w(TAG, "no viewer for " + path, e);
        }
    }

    /** Closes the shown file. */
    public void onStop() {
        mFileText.setText("");
        setVisibility(GONE);
    }
}
