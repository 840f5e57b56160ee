// Stand-in for ExoPlayer 2.15's VideoListener: told the video's size once it is known.
package com.google.android.exoplayer2.video;

public interface VideoListener {

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                    float pixelWidthHeightRatio) {
    }
}
