package com.qualarel.zumba.exoplayer

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

object ExoPlayerHelper {
    @JvmStatic
    fun simpleInstance(context: Context): SimpleExoPlayer {
        return ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
    }

    @JvmStatic
    fun newHlsInstance(context: Context, bandwidthMeterFactory: BandwithMeterFactory, showVideoDebugLogs: Boolean): SimpleExoPlayer {
        // The null argument means no DRM session manager, so protected streams cannot be
        // decrypted.
        return ExoPlayerFactory.newSimpleInstance(context,
            DefaultRenderersFactory(context), DefaultTrackSelector(AdaptiveTrackSelection.Factory()),
            BackBufferLoadControl(), null,
                    bandwidthMeterFactory.hlsBandwidthMeter()
                )
    }

    @JvmStatic
    fun getBufferControlMediaSource(uri: Uri,
                                    bufferControlDataSourceFactory: BufferControlDataSource.Factory, isLooping: Boolean): MediaSource {
        // The type is chosen from the last path segment only, so a query string does not affect
        // it. A null segment falls through to the extractor source.
        val lastPathSegment = uri.lastPathSegment
        val baseMediaSource = when {
            lastPathSegment?.endsWith(".m3u8") == true -> {
                // Chunkless preparation lets HLS prepare from the playlist alone, without first
                // downloading media segments.
                HlsMediaSource.Factory(bufferControlDataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(uri)
            }
            lastPathSegment?.endsWith(".mpd") == true -> {
                DashMediaSource.Factory(bufferControlDataSourceFactory)
                        .createMediaSource(uri)
            }
            else -> {
                // Everything else is treated as a single progressive file. These sources do not go
                // through the custom factory's Referer header or offline switch.
                ExtractorMediaSource.Factory(bufferControlDataSourceFactory)
                        .createMediaSource(uri)
            }
        }

        // Looping wraps the finished source, so any of the three types can repeat.
        return if (isLooping) {
            LoopingMediaSource(baseMediaSource)
        } else {
            baseMediaSource
        }

    }

    @JvmStatic
    fun getMediaSource(uri: Uri, context: Context, isLooping: Boolean): MediaSource {
        val dataSourceFactory = DefaultDataSourceFactory(context, context.packageName)
        val baseMediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        return if (isLooping) {
            LoopingMediaSource(baseMediaSource)
        } else {
            baseMediaSource
        }
    }
}
