// Stands in for AppUpdate's (io.github.azhon:appupdate) OnDownloadListener: the APK download's progress callbacks.
package com.azhon.appupdate.listener;

import java.io.File;

/**
 * Called on the main thread.
 */
public interface OnDownloadListener {

    void start();

    /** max and progress in bytes; max is -1 when the server sends no length. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Throwable e);
}
