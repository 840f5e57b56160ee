// Stand-in for ExoPlayer 2.15's MediaSource: the media a player is given.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {

    MediaItem getMediaItem();
}
