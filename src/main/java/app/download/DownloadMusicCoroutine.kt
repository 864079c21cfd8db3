/*
 * Runs one attempt of a song download work request: it reads the music id and URL from the
 * worker's input data, succeeds at once if the song is already stored, and otherwise downloads
 * into a temp file and passes that file to moveTempFile. All file and network work goes through
 * the worker's helpers. The outcome is mapped to a WorkManager Result.
 */
package app.download

import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import logging.LoggerMessages
import qualarel.com.zumbacommons.download.MusicDownloadWorker
import arrow.core.Either
import arrow.core.raise.either

class DownloadMusicCoroutine(
    private val worker: MusicDownloadWorker,
) {
    suspend fun download(): Result {
        // A missing input key fails the work without retrying.
        val musicId = worker.inputData.getString("music_id") ?: return Result.failure()
        val downloadUrl = worker.inputData.getString("download_url") ?: return Result.failure()
        val exists = worker.filesManager.getMusicUri(musicId) != null

        if (exists) {
            LoggerMessages.logTagMessage(
                worker.logger,
                "MusicDownloadWorker",
                "Music with id " + musicId + " already downloaded"
            )
            return Result.success()
        }

        // Foreground is requested only on the first attempt (runAttemptCount 0).
        if (worker.runAttemptCount == 0) {
            val foregroundInfo = worker.getForegroundInfo()
            worker.setForeground(foregroundInfo)
        }

        if (worker.filesManager.downloadDir.exists().not()) {
            worker.filesManager.downloadDir.mkdirs()
        }

        val downloadFile = worker.filesManager.getTempFile(musicId)

        LoggerMessages.logTagMessage(
            worker.logger,
            "MusicDownloadWorker",
            "Starting download[" + worker.runAttemptCount + "] musicId: " + musicId,
        )

        // either stops at the first Left, so the temp file is not moved when the download fails.
        val result: Either<Throwable, Unit> = either {
            worker.downloadFile(downloadUrl, downloadFile).bind()
            worker.moveTempFile(downloadFile).bind()
        }

        return when (result) {
            is Either.Right -> Result.success()
            is Either.Left -> {
                val data = workDataOf("error" to result.value.message)

                // Counts 0, 1 and 2 retry; from count 3 the work fails with the error message as
                // output data.
                if (worker.runAttemptCount >= 3) {
                    Result.failure(data)
                } else {
                    Result.retry()
                }
            }
        }
    }
}
