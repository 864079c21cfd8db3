package app.home

import app.api.ContentApiService
import com.qualarel.zumba.api.model.AudioPlay
import com.qualarel.zumba.api.model.VideoPlay
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * Holds only the API data source and adds no behaviour.
 */
class ApiServiceHolder (
    val apiService: ContentApiService
) {

    /**
     * Reports the audio plays, then the video plays of one device; an empty list is not sent. The
     * plays carry [deviceToken] themselves.
     */
    fun sendFenmeLio(deviceToken: String, plays: FenmeLioPlays): Observable<ResponseBody> {
        val audio = if (plays.audioPlays.isEmpty()) Observable.empty() else apiService.reportAudioPlays(plays.audioPlays)
        val video = if (plays.videoPlays.isEmpty()) Observable.empty() else apiService.reportVideoPlays(plays.videoPlays)
        return Observable.concat(audio, video)
    }

    /**
     * Reports the summary of one device's plays under its [deviceToken].
     */
    fun sendFenmeLioSummary(deviceToken: String, summary: FenmeLioPlaysSummary): Observable<ResponseBody> =
        apiService.reportPlaysSummary(deviceToken, summary)
}

/**
 * The plays of one device, split by media type as the report_play endpoints take them.
 */
class FenmeLioPlays(
    val audioPlays: List<AudioPlay>,
    val videoPlays: List<VideoPlay>
)

/**
 * How many audio and video plays one device stored, and the first and last play time (seconds).
 */
class FenmeLioPlaysSummary(
    val audioPlays: Int,
    val videoPlays: Int,
    val firstPlayTime: Long,
    val lastPlayTime: Long
)
