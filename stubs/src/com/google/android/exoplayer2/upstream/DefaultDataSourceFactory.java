// Stand-in for ExoPlayer's DefaultDataSourceFactory (local files, assets and HTTP).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
