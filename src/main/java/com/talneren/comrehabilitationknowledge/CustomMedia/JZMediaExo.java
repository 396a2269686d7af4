/*
 * Adapts ExoPlayer to Jzvd's media interface. prepare builds a player for the current url, and the
 * control methods forward to it. Player.Listener callbacks are reposted to the handler and turned
 * into the onPrepared, onInfo, onCompletion, onError, onSeekComplete and onVideoSizeChanged calls
 * Jzvd expects from MediaPlayer. The texture listener drives the lifecycle: the first
 * SurfaceTexture is saved in the static SAVED_SURFACE and starts prepare. release tears the player
 * down, drops queued events and forgets the surface, so the next texture starts over.
 */
package com.talneren.comrehabilitationknowledge.CustomMedia;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.talneren.comrehabilitationknowledge.R;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * JZVideo media backend on ExoPlayer. The player lives on the main looper, so Jzvd's calls and
 * the player's events share one thread; events reach jzvd through {@link #handler}, the way
 * JZMediaSystem delivers MediaPlayer's, and are dropped on release. ".m3u8" urls play as HLS.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    /**
     * Null before prepare and after release; every control method checks for null first, so Jzvd
     * may call them in any state.
     */
    private ExoPlayer mPlayer;
    /** Set at the first READY, which is what MediaPlayer's onPrepared means to Jzvd. */
    private boolean mPrepared;

    /** ExoPlayer reports no buffering updates, so the buffered percentage is polled. */
    private final Runnable mBufferTicker = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) {
                return;
            }
            int percent = mPlayer.getBufferedPercentage();
            jzvd.setBufferProgress(percent);
            // Repolls every 300 ms until the percentage reaches 100: 45 reposts the ticker, while
            // 100 ends the chain until a later buffering phase restarts it.
            if (percent < 100) {
                handler.postDelayed(this, 300);
            }
        }
    };

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        Context context = jzvd.getContext();
        // A fresh main-looper handler is made on each prepare; every listener callback posts
        // through it, and release clears it.
        handler = new Handler(Looper.getMainLooper());
        String url = jzvd.jzDataSource.getCurrentUrl().toString();
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, context.getString(R.string.app_name)))
                .setAllowCrossProtocolRedirects(true);
        if (jzvd.jzDataSource.headerMap != null) {
            httpFactory.setDefaultRequestProperties(jzvd.jzDataSource.headerMap);
        }
        // file://, asset and content urls go through the same factory
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
        MediaItem mediaItem = MediaItem.fromUri(url);
        // The match ignores case and may sit anywhere in the url, so "index.M3U8?k=1" also plays
        // as HLS; anything else is treated as one progressive file.
        MediaSource mediaSource = url.toLowerCase().contains(".m3u8")
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

        mPlayer = new ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build();
        mPlayer.addListener(this);
        // With REPEAT_MODE_ONE the item restarts by itself instead of ending, so onCompletion is
        // not sent while looping.
        mPlayer.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        mPlayer.setMediaSource(mediaSource);
        // When the texture arrived first, the player renders to it from the start; otherwise
        // setSurface attaches a surface later.
        if (SAVED_SURFACE != null) {
            mPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
        }
        // playback begins when Jzvd.onPrepared calls start(), unless it is preloading
        mPlayer.prepare();
        handler.post(mBufferTicker);
    }

    @Override
    public void start() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            // Queued callbacks are removed first, so nothing posted earlier reaches jzvd after
            // release. Clearing SAVED_SURFACE makes the next onSurfaceTextureAvailable call
            // prepare again.
            handler.removeCallbacksAndMessages(null);
            mPlayer.removeListener(this);
            mPlayer.release();
            mPlayer = null;
            SAVED_SURFACE = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // C.TIME_UNSET (negative) until the duration is known
        return mPlayer != null ? Math.max(0, mPlayer.getDuration()) : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mPlayer != null) {
            // ExoPlayer takes a single volume, so the two channels are averaged: left 1.0 and
            // right 0.0 give 0.5.
            mPlayer.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mPlayer != null) {
            mPlayer.setVideoSurface(surface);
        }
    }

    // ---- Player.Listener ----

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        handler.post(() -> {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // Buffering before the first READY is initial loading and is not reported.
                    // After that, Jzvd gets BUFFERING_START, and the ticker is removed before
                    // reposting so only one copy stays queued.
                    if (mPrepared) {
                        jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
                        handler.removeCallbacks(mBufferTicker);
                        handler.post(mBufferTicker);
                    }
                    break;
                case Player.STATE_READY:
                    // The first READY becomes onPrepared, and each later READY closes a buffering
                    // phase. STATE_IDLE is not mapped.
                    if (!mPrepared) {
                        mPrepared = true;
                        jzvd.onPrepared();
                    } else {
                        jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
                    }
                    break;
                case Player.STATE_ENDED:
                    jzvd.onCompletion();
                    break;
            }
        });
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // The first start after onPrepared moves Jzvd from PREPARED to PLAYING; later resumes are
        // switched by Jzvd itself.
        handler.post(() -> {
            if (isPlaying && jzvd.state == Jzvd.STATE_PREPARED) {
                jzvd.onStatePlaying();
            }
        });
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        handler.post(() -> jzvd.onError(error.errorCode, 0));
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            handler.post(() -> jzvd.onSeekComplete());
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Width is scaled by the pixel aspect ratio: 720 wide at ratio 1.333 gives 959.76, which
        // the int cast truncates to 959. It is computed before posting, so the lambda captures a
        // fixed value.
        int width = (int) (videoSize.width * videoSize.pixelWidthHeightRatio);
        handler.post(() -> jzvd.onVideoSizeChanged(width, videoSize.height));
    }

    // ---- TextureView.SurfaceTextureListener ----

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept and starts prepare. On later calls, such as a re-created view,
        // the saved texture is put back on the new TextureView, so the player keeps drawing into
        // the same surface.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the SurfaceTexture, which keeps
        // SAVED_SURFACE valid for reattaching.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
