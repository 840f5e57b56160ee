// Stand-in for ExoPlayer 2.15's MediaItem: the URI of a piece of media.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {

    public static final class PlaybackProperties {
        public final Uri uri;

        private PlaybackProperties(Uri uri) {
            this.uri = uri;
        }
    }

    public final PlaybackProperties playbackProperties;

    /**
     * Keeps only the URI, unlike ExoPlayer, which adds id and metadata.
     */
    private MediaItem(Uri uri) {
        playbackProperties = new PlaybackProperties(uri);
    }

    public static MediaItem fromUri(String uri) {
        return fromUri(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
