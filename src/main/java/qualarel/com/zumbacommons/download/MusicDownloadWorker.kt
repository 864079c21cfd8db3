/*
 * Runs a background download as a coroutine worker: it reads a URL and target path from input
 * data, streams the response into a "-temp" file beside the target, then copies that file onto the
 * target path. A failure in either step ends the work with Result.failure. While copying, each
 * buffer read goes through copyStream to reportProgress. The progress field is shared across those
 * calls and throttles how often progress is published. getForegroundInfo supplies the notification
 * used when the work runs in the foreground.
 */
package qualarel.com.zumbacommons.download

import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import arrow.core.raise.either
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.download.DownloadStorage
import api.error.Logger2
import logging.logError
import app.notification.DownloadNotifierContract
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class MusicDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    internal val filesManager: DownloadStorage,
    private val notificationManager: DownloadNotifierContract,
    internal val logger: Logger2,
) : CoroutineWorker(context, params) {

    /**
     * Fraction between 0 and 1 last published through setProgress, used as the baseline for
     * deciding whether a new value is worth reporting.
     */
    private var progress = 0f

    /**
     * Downloads [fileUrl] into [file], reporting progress while copying.
     */
    internal suspend fun downloadFile(fileUrl: String, file: File) =
        either<Throwable, Unit> {
            try {
                with(URL(fileUrl).openConnection() as HttpURLConnection) {
                    requestMethod = "GET"
                    connectTimeout = 15_000
                    readTimeout = 15_000

                    try {
                        connect()
                        // Any status other than 200 is treated as an error, including other 2xx
                        // codes and redirects.
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            val message = "Server returned HTTP $responseCode"
                            logger.logError("MusicDownloadWorker", message)
                            raise(IllegalStateException(message))
                        }

                        // HttpURLConnection reports -1 when the length is unknown, in which case
                        // reportProgress publishes nothing for the whole copy.
                        val contentLength = contentLength.toLong()

                        inputStream.use { input ->
                            FileOutputStream(file, false).use { output ->
                                progress = 0f
                                // The callback receives the running total of bytes written, not
                                // the size of the last chunk.
                                input.copyStream(output, bufferSize = DEFAULT_BUFFER_SIZE) { copied ->
                                    reportProgress(
                                        bytesCopied = copied,
                                        total = contentLength,
                                    )
                                }
                            }
                        }
                    } finally {
                        disconnect()
                    }
                }
            } catch (e: Throwable) {
                logger.logError("MusicDownloadWorker", "Error downloading file: ${e.message}")
                // Removes the partial temp file so a failed download does not leave a truncated
                // file behind.
                arrayOf(file).forEach {
                    try {
                        it.delete()
                    } catch (_: Throwable) {
                    }
                }
                raise(e)
            }
        }

    /**
     * Copies the downloaded file onto its final name and then deletes the temp copy. For example,
     * "/x/song.mp3-temp" becomes "/x/song.mp3".
     */
    internal fun moveTempFile(file: File) =
        either<Throwable, Unit> {
            // Strip the -temp suffix to get the final destination
            val destination = File(file.absolutePath.removeSuffix("-temp"))
            try {
                file.copyTo(destination, overwrite = true)
                file.delete()
            } catch (e: Throwable) {
                // On failure, both files are deleted, so neither a half-written destination nor
                // the temp file is left.
                arrayOf(file, destination).forEach {
                    try {
                        it.delete()
                    } catch (_: Throwable) {
                    }
                }
                raise(e)
            }
        }

    internal suspend fun reportProgress(
        bytesCopied: Long,
        total: Long,
    ) {
        // A total of zero or less means the size is unknown; returning here also avoids dividing
        // by zero.
        if (total <= 0) return

        val value = bytesCopied.toFloat() / total

        // Report only when change is noticeable or when finished
        val step = 0.01f // 1%
        val delta = value - progress
        // With 0.30 last reported, a value of 0.305 gives a delta of 0.005 and is skipped, while
        // 0.31 is published and stored. Reaching 1 is always published.
        if (delta >= step || value >= 1f) {
            setProgress(workDataOf("progress" to value))
            progress = value
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val fileUrl = inputData.getString("fileUrl")
        val filePath = inputData.getString("filePath")
        // Missing input keys fail the work at once, without a retry.
        if (fileUrl == null || filePath == null) return@withContext Result.failure()

        // The "-temp" suffix added here is the one moveTempFile strips, so both must stay in step.
        val tempFile = File("$filePath-temp")
        if (downloadFile(fileUrl, tempFile).isLeft()) return@withContext Result.failure()
        moveTempFile(tempFile).fold({ Result.failure() }, { Result.success() })
    }

    override suspend fun getForegroundInfo(): ForegroundInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationManager.progressNotificationId,
                notificationManager.buildProgressNotification(),
                FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            ForegroundInfo(
                notificationManager.progressNotificationId,
                notificationManager.buildProgressNotification(),
            )
        }

    private suspend fun InputStream.copyStream(
        out: OutputStream,
        bufferSize: Int,
        onProgress: suspend (bytesCopied: Long) -> Unit,
    ): Long {
        val buf = ByteArray(bufferSize)
        var total = 0L
        var n: Int = read(buf)
        // read returns -1 at end of stream, which ends the loop; every chunk is written before
        // progress is reported.
        while (n >= 0) {
            out.write(buf, 0, n)
            total += n
            onProgress(total)
            n = read(buf)
        }
        return total
    }
}
