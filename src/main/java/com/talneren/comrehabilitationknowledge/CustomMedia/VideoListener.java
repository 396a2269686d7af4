/*
 * Callbacks a listener implements to hear about playback progress, readiness, errors and
 * completion.
 */
package com.talneren.comrehabilitationknowledge.CustomMedia;

public interface VideoListener {
    public void onProgress(int progress, long seekProgress, long totalProgress);
    public void onPrepared();
    public void onError();
    public void onCompletion();
}
