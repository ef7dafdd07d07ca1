/* Stand-in for the Umeng analytics and share SDK (com.umeng, not served by Maven Central); sends nothing anywhere. */
package com.umeng.socialize.media;

/** A web page to share: link, title, description and thumbnail (the text share sheet leaves the thumbnail out). */
public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
