// Stand-in for ExoPlayer 2.15's DefaultHttpDataSource; only its Factory is named by the app.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {

    private DefaultHttpDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
    }
}
