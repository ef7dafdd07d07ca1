/*
 * Drives WebCacheActivity from the course reader's bridge call showFile and from actionStart with
 * an image, a page and a document URL. For a document, the test reads the cache file name that
 * PrefUtils stores under the URL. It compares that cached file byte for byte with the stub
 * server's copy and expects an ACTION_VIEW intent for the same path. Removing the file from the
 * server before the second open proves the second showing comes from the cache. A name that climbs
 * out of the cache folder must leave no file, no preference and a hidden reader view.
 */
package com.drarorel.eduteachsys.courses;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.web.CourseDetailActivity;
import com.drarorel.eduteachsys.ui.web.WebCacheActivity;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.drarorel.eduteachsys.utils.PrefUtils;
import com.drarorel.eduteachsys.widget.CustomActionWebView;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attachments, pictures and links shown by WebCacheActivity. */
public class AttachmentTest extends CoursesTestCase {

    @Test
    public void documentIsDownloadedIntoTheCacheThenReused() throws Exception {
        CourseDetailActivity reader = readMath();
        String url = server.baseUrl() + "/files/f-doc1/report.pdf";
        bridge(reader).showFile(url);
        WebCacheActivity first = opened(WebCacheActivity.class);
        TbsReaderView doc = readerView(first);
        // The download finishes later, so the test waits for the reader view to turn visible
        // instead of asserting at once.
        waitFor("document", () -> doc.getVisibility() == View.VISIBLE);
        // The preference key is the full URL and its value is the cached file name. The empty
        // default would fail the .pdf check below.
        String name = (String) PrefUtils.get(first, url, "");
        assertTrue(name, name.endsWith(".pdf"));
        assertEquals(name, texts(doc).get(0));
        File cached = new File(FileUtils.getWebCachePath(), name);
        assertArrayEquals(server.state().file("f-doc1").Bytes, Files.readAllBytes(cached.toPath()));
        // The next started activity is the viewer handed the cached file, so its data path must
        // equal the cache path exactly.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(cached.getPath(), viewer.getData().getPath());

        // Opened again, the cached copy is shown without asking the server.
        server.state().Files.remove(server.state().file("f-doc1"));
        // Same URL as before, so the preference lookup finds the stored name even though the
        // server no longer has the file.
        bridge(reader).showFile(url);
        WebCacheActivity again = opened(WebCacheActivity.class);
        assertEquals(View.VISIBLE, readerView(again).getVisibility());
        assertEquals(name, texts(readerView(again)).get(0));
    }

    @Test
    public void pictureSavedToGalleryPagesLoadedEscapingNamesRefused() {
        android.app.Activity host = org.robolectric.Robolectric.setupActivity(android.app.Activity.class);
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs(); // the phone's camera folder
        String img = server.baseUrl() + "/files/f-img1/flower.png";
        WebCacheActivity.actionStart(host, img);
        WebCacheActivity picture = opened(WebCacheActivity.class);
        assertEquals(View.VISIBLE, picture.findViewById(R.id.iv_pic).getVisibility());
        // The right action-bar image saves the picture. Success shows only as the toast text, so
        // the test waits for it.
        click(picture.findViewById(R.id.actionbar_right_img));
        waitFor("saved", () -> "已将图片保存到相册".equals(toast()));
        String name = (String) PrefUtils.get(picture, img, "");
        // The gallery file uses the name stored under the image URL plus .jpg, although the source
        // is a .png. A non-zero length shows bytes were written.
        File gallery = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name + ".jpg");
        assertTrue(gallery.getPath(), gallery.length() > 0);

        String brief = server.baseUrl() + "/coeduMobile/Share/BookBrief?courseCode=C-MATH7&isShareWork=0";
        WebCacheActivity.actionStart(host, brief);
        WebCacheActivity page = opened(WebCacheActivity.class);
        WebView web = ((CustomActionWebView) page.findViewById(R.id.vw_cache)).getView();
        // A URL that is neither an image nor a file is loaded as it is in the embedded WebView.
        // The shadow records the last URL that view was asked to load.
        assertEquals(brief, shadowOf(web).getLastLoadedUrl());

        String doc = server.baseUrl() + "/files/f-doc2/exercise.pdf";
        // The four-argument form passes the type and a name. The name ../../escape would reach two
        // folders above the cache folder.
        WebCacheActivity.actionStart(host, doc, "pdf", "../../escape");
        WebCacheActivity refused = opened(WebCacheActivity.class);
        settle();
        // The same relative path the cache folder would produce is checked, so a file written
        // outside the cache would still be found here.
        assertFalse(new File(FileUtils.getWebCachePath(), "../../escape.pdf").exists());
        assertNull(PrefUtils.get(refused, doc, null));
        assertEquals(View.GONE, readerView(refused).getVisibility());
    }

    /**
     * The reader view is taken as the last child of rl_root, which only holds while it is added
     * after the layout's own children.
     */
    private static TbsReaderView readerView(WebCacheActivity a) {
        android.view.ViewGroup root = a.findViewById(R.id.rl_root);
        return (TbsReaderView) root.getChildAt(root.getChildCount() - 1);
    }
}
