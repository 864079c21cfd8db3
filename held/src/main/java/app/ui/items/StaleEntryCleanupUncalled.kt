package app.ui.items

import collections.MutableFloatValueMap
import concurrency.TaskScope
import navigation.NavBackStackEntry2
import app.main.NavigationState
import app.animation.SearchState
import runtime.ListState
import compose.runtime.StateHolder

/**
 * Once the shown entry matches the transition target and no other target is pending (or the
 * shown entry is [item]), evicts the listed entries from the cache and drops every map key
 * other than the shown entry's id.
 */
class StaleEntryCleanup(
    val stateHolder: SearchState,
    val repository: NavigationState,
    val item: NavBackStackEntry2?,
    val entries: MutableFloatValueMap,
    val itemsState: ListState<*>,
    val cacheHolder: EntryCacheHolder
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val targetKey = stateHolder.transitionState.targetValue()
        val activeEntry = stateHolder.currentEntry as StateHolder<*>

        // True once the transition target equals the shown entry.
        val isActiveKeyChanged = targetKey == activeEntry.value

        // && binds tighter than ||, so with a pending target the cleanup runs only when the shown
        // entry is item.
        if (!isActiveKeyChanged || repository.animationState.pendingTarget() != null && activeEntry.value != item) return

        // Cached entries are evicted before the map keys are dropped.
        for (stale in itemsState.value as List<NavBackStackEntry2>) {
            cacheHolder.cache().evict(stale)
        }

        removeStaleEntries(activeEntry)
    }

    /**
     * Walks the map's metadata groups; a slot whose control byte has the high bit clear is full.
     * Removed slots are marked deleted in both the group word and its mirrored copy.
     */
    private fun removeStaleEntries(activeEntry: StateHolder<*>) {
        val map = entries
        val metadata = map.metadata

        var word: Long
        var groupIndex: Int
        var slotsInGroup: Int
        var slot: Int
        // The last group index is size - 2, so the final metadata word is never scanned as a
        // group.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            groupIndex = 0
            while (true) {
                word = metadata[groupIndex]
                // A group is skipped only when every byte has its high bit set and its low bit
                // clear, so no slot in it is full.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // Every group has 8 slots except the last, which has 7; with lastGroup = 2,
                    // groups 0 and 1 scan 8 slots and group 2 scans 7.
                    slotsInGroup = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                    slot = 0
                    while (slot < slotsInGroup) {
                        if ((word and 255L) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            val key = map.keys[index]
                            val value = map.values[index]
                            if ((key as String?) != (activeEntry.value as NavBackStackEntry2).id) {
                                val currentMetadata = map.metadata
                                val capacity = map.capacity
                                val wordIndex = index shr 3
                                val shift = (index and 7) shl 3
                                // Slots below 7 also have a copy at the end of the metadata; with
                                // capacity 15, index 3 mirrors to word 2 and index 10 maps back to
                                // its own word 1.
                                val mirrorIndex = (((index - 7) and capacity) + (capacity and 7)) shr 3
                                // 254 is the deleted marker written into this slot's byte.
                                val updated = (254L shl shift) or (currentMetadata[wordIndex] and (255L shl shift).inv())
                                currentMetadata[mirrorIndex] = updated
                                currentMetadata[wordIndex] = updated
                                map.keys[index] = null
                                map.size--
                            }
                        }
                        word = word shr 8
                        slot++
                    }
                    // Only the last group has fewer than 8 slots, so the scan ends there.
                    if (slotsInGroup != 8) break
                }
                if (groupIndex == lastGroup) break
                groupIndex++
            }
        }
    }
}
