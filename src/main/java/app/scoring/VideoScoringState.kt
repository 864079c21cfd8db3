package app.scoring

import app.compose.lambda.ActionLambda
import download.DownloadManager2
import util.lazy.LazyFactory

class VideoScoringState(
        val downloadManager: DownloadManager2,
        val backgroundScheduler: Ai.v_2
) {

    val subject = Zi.e_2<Any>()
    /**
     * ActionLambda is handed this state along with the value 10.
     */
    val lazyWorker = LazyFactory.create(ActionLambda(this, 10))
}
