/* Stand-in for the Tencent X5 / TBS SDK (com.tencent.smtt, not served by Maven Central); runs on Android's own WebView. */
package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/** Browser-chrome callbacks of a {@link WebView}: the page's full-screen (video) view. */
public class WebChromeClient {

    /** The page wants view shown full screen; callback closes it again. */
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
