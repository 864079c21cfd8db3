/*
 * Small stateless functions are chosen by kind. Kinds 0, 1, 2, 16 and 17 register on an
 * InsetsBuilder another SoundEffectMappers, of kind 4, 5, 3, 19 or 18, which later applies padding
 * or a margin to an InsetsTypeBuilder with a fixed argument. The other kinds are plain mappers: a
 * negation, checks on media and lists, string formatting, or constant resource ids. Kinds not
 * handled, such as 7 or 11, throw IllegalArgumentException.
 */
package app.soundeffect2

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import app.ui.bind.ViewHelpers
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder

class SoundEffectMappers(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                ViewHelpers.setListener(o as InsetsBuilder, SoundEffectMappers(4))
                Unit
            }

            1 -> {
                ViewHelpers.setListener(o as InsetsBuilder, SoundEffectMappers(5))
                Unit
            }

            2 -> {
                ViewHelpers.setListener(o as InsetsBuilder, SoundEffectMappers(3))
                Unit
            }

            3 -> {
                InsetsTypeBuilder.padding(o as InsetsTypeBuilder, 119)
                Unit
            }

            4 -> {
                InsetsTypeBuilder.padding(o as InsetsTypeBuilder, 111)
                Unit
            }

            5 -> {
                InsetsTypeBuilder.padding(o as InsetsTypeBuilder, 125)
                Unit
            }

            // A null input throws on the cast to a non-null Boolean.
            8 -> !(o as Boolean)
            9 -> {
                // True only for non-null media that has at least one audio track.
                val media = o as PlayerMedia?
                media != null && media.audioTracks.isNotEmpty()
            }

            10 -> {
                // A pair (3, 7) gives "previous 3:7".
                val pair = o as Pair<*, *>
                "previous " + pair.first + ":" + pair.second
            }

            // Ignores its input and returns Unit.
            12 -> Unit
            13 -> com.qualarel.zumba.R.id.playlists_title_toolbar
            14 -> com.qualarel.zumba.R.menu.menu_search_toolbar
            15 -> com.qualarel.zumba.R.string.search_toolbar_hint
            16 -> {
                ViewHelpers.setListener(o as InsetsBuilder, SoundEffectMappers(19))
                Unit
            }

            17 -> {
                ViewHelpers.setListener(o as InsetsBuilder, SoundEffectMappers(18))
                Unit
            }

            18 -> {
                InsetsTypeBuilder.applyMargin(o as InsetsTypeBuilder, 119)
                Unit
            }

            19 -> {
                InsetsTypeBuilder.padding(o as InsetsTypeBuilder, 119)
                Unit
            }

            // True only for an empty list.
            20 -> (o as List<*>).isEmpty()
            21 -> {
                val pair = o as Pair<*, *>
                val name = pair.first
                // Number.toInt lets a Long colour keep its low 32 bits. For 0x80FF0000 the
                // sign-extended shr 24 is masked back to 0x80, giving name=#FF000080.
                val color = (pair.second as Number).toInt()
                // ARGB color int written as #RRGGBBAA
                val hex = String.format(
                    "#%02X%02X%02X%02X",
                    color shr 16 and 0xff,
                    color shr 8 and 0xff,
                    color and 0xff,
                    color shr 24 and 0xff
                )
                "$name=$hex"
            }

            // A null input gives the string "null" rather than throwing.
            23 -> o.toString()
            24 -> com.qualarel.zumba.R.id.sound_effect_mappers_id
            // True only when the list has exactly one element.
            28 -> (o as List<*>).size == 1
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
