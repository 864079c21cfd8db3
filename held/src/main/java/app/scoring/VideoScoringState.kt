package app.scoring

import app.compose.lambda.ActionLambda
import download.DownloadManager2
import util.lazy.LazyFactory
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

class VideoScoringState(
        val downloadManager: DownloadManager2,
        val backgroundScheduler: Scheduler
) {

    val subject = PublishSubject.create<Any>()
    /**
     * ActionLambda is handed this state along with the value 10.
     */
    val lazyWorker = LazyFactory.create(ActionLambda(this, 10))
}
