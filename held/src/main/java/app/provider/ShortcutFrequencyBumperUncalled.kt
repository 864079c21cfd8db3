/*
 * With kind 0, raises the frequency of one playlist shortcut kept in a ValueSlot map keyed by
 * playlist id, then returns the input pair unchanged. With any other kind, the input is treated as
 * an unknown item-type name and the call fails.
 */
package app.provider

import app.types.ItemType
import com.qualarel.zumba.shortcuts.model.PlaylistShortcut
import util.subject.ValueSlot

// Referenced by no file; moved here whole, verbatim.
class ShortcutFrequencyBumper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val playlistId = pair.first as Long?
                @Suppress("UNCHECKED_CAST")
                val slot = pair.second as ValueSlot<Map<Long?, PlaylistShortcut>>
                val map = slot.get()
                // Nothing changes when the slot holds no map, the id is absent, or bumpFrequency
                // returns null.
                if (map != null && map.containsKey(playlistId)) {
                    val shortcut = map[playlistId]
                    if (shortcut != null) {
                        val bumped = shortcut.bumpFrequency()
                        if (bumped != null) {
                            // map + Pair builds a new map, so the old map is never mutated. For
                            // example, {7→s} with id 7 leaves {7→s.bumpFrequency()} in the slot.
                            slot.set(map + Pair(playlistId, bumped))
                        }
                    }
                }
                return value
            }

            else -> {
                // A non-String input throws ClassCastException here, before error() can throw
                // IllegalStateException.
                val type = value as String
                error("Unknown type ${ItemType::class.java.simpleName} $type")
            }
        }
    }
}
