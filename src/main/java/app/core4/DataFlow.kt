/*
 * Builds a progressive Media3 source for one audio track and offers a static call that stops the
 * media service. Each build makes its own factories, so the returned sources share no state.
 */
package app.core4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import com.meldetor.player.audio.model.AudioTrack
import logging.DebugLog
import com.qualarel.zumba.audio.MediaService
import com.google.firebase.crashlytics.FirebaseCrashlytics

open class DataFlow(@JvmField val kind: Int) {
    /**
     * The source rechecks whether to keep loading after each 1,048,576 bytes (1 MiB) read.
     */
    open fun buildMediaSource(uri: Uri, context: Context, audioTrack: AudioTrack): ProgressiveMediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val extractorsFactory = DefaultExtractorsFactory()
        val errorPolicy = DefaultLoadErrorHandlingPolicy()
        // Only the media ID comes from the track; the URI is the uri argument.
        val mediaItem = MediaItem.Builder().setUri(uri).setMediaId(audioTrack.mediaItem.mediaId).build()
        // The factory's default DRM provider (the inlined block) gives items without a DRM configuration no DRM session.
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(errorPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem)
    }

    companion object {
        @JvmStatic
        fun stopMediaService(context: Context) {
            // Both logs are written before the stop request; stopService returns false, ignored
            // here, when no such service is running.
            DebugLog.debug("MediaServiceProvider", "stopService")
            FirebaseCrashlytics.getInstance().log("MediaServiceProvider:stopService")
            context.stopService(Intent(context, MediaService::class.java))
        }
    }
}
