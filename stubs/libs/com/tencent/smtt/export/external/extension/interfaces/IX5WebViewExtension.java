/* Stand-in for the Tencent X5 / TBS SDK (com.tencent.smtt, not served by Maven Central); runs on Android's own WebView. */
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

/** Extra calls of the X5 core; there is no X5 core here, so WebView.getX5WebViewExtension() is null. */
public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
