/*
 * Mirrors the nested JSON of a media-info reply: each MediaInfoSet entry holds a TranscodeInfo,
 * whose TranscodeSet entries each carry one Url. Reaching the first URL means taking element 0 of
 * both lists; any level can be null or empty, and no getter guards against that.
 */
package com.drarorel.eduteachsys.down.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Media info of a cloud video; the URL of its first transcoded file is what the app plays.
 */
public class MediaInfo implements Serializable {
    /**
     * The capitalised field names match the reply's keys, which a field-name-based parser such as
     * Gson fills by name; renaming one leaves it null.
     */
    private List<MediaInfoSetBean> MediaInfoSet;

    public List<MediaInfoSetBean> getMediaInfoSet() {
        return MediaInfoSet;
    }

    public void setMediaInfoSet(List<MediaInfoSetBean> mediaInfoSet) {
        MediaInfoSet = mediaInfoSet;
    }

    public static class MediaInfoSetBean implements Serializable {
        private TranscodeInfoBean TranscodeInfo;

        public TranscodeInfoBean getTranscodeInfo() {
            return TranscodeInfo;
        }

        public void setTranscodeInfo(TranscodeInfoBean transcodeInfo) {
            TranscodeInfo = transcodeInfo;
        }
    }

    public static class TranscodeInfoBean implements Serializable {
        private List<TranscodeSetBean> TranscodeSet;

        public List<TranscodeSetBean> getTranscodeSet() {
            return TranscodeSet;
        }

        public void setTranscodeSet(List<TranscodeSetBean> transcodeSet) {
            TranscodeSet = transcodeSet;
        }
    }

    public static class TranscodeSetBean implements Serializable {
        private String Url;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }
}
