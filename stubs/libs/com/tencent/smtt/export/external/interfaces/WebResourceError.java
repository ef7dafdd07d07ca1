/* Stand-in for the Tencent X5 / TBS SDK (com.tencent.smtt, not served by Maven Central); runs on Android's own WebView. */
package com.tencent.smtt.export.external.interfaces;

/** Why a request failed. */
public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
