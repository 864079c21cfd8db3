/*
 * Builds an ExoPlayer progressive media source that plays the given URI as a single file rather
 * than as an adaptive stream.
 */
package com.qualarel.zumba.audio.exoplayer

import android.content.Context
import android.net.Uri
import qualarel.com.zumbacommons.audio.interfaces.MediaSourceCreator
import qualarel.com.zumbacommons.audio.model.AudioTrack
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import javax.inject.Inject

class DefaultMediaSourceCreator @Inject constructor() : MediaSourceCreator {
    @Throws(Exception::class)
    override fun getMediaSource(uri: Uri, context: Context, audioTrack: AudioTrack?): MediaSource {
        // The app's package name is sent as the user agent string for network requests.
        val userAgent = context.packageName
        // DefaultDataSourceFactory picks a file, asset, content or HTTP data source from the URI
        // scheme.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, userAgent)
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
    }
}
