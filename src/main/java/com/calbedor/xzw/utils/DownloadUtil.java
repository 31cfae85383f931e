/*
 * Fetches a URL with one shared OkHttp client and streams the body to a file on OkHttp's own
 * thread. It relays each outcome to the listener through a handler on the main looper. A call ends
 * either in onDownloadSuccess or in onDownloadFailed. Failure is reported when the request fails,
 * the reply is not a 2xx, the folder cannot be made or writing breaks. Progress always comes
 * before success.
 */
package com.calbedor.xzw.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a path. The listener is called on the main thread, where the callers show
 * toasts and close their popups.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url  what to fetch
     * @param path the file to write; missing folders are made
     */
    public void download(String url, String path, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                // try-with-resources closes the body whatever happens, so the connection is given
                // back.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File folder = file.getParentFile();
                    if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("cannot make " + folder);
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // contentLength is -1 when the size is unknown, and then no progress
                            // is sent. sum * 100 is done in long, so large files do not overflow;
                            // e.g. 8192 of 200000 bytes gives 4.
                            if (total > 0) {
                                int progress = (int) (sum * 100 / total);
                                // A message is posted per chunk, so the same percent can arrive
                                // many times.
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    mainHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    // A partly written file is removed, so no broken file is left at path.
                    file.delete();
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress percent done, 0 to 100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
