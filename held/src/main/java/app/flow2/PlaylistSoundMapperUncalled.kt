/*
 * Kind 2 pairs API sound effects with song options and returns a flat list of SoundEffectItem; any
 * other kind copies a playlist state with values as its themes.
 */
package app.flow2

import app.beltara.createplaylist.ValdeDexTheme
import beltara.createplaylist.CreateBeltaRaPlaylistState
import app.util.lazy.SoundEffectItem
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.api.model.PlaylistSongOption

// Branches of PlaylistSoundMapper that no caller builds (kinds created: 0,1,3), moved verbatim.
private fun PlaylistSoundMapperUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        val it = captured[0]
        val values = captured[1]
        return when (kind) {
            2 -> {
                val soundEffects = it as List<ApiSoundEffect>
                var options = values
                // A null options list is treated as empty, and the result is then an empty list.
                if (options == null) {
                    options = emptyList()
                }

                // Only sound-effect options, each paired with the effects whose id matches its value.
                val soundEffectOptions = (options as List<PlaylistSongOption>).filter { it.isSoundEffect }
                // Example: an option with value "7" and two effects with id 7 gives two items,
                // while an option matching no effect gives nothing. The !! on value cannot fail
                // here, because a null value never equals an id string.
                val mappedSoundEffects = soundEffectOptions.map { option ->
                    val matchingSoundEffects = soundEffects.filter { soundEffect ->
                        soundEffect.id.toString() == option.value
                    }
                    matchingSoundEffects.map { matchingSoundEffect ->
                        SoundEffectItem(
                            option.value!!,
                            option.start,
                            matchingSoundEffect.thumbnailUrl,
                        )
                    }
                }
                mappedSoundEffects.flatten()
            }
            else -> {
                (it as CreateBeltaRaPlaylistState).copy(themes = values as List<ValdeDexTheme>)
            }
        }
    return null
}
