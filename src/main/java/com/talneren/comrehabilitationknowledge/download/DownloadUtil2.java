package com.talneren.comrehabilitationknowledge.download;

import android.content.Context;

import androidx.annotation.NonNull;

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
 * Downloads a file into files/ashley/DownloadFile/pdf/&lt;last path segment of the url&gt;, the path
 * the callers look for a cached copy at. The file is written under a temporary name and renamed
 * when complete, so an interrupted download never passes for a cached one.
 */
public class DownloadUtil2 {

    /**
     * One client shared by all downloads, so they share its connection pool and threads.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    public void downloadFile(Context context, String url, DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // An unparsable url fails at once on the caller's thread, and onStart is never called.
            listener.onFailure(e.getMessage());
            return;
        }
        // An http(s) url always holds a '/'; the name keeps its leading slash, as the callers' path does
        File dir = new File(context.getFilesDir() + "/ashley/DownloadFile/pdf");
        File target = new File(dir.getPath() + url.substring(url.lastIndexOf('/')));
        listener.onStart();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File temp = new File(target.getPath() + ".tmp");
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply is reported with its status code, and nothing is written.
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailure("HTTP " + response.code());
                        return;
                    }
                    dir.mkdirs();
                    // contentLength is -1 when unknown, and then no progress is reported.
                    long total = body.contentLength();
                    long current = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            current += len;
                            if (total > 0) {
                                // 3 MB of 12 MB gives 25. current*100 is a long, so large files do
                                // not overflow.
                                listener.onProgress((int) (current * 100 / total));
                            }
                        }
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot move " + temp + " to " + target);
                    }
                    listener.onFinish(target.getAbsolutePath());
                } catch (IOException e) {
                    // Removes the partial temp file; an existing target file is left as it was.
                    temp.delete();
                    listener.onFailure(e.getMessage());
                }
            }
        });
    }
}
