// Stand-in for ExoPlayer 2.15's Player: the playback states and the listener interfaces.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoListener;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        /** Called when playWhenReady or the playback state changes. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        /** Called when the player fails; it is then in STATE_IDLE. */
        default void onPlayerError(PlaybackException error) {
        }

        /** Called when the error changes: the new one, or null when a new prepare clears it. */
        default void onPlayerErrorChanged(PlaybackException error) {
        }
    }

    /** All of the player's events, the video size included. */
    interface Listener extends EventListener, VideoListener {
    }
}
