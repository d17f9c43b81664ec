// Stand-in for ExoPlayer 2's DefaultExtractorsFactory: the container formats read; here the platform MediaPlayer reads them.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
