@file:JvmName("MediaSourceFactory")

package app.pose

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil

import androidx.media3.common.MediaItem as MediaEntry
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache as MediaCache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource as ProgressiveSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import injection.ServiceLocator

fun createMediaSource2(context: Context, uriString: String): ProgressiveSource {
    // This is the MediaSource representing the media to be played.
    val cache = ServiceLocator.instance.from(context).cache.value as MediaCache
    // Network URLs are read over HTTP through the shared cache; any other string goes to the local
    // source factory.
    val dataSourceFactory: DataSource.Factory = if (URLUtil.isNetworkUrl(uriString)) {
        val httpFactory = DefaultHttpDataSource.Factory().setUserAgent("DanceMotion")
        CacheDataSource.Factory()
            .setCache(cache)
            .setFlags(3)
            .setUpstreamDataSourceFactory(httpFactory)
    } else {
        DefaultDataSource.Factory(context)
    }
    // The factory's default DRM provider gives items without a DRM configuration no DRM session;
    // the load error policy and the 1 MiB continue-loading check interval are given as before.
    return ProgressiveSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
        .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
        .setContinueLoadingCheckIntervalBytes(1048576)
        .createMediaSource(MediaEntry.fromUri(Uri.parse(uriString)))
}
