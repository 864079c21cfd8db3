/*
 * Implements the shared audio interface by always loading the URI progressively, so HLS or DASH
 * manifests are not parsed here. Each call builds a fresh default data source factory and a
 * non-looping source.
 */
package com.qualarel.zumba.exoplayer

import android.content.Context
import android.net.Uri

import qualarel.com.zumbacommons.audio.model.AudioTrack

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class MediaSourceCreator : qualarel.com.zumbacommons.audio.interfaces.MediaSourceCreator {
    override fun getMediaSource(uri: Uri, context: Context, audioTrack: AudioTrack?): MediaSource {
        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, context.packageName)).createMediaSource(MediaItem.fromUri(uri))
    }
}
