/*
 * Turns a throttled play into a stored media-play record, or schedules the upload job that follows
 * it. The controller calls kind 0 for audio and kind 1 for video inside flatMapSingle, expecting a
 * Single back, then calls kind 2 with each record result. All kinds act through the controller's
 * repository and work manager wrapper.
 */
package app.player

import io.reactivex.rxjava3.core.Single
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import config.DebugFlags
import app.video.VideoTrack
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.shared.interfaces.MusicItem
import java.util.concurrent.TimeUnit

/**
 * Kind 0 records an audio play, kind 1 a video play, any other kind schedules the upload job.
 */
class FenmeLioHandler(
    val controller: FenmeLioController,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val track = p1 as AudioTrack
            with(controller.fenmeLioDao) {
                val item = track.mediaItem as MusicItem
                if (item.isZinSong) {
                    insertMediaPlay(
                        mediaPlayHelper.createMediaPlay(item.mediaId, "audio")
                    )
                } else {
                    // Songs that are not Zin songs get a Single that never emits, so no record is
                    // made and no upload is scheduled for them.
                    Single.never<Any>()
                }
            }
        }
        1 -> {
            val track = p1 as VideoTrack
            with(controller.fenmeLioDao) {
                val mediaId = track.video.mediaId
                insertMediaPlay(
                    mediaPlayHelper.createMediaPlay(mediaId, "video")
                )
            }
        }
        else -> {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(FenmeLioJobService::class.java)
                .setConstraints(constraints)
                .setInitialDelay(1200, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            val result = try {
                // With a fixed unique name and REPLACE, each new play cancels any pending upload
                // job and starts a fresh 1200-second (20-minute) delay; enqueue failures become a
                // result string instead of reaching the stream.
                controller.jobDispatcher.workManager.enqueueUniqueWork(
                    "FenmeLioJobService",
                    ExistingWorkPolicy.REPLACE,
                    request
                )
                "Success"
            } catch (e: Exception) {
                "Error: " + e.message
            }
            val message = "FenmeLioJobService job scheduled with $result"
            // The message is not logged; only the debug flag is read.
            DebugFlags.enabled
            Unit
        }
    }
}
