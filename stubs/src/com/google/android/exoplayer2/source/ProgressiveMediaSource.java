// Stand-in for ExoPlayer 2.15's ProgressiveMediaSource. The stand-in player hands the media's URI to
// android.media.MediaPlayer, which does its own loading, so the data source factory is only kept.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource implements MediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem);
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return createMediaSource(MediaItem.fromUri(uri));
        }
    }

    private final MediaItem mediaItem;

    private ProgressiveMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
