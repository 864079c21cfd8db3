/*
 * Dispatches on kind to a small body applied to the first captured value, which is null when
 * nothing is captured. Each branch first casts that value to the type it expects, so a wrong type
 * throws before any work. Kind 6 builds the source of truth for the "rewind" entry; the other
 * kinds are error mappings, list extraction, string and int tests, or Unit results.
 */
package app.coroutine3

import app.result.OffsetTarget
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.appcompose.api.model.Rewind
import com.meldetor.appcompose.api.model.SearchHints
import com.meldetor.appcompose.api.model.SearchMusicResponse
import com.meldetor.appcompose.api.model.SearchVideosResponse

// Branches of StoreMapper that no caller builds (kinds created: 0,1,2,3,4,5,9,10,11,13,14), moved verbatim.
private fun StoreMapperUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        val p1 = captured.getOrNull(0)
        return when (kind) {
            6 -> {
                p1 as CacheExpiry
                createSot(
                    p1.storage,
                    "rewind",
                    rewindTypeToken().getType(),
                    StoreMapper(8),
                    StoreMapper(7),
                    rewindCacheDuration
                )

            }
            7 -> {
                p1 as Unit
                "rewind"
            }
            // The cast's value is the result, so this branch returns its Rewind unchanged and
            // throws for any other type.
            8 -> {
                p1 as Rewind
            }
            12 -> {
                (p1 as PlaylistItem).id
            }
            15 -> {
                p1 as Throwable
                mapError(p1)
            }
            16 -> {
                p1 as Throwable
                mapError(p1)
            }
            17 -> {
                p1 as ZinVolumeResponse
                // A null at any link gives an empty list; a response without sections yields
                // emptyList().
                p1.sections?.musicSection?.music ?: emptyList()
            }
            18 -> {
                p1 as String
                // Kind 19 is the complement: for "" kind 18 gives false and kind 19 gives true.
                p1.length > 0
            }
            19 -> {
                p1 as String
                p1.length == 0
            }
            // The nullable cast lets null through, and null == 4 is false, so a missing value
            // gives false instead of throwing.
            20 -> {
                (p1 as Int?) == 4
            }
            21 -> {
                p1 as Int?
                Unit
            }
            22 -> {
                p1 as Int?
                Unit
            }
            23 -> {
                (p1 as Int?) == 3
            }
            24 -> {
                p1 as Int?
                OffsetTarget(Unit)
            }
            25 -> {
                (p1 as Int?) == 2
            }
            26 -> {
                (p1 as Int?) == 2
            }
            27 -> {
                (p1 as Int?) == 1
            }
            28 -> {
                p1 as Int?
                Unit
            }
            else -> {
                // Unlike the Int? casts above, this cast rejects null, so the fallback throws
                // unless a Unit was captured.
                p1 as Unit
                Unit
            }
        }
    return null
}
