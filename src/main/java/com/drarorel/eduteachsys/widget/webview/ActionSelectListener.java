/*
 * Callbacks through which LocalWebView reports taps on its selection menu, and words that page
 * script sends back.
 */
package com.drarorel.eduteachsys.widget.webview;

public interface ActionSelectListener {
    public void onClick(String word, String senctence);
    public void onCopyText();
    public void onPaste();
}
