package app.download

import androidx.work.WorkQuery

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the WorkInfo of all music download work with a single WorkQuery and
 * passes each emission to DownloadStatusUpdater, cancelling an update still
 * running when a newer emission arrives.
 */
internal class MusicDownloadObserver(
    private val shared: MusicDownloader
) {
    suspend fun observe() {
        val updater = DownloadStatusUpdater(shared)
        // One tag query returns every music download in a single list, so each update rebuilds the
        // summaries from the full set.
        shared.workManager
            .getWorkInfosFlow(WorkQuery.fromTags(listOf("MusicDownloadWorker")))
            .collectLatest { workInfos -> updater.invoke(workInfos) }
    }
}
