// Stand-in for ExoPlayer 2.15's DataSource; only its Factory is named by the app.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
