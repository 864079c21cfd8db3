@file:JvmName("MediaSourceFactory")

package app.pose

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil

import datasource.SourceFactory
import downloads.CapturedLambda
import drm.DrmManagers
import drmsession.SessionManager
import extractors.ExtractorsSetup
import injection.ServiceLocator
import loadpolicy.RetryPolicy
import localsource.LocalSourceFactory
import mediacache.CachingSourceFactory
import mediacache.MediaCache
import mediaitem.MediaEntry
import mediasource.ProgressiveSource
import mediautil.DeviceInfo
import mediautil.HttpSourceFactory

fun createMediaSource2(context: Context, uriString: String): ProgressiveSource {
    // This is the MediaSource representing the media to be played.
    val cache = ServiceLocator.instance.from(context).cache.value as MediaCache
    // Network URLs are read over HTTP through the shared cache; any other string goes to the local
    // source factory.
    val dataSourceFactory: SourceFactory = if (URLUtil.isNetworkUrl(uriString)) {
        val httpFactory = HttpSourceFactory(0.toByte(), 1).apply { userAgent = "DanceMotion" }
        CachingSourceFactory().apply {
            this.cache = cache
            flags = 3
            upstreamFactory = httpFactory
        }
    } else {
        LocalSourceFactory(context)
    }
    val extractorFactory = CapturedLambda(ExtractorsSetup(), 29)
    val lock = Any()
    val loadErrorPolicy = RetryPolicy(11)
    val mediaItem = MediaEntry.fromUri(Uri.parse(uriString))
    // Throws if the parsed entry has no local configuration.
    val drmConfig = mediaItem.localConfig!!.drmConfig
    // DRM sessions are created only when the entry carries a DRM config and the SDK is 18 or
    // higher; otherwise the unsupported manager is used.
    val drmManager = if (drmConfig != null && DeviceInfo.sdkInt >= 18) {
        synchronized(lock) {
            var manager: SessionManager? = null
            if (!drmConfig.equals(null)) {
                manager = DrmManagers.create(drmConfig)
            }
            manager!!
        }
    } else {
        SessionManager.UNSUPPORTED
    }
    return ProgressiveSource(
            mediaItem,
            dataSourceFactory,
            extractorFactory,
            drmManager,
            loadErrorPolicy,
            1048576,
    )
}
