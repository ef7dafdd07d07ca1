/* Stand-in for the Tencent X5 / TBS SDK (com.tencent.smtt, not served by Maven Central); runs on Android's own WebView. */
package com.tencent.smtt.export.external.interfaces;

/** Holder of the X5 chrome client's nested callback type. */
public interface IX5WebChromeClient {

    /** Given with a full-screen (video) view; call it when that view is closed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
