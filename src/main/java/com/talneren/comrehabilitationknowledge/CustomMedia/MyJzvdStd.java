/*
 * Extends the JzvdStd player view so that playback events reach one VideoListener, and logs state
 * and UI changes under a single tag. onPrepared and onStatePlaying both call the listener's
 * onPrepared, onProgress passes progress on, and onStateAutoComplete reports completion. The
 * listener field is dereferenced without a null check, so setVideoListener must run before
 * playback starts or these callbacks throw. The remaining overrides call super first and then only
 * log.
 */
package com.talneren.comrehabilitationknowledge.CustomMedia;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    /**
     * Log tag shared by every message this view writes.
     */
    public String tag = "Jimmy_JzvdStd";
    /**
     * Holds one listener; each call to setVideoListener replaces the previous one.
     */
    private VideoListener videoListener;

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i(tag, "Seek position ");
    }

    /**
     * Notifies the listener before requesting audio focus, so an exception thrown by the listener
     * skips the focus request.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        Log.d(tag, "onPrepared:");
        videoListener.onPrepared();
        // Asks for transient audio focus on the music stream through the inherited
        // onAudioFocusChangeListener, which lets other audio resume once focus is given up.
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Passes the values through unchanged: position becomes the listener's seekProgress and
     * duration becomes its totalProgress.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        this.videoListener.onProgress(progress, position, duration);
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        Log.i(tag, "goto Fullscreen");
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        Log.i(tag, "quit Fullscreen");
    }

    @Override
    public void autoFullscreen(float x) {
        super.autoFullscreen(x);
        Log.i(tag, "auto Fullscreen");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i(tag, "click blank");
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        Log.d(tag, "onStateNormal:");
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        Log.d(tag, "onStatePreparing:");
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Log.d(tag, "onStatePlaying:");
        // Playing state fires onPrepared again, so the listener also gets it when playback resumes
        // after a pause and must tolerate repeated calls.
        videoListener.onPrepared();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        Log.d(tag, "onStatePause:");
    }

    @Override
    public void onStateError() {
        super.onStateError();
        Log.d(tag, "onStateError:");
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        Log.i(tag, "Auto complete");
        // Completion reaches the listener only through auto-complete, after the base class has
        // finished its own handling.
        videoListener.onCompletion();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        Log.d(tag, "changeUiToNormal:");
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        Log.d(tag, "changeUiToPreparing:");
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Log.d(tag, "changeUiToPlayingShow:");
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        Log.d(tag, "changeUiToPlayingClear:");
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        Log.d(tag, "changeUiToPauseShow:");
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        Log.d(tag, "changeUiToPauseClear:");
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        Log.d(tag, "changeUiToComplete:");
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        Log.d(tag, "changeUiToError:");
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // No separator goes between the parts, so what=3 and extra=0 log as "onInfo:3extra:0".
        Log.d(tag, "onInfo:" + what + "extra:" + extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        Log.d(tag, "onError:" + what + "extra:" + extra);
    }




}
