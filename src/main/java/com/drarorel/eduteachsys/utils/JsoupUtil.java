/*
 * Rewrites HTML whose placeholder elements carry an encrypted data-meta attribute, turning each
 * into a video frame, a document link or an audio link. changeHtmlClass handles every element of
 * the given class in one pass, decrypting the attribute with AESCrypt and parsing it with Gson
 * into a DataMetaModel, then marks mp3 links through changeAHtmlNode. handleDownHtml instead goes
 * one element at a time. changeHtmlData decodes the element at an index, getDownUrl asks
 * HttpClient for media details, and handleTencentData swaps the element and calls changeHtmlData
 * again, so the chain advances through the observer callbacks.
 */
package com.drarorel.eduteachsys.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.drarorel.eduteachsys.common.http.HttpClient;
import com.drarorel.eduteachsys.down.ui.model.MediaInfo;
import com.drarorel.eduteachsys.down.ui.model.TencentInfoBean;
import com.drarorel.eduteachsys.ui.web.model.DataMetaModel;
import com.drarorel.eduteachsys.utils.aes.AESCrypt;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.GeneralSecurityException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JsoupUtil {
    /**
     * Passed to AESCrypt.decrypt as the key for every data-meta value.
     */
    private static final String privatekey = "data-meta";
    private static final String AUDIO_CLASS = "eduAudioplay";
    private static JsoupUtil instance;

    private JsoupUtil() {

    }

    /**
     * Synchronized lazy singleton; only handleDownHtml and its chain need an instance, while the
     * other entry points are static.
     */
    public synchronized static JsoupUtil getInstance() {
        if (instance == null) {
            instance = new JsoupUtil();
        }
        return instance;
    }

    /**
     * The element list is taken once before the loop. Each handled element leaves the tree but
     * stays in this list, so the indexes keep lining up.
     */
    public static String changeHtmlClass(Context context, String html, String className) {
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByClass(className);
        for (int i = 0; i < elements.size(); i++) {
            Element linkElement = elements.get(i);
            String decodeKey = linkElement.attr("data-meta");
            // Restores the '+', '=' and '/' characters that the attribute stores as the _a1A_,
            // _b2B_ and _c3C_ tokens, before decryption.
            String newPassword = decodeKey.replace("_a1A_", "+").replace("_b2B_", "=").replace("_c3C_", "/");
            Log.d("jsoup", "href标签内容： " + newPassword);
            String votekey = null;
            try {
                // If decryption throws, votekey stays null, Gson returns null for it, and the
                // check below ends the method.
                votekey = AESCrypt.decrypt(privatekey, newPassword);
                Log.d("jsoup", "解密内容： " + votekey);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            DataMetaModel dataMetaModel = gson.fromJson(votekey, DataMetaModel.class);
            if (dataMetaModel == null) {
                // Stops at the first element that can't be decoded or has no type, leaving later
                // elements untouched. It returns the body with its own tag via toString, not the
                // inner HTML that the normal exit returns, and skips the mp3 pass.
                return doc.body().toString();
            }
            String type = dataMetaModel.getType();
            if (TextUtils.isEmpty(type))
                return doc.body().toString();

            if (type.equals("video")) {
                int width = UiUtils.getScreenWidth(context);
                StringBuilder sb = new StringBuilder();
                // The frame is 30% of the screen width with a 0.618 height ratio: a 1080 px screen
                // gives width 324 and height 200.232, appended as a double.
                width = width * 3 / 10;
                String ifrSrc = dataMetaModel.getIfrSrc();
                // Scheme-relative sources such as //host/v get http: in front; any value already
                // containing http is kept as is.
                if (!ifrSrc.contains("http")) {
                    ifrSrc = "http:" + ifrSrc;
                }
                sb.append("<iframe src=\"").append(escapeHtml(ifrSrc)).append("\"  width=\"").append(width).append("\" height=\"").append(width * 0.618).append("\" frameborder=\"0\" " +
                        "allowfullscreen scrolling=\"no\"></iframe>");
                // wrap puts the new markup where the element stood, with the element nested inside
                // it, and remove then drops the element, leaving only the new markup.
                linkElement.wrap(sb.toString());
                linkElement.remove();
            } else if (type.equals("onlyoffice")) {
                //onlyoffice文件
                String doclogo = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_doc.gif";
                String iconType = dataMetaModel.getIconType();
                if (!TextUtils.isEmpty(iconType)) {
                    // The characters of iconType after its first seven name the icon_<rest>.gif
                    // file, so a non-empty iconType needs at least seven characters; an empty one
                    // keeps the doc icon.
                    String suffix = iconType.substring(7);
                    doclogo = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_" + suffix + ".gif";
                }
                String ifrSrc = dataMetaModel.getIfrSrc();
                if (!ifrSrc.contains("http")) {
                    ifrSrc = "http:" + ifrSrc;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("<p style=\"font-size:16px;font-family:微软雅黑;line-height: 16px;\">")
                        .append("<img role=\"999\" style=\"vertical-align: middle; margin-right: 2px;\" src=")
                        .append("\"").append(escapeHtml(doclogo)).append("\" width=\"16\" ").append("height=\"16\">")
                        .append("<a style=\"font-size:12px; color:#0066cc;\"").append(" href=\"")
                        .append(escapeHtml(replaceAccessTokenReg(ifrSrc, "Type", "mobile")))
                        .append("\" title=\"").append(escapeHtml(dataMetaModel.getName())).append("\">")
                        .append(escapeHtml(dataMetaModel.getName()))
                        .append("</a>").append("</p>");
                linkElement.wrap(sb.toString());
                linkElement.remove();
            } else if (type.equals("nativeaudio")) {
                //音频文件
                String downUrl = dataMetaModel.getSrc();
                String fileName = dataMetaModel.getName();
                // Swaps the /coeduApi/api segment for /coeduMobile wherever it occurs in a
                // non-null source URL.
                if (downUrl != null)
                    downUrl = downUrl.replace("/coeduApi/api", "/coeduMobile");
                StringBuilder sb = new StringBuilder();
                sb.append("<a onclick=\"audioInfo(this)\" ")
                        .append("class= \" " + AUDIO_CLASS + "\" ")
                        .append(" href=\"" + escapeHtml(downUrl) + "\" ")
                        .append("title=\"" + escapeHtml(fileName) + "\">" + escapeHtml(fileName) + "</a>");
                // Finds a bare paragraph holding the file name as text and removes the first one,
                // so the name isn't left next to the new link. An empty name would match every
                // element, hence the empty list.
                Elements select = TextUtils.isEmpty(fileName) ? new Elements() : doc.getElementsContainingText(fileName);
                for (int j = 0; j < select.size(); j++) {
                    int childNodeSize = select.get(j).childNodeSize();
                    if (childNodeSize <= 1 && "p".equals(select.get(j).tagName())) {
                        select.get(j).remove();
                        break;
                    }
                }
                linkElement.wrap(sb.toString());
                linkElement.remove();
            }
        }

        // Reached when no element caused an early return; reparses the body's inner HTML to add
        // the audio click handler to mp3 links.
        String s = changeAHtmlNode(doc.body().html());
        Log.d("jsoup", "替换后的内容： " + s);
        return s;
    }


    /**
     * The regex is searched within each href, so any href with at least one character before mp3,
     * such as song.mp3?x=1, matches. Each match gets onclick=audioInfo(this), and the body's inner
     * HTML is returned.
     */
    public static String changeAHtmlNode(String html) {
        Document document = Jsoup.parse(html);
        Elements select = document.select("a[href~=(.*.mp3.*)]");
        for (int i = 0; i < select.size(); i++) {
            select.get(i).attr("onclick", "audioInfo(this)");
        }
        return document.body().html();
    }

    /**
     * TextUtils.htmlEncode escapes characters such as angle brackets and quotes, so inserted names
     * and URLs don't end the attribute or text they are placed in; null passes through.
     */
    private static String escapeHtml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Replaces every queryName=value pair, up to the next &, with queryName=accessToken:
     * a?Type=pc&x=1 becomes a?Type=mobile&x=1. queryName goes into the regex unescaped and also
     * matches names ending in it, such as FileType. An empty url or token leaves url unchanged.
     */
    private static String replaceAccessTokenReg(String url, String queryName, String accessToken) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(accessToken)) {
            String regex = "(" + queryName + "=[^&]*)";
            String replaceStr = queryName + "=" + accessToken;
            url = url.replaceAll(regex, replaceStr);
        }
        return url;
    }

    /**
     * Returns the body's inner HTML as it stands when the first changeHtmlData call returns; later
     * changes made in the observer callbacks update doc but not the returned string.
     */
    public String handleDownHtml(Context context, String html, String className) {
        Document doc = Jsoup.parse(html);
        changeHtmlData(context, doc, className, 0);
        Log.d("jsoups", "替换后的内容： " + doc.body().html());
        return doc.body().html();
    }

    private void changeHtmlData(Context context, Document doc, String className, int index) {
        // Re-queried on every call because earlier steps remove handled elements from doc.
        Elements elements = doc.getElementsByClass(className);
        if (elements.size() <= index) {
            return;
        }
        Element linkElement = elements.get(index);
        String decodeKey = linkElement.attr("data-meta");
        String newPassword = decodeKey.replace("_a1A_", "+").replace("_b2B_", "=").replace("_c3C_", "/");
        String votekey = null;
        try {
            votekey = AESCrypt.decrypt(privatekey, newPassword);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        DataMetaModel dataMetaModel = gson.fromJson(votekey, DataMetaModel.class);
        // An element that can't be decoded ends the chain, so every later element is left as it
        // is.
        if (dataMetaModel == null) {
            return;
        }
        String type = dataMetaModel.getType();
        int nextIndex = index;
        // Elements without a type are skipped synchronously by recursing with the next index.
        if (TextUtils.isEmpty(type)) {
            if (index < elements.size() - 1) {
                nextIndex = index + 1;
                changeHtmlData(context, doc, className, nextIndex);
            }
        } else if (nextIndex < elements.size())
            getDownUrl(context, dataMetaModel, linkElement, doc, className, index);
    }

    private void getDownUrl(Context context, DataMetaModel dataMetaModel, Element linkElement, Document doc, String className, int index) {
        // One-slot array, so the anonymous observer can store the subscription in a local captured
        // from this method.
        Disposable[] mDisposable = new Disposable[1];
        HttpClient.getInstance().getTencentInfo(new Observer<TencentInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable[0] = d;
            }

            @Override
            public void onNext(TencentInfoBean tencentInfoBean) {
                handleTencentData(context, dataMetaModel, tencentInfoBean, linkElement, doc, className, index);
            }

            @Override
            public void onError(Throwable e) {
                mDisposable[0] = null;
                // A failed request leaves this element in the document and moves on to the next
                // index.
                changeHtmlData(context, doc, className, index + 1);
            }

            @Override
            public void onComplete() {
                mDisposable[0] = null;
            }
        }, dataMetaModel.getResourceID());
    }

    private void handleTencentData(Context context, DataMetaModel dataMetaModel, TencentInfoBean tencentInfoBean, Element linkElement, Document doc, String className, int index) {
        String type = dataMetaModel.getType();
        Gson gson = new Gson();
        // The media details arrive as a JSON string inside the response; the video branch takes
        // the URL of the first transcode of the first media entry.
        MediaInfo mediaInfo = gson.fromJson(tencentInfoBean.getData(), MediaInfo.class);
        if (type.equals("video")) {
            int width = UiUtils.getScreenWidth(context);
            StringBuilder sb = new StringBuilder();
            width = width * 3 / 10;
            String ifrSrc = mediaInfo.getMediaInfoSet().get(0).getTranscodeInfo().getTranscodeSet().get(0).getUrl();
            // Builds a video element from the transcoded URL rather than an iframe from ifrSrc,
            // with the same 30% width and 0.618 ratio as changeHtmlClass.
            sb.append("<video src=\"").append(escapeHtml(ifrSrc)).append("\"  width=\"").append(width).append("\" height=\"").append(width * 0.618).append("\" frameborder=\"0\" " +
                    "allowfullscreen scrolling=\"no\"></video>");
            linkElement.wrap(sb.toString());
            linkElement.remove();
        } else if (type.equals("onlyoffice")) {
            //onlyoffice文件
            String doclogo = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_doc.gif";
            String iconType = dataMetaModel.getIconType();
            if (!TextUtils.isEmpty(iconType)) {
                String suffix = iconType.substring(7);
                doclogo = AppConfigUtil.getHttpUrl() + "/coedumobile/scripts/editor/dialogs/attachment/fileTypeImages/icon_" + suffix + ".gif";
            }
            // ifrSrc is used as given here, without the http: prefix that changeHtmlClass adds.
            String ifrSrc = dataMetaModel.getIfrSrc();
            StringBuilder sb = new StringBuilder();
            sb.append("<p style=\"font-size:16px;font-family:微软雅黑;line-height: 16px;\">")
                    .append("<img role=\"999\" style=\"vertical-align: middle; margin-right: 2px;\" src=")
                    .append("\"").append(escapeHtml(doclogo)).append("\" width=\"16\" ").append("height=\"16\">")
                    .append("<a style=\"font-size:12px; color:#0066cc;\"").append(" href=\"")
                    .append(escapeHtml(replaceAccessTokenReg(ifrSrc, "Type", "mobile")))
                    .append("\" title=\"").append(escapeHtml(dataMetaModel.getName())).append("\">")
                    .append(escapeHtml(dataMetaModel.getName()))
                    .append("</a>").append("</p>");
            linkElement.wrap(sb.toString());
            linkElement.remove();
        }
        doc.append(linkElement.html());
        Log.d("jsoups", "网络访问获取腾讯内容信息： " + tencentInfoBean.getData());
        // Re-queries with the same index after a video or onlyoffice replacement: the handled
        // element is gone, so that index now points at the next element of className. Other
        // types leave the element in place, so the chain moves on to the next index.
        changeHtmlData(context, doc, className, type.equals("video") || type.equals("onlyoffice") ? index : index + 1);
    }
}
