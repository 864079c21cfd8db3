package app.flow2

import app.beltara.createplaylist.ValdeDexTheme
import beltara.createplaylist.CreateBeltaRaPlaylistState
import app.util.lazy.SoundEffectItem
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.api.model.PlaylistSongOption

/**
 * kind chooses how values is applied, and values must hold the element type that branch casts to.
 */
class PlaylistSoundMapper(val kind: Int, val values: List<Any>?) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return when (kind) {
            // Kinds 0 and 1 behave identically; both replace the suggestions list.
            0 -> {
                (it as SearchSuggestionsState).copy(suggestions = values as List<ListItem>)
            }

            1 -> {
                (it as SearchSuggestionsState).copy(suggestions = values as List<ListItem>)
            }

            2 -> {
                val soundEffects = it as List<ApiSoundEffect>
                var options = values
                // A null options list yields an empty result instead of failing.
                if (options == null) {
                    options = emptyList()
                }

                // Only sound-effect options, each paired with the effects whose id matches its value.
                val soundEffectOptions = (options as List<PlaylistSongOption>).filter { it.isSoundEffect }
                // Option value "7" with two effects whose id is 7 gives two items, both "7" with
                // that option's start. Effects matching no option are dropped.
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

            3 -> {
                val isPlaying = it as Boolean
                // values is passed through unchanged alongside the flag.
                Pair(isPlaying, values)
            }

            else -> {
                (it as CreateBeltaRaPlaylistState).copy(themes = values as List<ValdeDexTheme>)
            }
        }
    }
}
