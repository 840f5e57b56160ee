// Stand-in for ExoPlayer 2.15's SimpleExoPlayer. A media player is a device, so this one hands
// playback to the platform's android.media.MediaPlayer and maps its events to the player's:
// prepare() -> STATE_BUFFERING, prepared -> STATE_READY (playing when playWhenReady), completion ->
// STATE_ENDED, an error (or a source MediaPlayer refuses) -> PlaybackException and STATE_IDLE, a
// known video size -> VideoListener.onVideoSizeChanged. Listeners are called on the thread that built
// the player (the main looper). One media per player; window index and position are kept for seekTo.
// Under Robolectric, ShadowMediaPlayer gives each media its length (addMediaInfo with the URI string);
// a media without one fails as an error.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private PlaybackException error;
    private int windowIndex;
    private long position;
    private int videoWidth, videoHeight;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public SimpleExoPlayer getVideoComponent() {
        return this;
    }

    /** Where the video is drawn (PlayerView sets it). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            windowIndex = 0;
            position = 0;
        }
        setMediaSource(mediaSource);
        prepare();
    }

    public void prepare() {
        if (mediaSource == null) {
            return;
        }
        releaseMediaPlayer();
        if (error != null) {
            error = null;
            for (EventListener listener : listeners) {
                listener.onPlayerErrorChanged(null);
            }
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer) {
                onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                setState(STATE_ENDED);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mp == mediaPlayer) {
                videoSize(width, height);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                // MediaPlayer errors map only to the IO or decoding-failed code, unlike
                // ExoPlayer's finer codes.
                fail(new PlaybackException("MediaPlayer error " + what + ", " + extra, null,
                        what == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_IO
                                ? PlaybackException.ERROR_CODE_IO_UNSPECIFIED
                                : PlaybackException.ERROR_CODE_DECODING_FAILED));
            }
            return true;
        });
        setState(STATE_BUFFERING);
        try {
            Uri uri = mediaSource.getMediaItem().playbackProperties.uri;
            player.setDataSource(context, uri);
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
        } catch (IOException e) {
            fail(new PlaybackException(e.getMessage(), e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        } catch (RuntimeException e) {
            fail(new PlaybackException(e.getMessage(), e, PlaybackException.ERROR_CODE_UNSPECIFIED));
        }
    }

    private void onPrepared() {
        if (position > 0) {
            mediaPlayer.seekTo((int) position);
        }
        videoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        if (playWhenReady) {
            mediaPlayer.start();
        }
        setState(STATE_READY);
    }

    private void videoSize(int width, int height) {
        if (width <= 0 || height <= 0 || (width == videoWidth && height == videoHeight)) {
            return;
        }
        videoWidth = width;
        videoHeight = height;
        List<VideoListener> all = new ArrayList<>(videoListeners);
        for (EventListener listener : listeners) {
            if (listener instanceof Listener) {
                all.add((Listener) listener);
            }
        }
        for (VideoListener listener : all) {
            // Rotation is always passed as 0 and the pixel ratio as 1, whatever the media holds;
            // ExoPlayer reports the format's values.
            listener.onVideoSizeChanged(width, height, 0, 1f);
        }
    }

    private void fail(PlaybackException exception) {
        releaseMediaPlayer();
        error = exception;
        for (EventListener listener : listeners) {
            listener.onPlayerErrorChanged(exception);
        }
        for (EventListener listener : listeners) {
            listener.onPlayerError(exception);
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * windowIndex is only stored for getCurrentWindowIndex, never checked or used to pick media;
     * ExoPlayer throws IllegalSeekPositionException for an index outside a non-empty timeline.
     */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        position = positionMs;
        if (playbackState == STATE_READY) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            return mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** Frees the MediaPlayer; the player then sends no more events. */
    public void release() {
        releaseMediaPlayer();
        listeners.clear();
        videoListeners.clear();
        playbackState = STATE_IDLE;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }
}
