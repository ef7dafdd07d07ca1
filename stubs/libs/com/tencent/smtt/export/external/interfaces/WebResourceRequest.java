/* Stand-in for the Tencent X5 / TBS SDK (com.tencent.smtt, not served by Maven Central); runs on Android's own WebView. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** A request the page makes. */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
