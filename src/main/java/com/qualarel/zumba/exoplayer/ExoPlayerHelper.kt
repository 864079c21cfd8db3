/*
 * Builds ExoPlayer instances and media sources. newHlsInstance combines adaptive track selection,
 * the back-buffer load control and the HLS bandwidth meter. getBufferControlMediaSource picks HLS,
 * DASH or progressive loading from the URI's last path segment and reads through the
 * offline-switchable data source factory. getMediaSource always loads progressively. Both source
 * builders can wrap the result so it repeats endlessly.
 */
package com.qualarel.zumba.exoplayer

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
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
        return SimpleExoPlayer.Builder(context).setTrackSelector(DefaultTrackSelector(context)).build()
    }

    @JvmStatic
    fun newHlsInstance(context: Context, bandwidthMeterFactory: BandwithMeterFactory, showVideoDebugLogs: Boolean): SimpleExoPlayer {
        // No DRM session manager is set, so protected streams cannot be decrypted.
        return SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()))
            .setLoadControl(BackBufferLoadControl())
            .setBandwidthMeter(bandwidthMeterFactory.hlsBandwidthMeter())
            .build()
    }

    @JvmStatic
    fun getBufferControlMediaSource(uri: Uri,
                                    bufferControlDataSourceFactory: BufferControlDataSource.Factory, isLooping: Boolean): MediaSource {
        val lastPathSegment = uri.lastPathSegment
        // The choice rests only on the last segment's suffix, matched case-sensitively. A URI with
        // no path gives a null segment, so null == true is false and it falls to the progressive
        // branch.
        val baseMediaSource = when {
            lastPathSegment?.endsWith(".m3u8") == true -> {
                // Chunkless preparation lets the source prepare from format information declared
                // in the playlist, without first downloading media segments.
                HlsMediaSource.Factory(bufferControlDataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(MediaItem.fromUri(uri))
            }
            lastPathSegment?.endsWith(".mpd") == true -> {
                DashMediaSource.Factory(bufferControlDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))
            }
            else -> {
                ProgressiveMediaSource.Factory(bufferControlDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))
            }
        }

        // LoopingMediaSource with no count repeats the source indefinitely.
        return if (isLooping) {
            LoopingMediaSource(baseMediaSource)
        } else {
            baseMediaSource
        }

    }

    @JvmStatic
    fun getMediaSource(uri: Uri, context: Context, isLooping: Boolean): MediaSource {
        // Unlike the method above, this skips the offline switch and the Referer header by reading
        // through the default data source factory.
        val dataSourceFactory = DefaultDataSourceFactory(context, context.packageName)
        val baseMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        return if (isLooping) {
            LoopingMediaSource(baseMediaSource)
        } else {
            baseMediaSource
        }
    }
}
