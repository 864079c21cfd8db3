package app.scoring

import androidx.media3.exoplayer.offline.DownloadManager as DownloadManager2
import app.pose.FunctionAdapter
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import util.lazy.LazyFactory
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

class VideoScoringState(
        val downloadManager: DownloadManager2,
        val backgroundScheduler: Scheduler
) {

    val subject = PublishSubject.create<Any>()
    /**
     * The bytes downloaded of the download manager's downloads, from a listener added on the
     * background scheduler at subscription; built on first use.
     */
    val lazyWorker = LazyFactory.create {
        Flowable.create(FunctionAdapter(this, 0), BackpressureStrategy.LATEST).subscribeOn(backgroundScheduler)
    }
}
