// Replacement for the common SDK library's HTTP helper (com.cml.cmlib): HttpURLConnection on a background
// thread, the result delivered on the main looper.
package com.cml.cmlib.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private static final int TIMEOUT_MS = 10000;

    public interface StringCallback {
        void onFailure(int code, Exception e);

        void onSuccess(String data);
    }

    public static void doHttpRequest(final String method, final String url, final String body, final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    final int code = conn.getResponseCode();
                    if (code < 200 || code >= 300) {
                        postFailure(main, callback, code, new IOException("HTTP " + code + " for " + url));
                        return;
                    }
                    final String data = read(conn.getInputStream());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    LogUtil.e(TAG, "request failed: " + url + " " + e);
                    postFailure(main, callback, -1, e);
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        }, "HttpUtils").start();
    }

    private static void postFailure(Handler main, final StringCallback callback, final int code, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, e);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
