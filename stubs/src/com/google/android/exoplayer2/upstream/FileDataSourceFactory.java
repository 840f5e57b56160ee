// Stand-in for ExoPlayer's FileDataSourceFactory (a data source factory for local files).
package com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory implements DataSource.Factory {
}
