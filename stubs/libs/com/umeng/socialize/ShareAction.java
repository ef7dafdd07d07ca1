/* Stand-in for the Umeng analytics and share SDK (com.umeng, not served by Maven Central); sends nothing anywhere. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the text and/or web page go out through Android's share sheet
 * (ACTION_SEND, Intent.createChooser); the listener hears onStart then onResult, or onError.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private String mText;
    private UMWeb mWeb;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public void share() {
        StringBuilder text = new StringBuilder();
        String subject = null;
        if (!TextUtils.isEmpty(mText)) {
            text.append(mText);
        }
        if (mWeb != null) {
            subject = mWeb.getTitle();
            appendLine(text, mWeb.getTitle());
            appendLine(text, mWeb.getDescription());
            appendLine(text, mWeb.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!TextUtils.isEmpty(subject)) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        try {
            mActivity.startActivity(Intent.createChooser(send, "分享到"));
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
            return;
        }
        // onResult comes as soon as the share sheet opens, whatever the user then does, and
        // onCancel is never called. The Umeng SDK reports the outcome the chosen platform returns.
        // The platform from setPlatform only labels these callbacks.
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }

    private static void appendLine(StringBuilder sb, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line);
        }
    }
}
