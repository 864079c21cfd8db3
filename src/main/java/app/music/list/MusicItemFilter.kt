/*
 * Reduces each upstream value to whether it matches the given music item, then sends that boolean
 * downstream.
 */
package app.music.list

import app.either.BreakTimeValue
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.shared.interfaces.MusicItem
import kotlinx.coroutines.flow.FlowCollector

class MusicItemFilter (private val downstream: FlowCollector<Boolean>, private val item: MusicItem, private val variant: Int) : FlowCollector<Any?> {

    override suspend fun emit(it: Any?) {
        // Variant 0 expects a list and tests membership with equals. Otherwise the result is true
        // only for a BreakTimeValue whose AudioTrack id equals item.mediaId.
        when (variant) {
            0 -> downstream.emit((it as List<MusicItem>).contains(item))
            else -> downstream.emit(it is BreakTimeValue<*> && (it.value as AudioTrack).id == item.mediaId)
        }
    }
}
