/*
 * Lets the real request run, then swaps in a response body that counts bytes as the caller reads
 * them and turns the count into a whole percentage. A report reaches the DownItemListenner only
 * when that percentage changes, so a large file produces at most one call per percentage step. The
 * reports happen inside the read calls, on whichever thread reads the body.
 */
package com.drarorel.eduteachsys.down.util;

import com.drarorel.eduteachsys.common.http.net.ProgressListener;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * OkHttp interceptor of a course resource download: wraps the response body so that, while the
 * file is read, the percentage read is reported to the listener for the course (once per step).
 */
public class DownloadInterceptor implements Interceptor {
    private final DownCourseEntity mEntity;
    private final DownItemListenner mListener;

    public DownloadInterceptor(DownCourseEntity entity, DownItemListenner listener) {
        this.mEntity = entity;
        this.mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // Without a body, course or listener there is nothing to report, so the response passes
        // through untouched.
        if (body == null || mEntity == null || mListener == null) {
            return response;
        }
        ProgressListener progress = new ProgressListener() {
            // Starts at -1 so that the first read, even at 0%, is always reported.
            private int lastPercent = -1;

            @Override
            public void onProgress(long currentBytesCount, long totalBytesCount, boolean done) {
                int percent;
                if (totalBytesCount > 0) {
                    // Example: 3,000 of 12,000 bytes gives 3,000*100/12,000 = 25; min caps the
                    // result at 100 if more bytes arrive than were declared.
                    percent = (int) Math.min(100, currentBytesCount * 100 / totalBytesCount);
                } else {
                    // Unknown length (contentLength -1): stays at 0 until the end of the stream,
                    // then jumps to 100.
                    percent = done ? 100 : 0;
                }
                if (percent != lastPercent) {
                    lastPercent = percent;
                    mListener.onProgress(mEntity, percent);
                }
            }
        };
        return response.newBuilder().body(new ProgressResponseBody(body, progress)).build();
    }

    /**
     * Passes the body through and counts the bytes read.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so every caller shares one stream and one byte counter.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        if (n != -1) {
                            read += n;
                        }
                        // Called on every read, including the final one that returns -1 and so
                        // sets done.
                        listener.onProgress(read, contentLength(), n == -1);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
