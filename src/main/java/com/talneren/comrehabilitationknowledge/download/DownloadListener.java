package com.talneren.comrehabilitationknowledge.download;

/**
 * Download callbacks. They arrive on OkHttp's worker thread, not the main thread.
 */
public interface DownloadListener {
    void onStart();

    /** Percent of the file received, 0 to 100 (stays 0 when the server sends no length). */
    void onProgress(int progress);

    /**
     * localPath is the absolute path of the completed file.
     */
    void onFinish(String localPath);

    void onFailure(String erroInfo);
}
