package player

import app.either.BreakTimeValue
import app.extensions.toVideoTrack
import app.playback2.PlayerScreenInitData
import app.video2.VideoPlayerQueueStore
import com.meldetor.shared.api.model.PlaylistVideo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.qualarel.zumba.view.video.VideoPlayerQueue
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 19 (playlist details play requests): Pair(start entry id as an option, playlist) -> the
 * playlist's available videos saved as the player queue in [queueStore], starting at the chosen entry
 * (the first video when none is chosen or it is not in the list), and the player screen's data.
 */
class QueueActionFunction(private val queueStore: VideoPlayerQueueStore, private val kind: Int) :
    Function<Any, Any> {

    override fun apply(input: Any): Any = when (kind) {
        19 -> {
            val (start, playlist) = input as Pair<*, *>
            playlist as PlaylistWithVideos
            val entries = playlist.videos.filterIsInstance<PlaylistVideo>()
            val startId = (start as? BreakTimeValue<*>)?.value
            val first = entries.firstOrNull { it.id == startId } ?: entries.first()
            val sessionId = queueStore.saveQueue(
                VideoPlayerQueue(first.video.mediaId, entries.map { it.video.toVideoTrack() })
            )
            PlayerScreenInitData(playlist.id, playlist.name, sessionId)
        }
        else -> throw IllegalArgumentException("QueueActionFunction kind $kind")
    }
}
