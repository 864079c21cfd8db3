package app.cache

import qualarel.com.zumbacommons.extensions.mapSuccess
import player.source.AudioTrackSource
import audiotracks.TrackMapper
import app.category.CategoryStateHolder
import com.meldetor.player.audio.model.AudioTrack
import app.feedback.ConnectionType

/**
 * Groups several small mapping functions; [kind] selects which one runs on the captured [source].
 */
class MappingFunction(val source: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts source and item without checks, so a kind paired with the wrong types
     * throws ClassCastException. Any kind outside 0–28, including negative values, runs the final
     * branch.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            7 -> {
                val type = item as ConnectionType
                (source as Boolean?) to type
            }
            // The captured stream itself, whatever the item (flatMap onto it).
            8 -> source as io.reactivex.rxjava3.core.Observable<*>
            13 -> {
                val enabled = item as Boolean
                (source as CategoryStateHolder).stateRelay.accept(enabled)
                Unit
            }
            16 -> {
                val pair = item as Pair<*, *>
                val audioTrack = pair.first as AudioTrack
                val forceStall = pair.second as Boolean
                (source as AudioTrackSource).resolveStream(audioTrack, false, forceStall)
                    .mapSuccess(TrackMapper(audioTrack, 2))
            }
            else -> throw IllegalArgumentException("Unknown mapping kind $kind")
        }
    }
}
