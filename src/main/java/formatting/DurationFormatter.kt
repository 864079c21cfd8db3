package formatting

import android.content.Context
import com.qualarel.zumba.utils.DateTimeUtils

/**
 * Formats lengths for display as track times ("1:15", "1:02:05"), over DateTimeUtils.getTrackTime.
 * The instance (built over a context by the injector) and format/formatDuration take milliseconds;
 * formatShort and formatPlaylistDuration take seconds, as the video and playlist models store them.
 */
class DurationFormatter(val context: Context) {

    fun format(milliseconds: Long): String = DateTimeUtils.getTrackTime(milliseconds / 1000L)

    companion object {
        /** The date pattern of attempt rows. */
        const val dateFormat: String = "MMM d, yyyy"

        fun format(milliseconds: Int): String = DateTimeUtils.getTrackTime(milliseconds / 1000)

        fun formatDuration(milliseconds: Int): String = DateTimeUtils.getTrackTime(milliseconds / 1000)

        fun formatShort(seconds: Int): String = DateTimeUtils.getTrackTime(seconds)

        fun formatPlaylistDuration(seconds: Int): String = DateTimeUtils.getTrackTime(seconds)
    }
}
