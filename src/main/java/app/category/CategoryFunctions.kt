/*
 * Picks one small mapping over untyped values by kind. The options are taking a track URI from a
 * non-empty ItemEvent, testing a list or track for presence, returning a constant false, or taking
 * the AudioTrack from a Pair's first element. Unlisted kinds, such as 0 or 7, throw
 * IllegalArgumentException.
 */
package app.category

import app.audio.playback.TrackWithUri
import app.media2.ItemEvent
import qualarel.com.zumbacommons.extensions.isNullOrEmpty
import com.meldetor.player.audio.model.AudioTrack

class CategoryFunctions(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            3 -> {
                val event = value as ItemEvent
                if (!event.isEmpty()) (event.get() as TrackWithUri).uri else null
            }
            4 -> !(value as List<*>).isNullOrEmpty()
            // The cast runs first, so a non-null value of another type throws ClassCastException
            // instead of yielding false.
            5 -> value as AudioTrack? != null
            6 -> false
            9 -> {
                val event = value as ItemEvent
                if (!event.isEmpty()) (event.get() as TrackWithUri).uri else null
            }
            10 -> (value as Pair<*, *>).first as AudioTrack
            11 -> (value as Pair<*, *>).first as AudioTrack
            else -> throw IllegalArgumentException("CategoryFunctions kind $kind")
        }
    }
}
