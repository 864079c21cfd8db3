package app.soundeffect2
import app.state3.ItemState

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import insets.InsetTypeBlocks
import playlist.PlaylistState
import app.ui.bind.ViewHelpers
import app.ui.insets.InsetsBuilder

// Kinds of SoundEffectMappers that no caller selects (PlaylistsFragment uses 16 and 17, which hand on 18 and 19) and whose types
// exist nowhere (EffectOption, PlaylistState, PlayerMedia.fromAudioTrack, Jj.y_2/b0_2, InsetTypeBlocks), moved verbatim; the default
// now throws.
private fun SoundEffectMappers.uncalledKinds(o: Any?): Any? {
        return when (kind) {
            // Kind 6 tests for an effect and kind 7 extracts it.
            6 -> (o as EffectOption).effect != null
            7 -> (o as EffectOption).effect
            22 -> {
                val state = o as PlaylistState
                // Items and position are grouped in the inner pair, with status kept beside them.
                Pair(Pair(state.items, state.position), state.status)
            }

            25 -> PlayerMedia.fromAudioTrack(o as AudioTrack)
            // as? yields null for any other type instead of throwing.
            26 -> o as? Jj.y_2
            27 -> o as? Jj.b0_2
            else -> {
                ViewHelpers.setListener(o as InsetsBuilder, InsetTypeBlocks(4))
                Unit
            }
        }
}

// Kind 11: no caller selects it; its type app.state3.ItemState holds the Uncalled zumbacommons AppRatePresenter.
private fun SoundEffectMappers.kind11(o: Any?): Any? = when (kind) {
            11 -> (o as ItemState).value
    else -> null
}
