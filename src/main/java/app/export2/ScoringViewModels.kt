package app.export2

import android.content.Context
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.offline.DownloadManager
import app.scoring.VideoScoringState
import injection.ServiceLocator
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The gameplay's shared scoring state of the process: the challenge video's download manager, which
 * downloads into the challenge video cache that the player reads, built on first use.
 */
class ScoringViewModels private constructor(context: Context) {

    val videoScoringState: Lazy<VideoScoringState> = lazy {
        val services = ServiceLocator.instance.from(context)
        val downloadManager = DownloadManager(
            services.context,
            services.databaseProvider.value,
            services.cache.value,
            DefaultHttpDataSource.Factory(),
            Executors.newSingleThreadExecutor(),
        )
        VideoScoringState(downloadManager, Schedulers.io())
    }

    companion object {
        private var instance: ScoringViewModels? = null

        /** The one instance of the application of [context]. */
        @JvmStatic
        @Synchronized
        fun of(context: Context): ScoringViewModels =
            instance ?: ScoringViewModels(context.applicationContext).also { instance = it }
    }
}
