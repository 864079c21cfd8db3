package app.effects

import android.view.View
import com.meldetor.player.audio.model.SongOption
import com.qualarel.zumba.widget.PlayerEffects

/**
 * Shows on the player's effects row the icons of the sound effects playing now: each emission (the
 * seek bar's playing effects, keyed by position) replaces the row with the icons of those effects.
 * [soundEffects] is the known effects by id, [effectViews] the icons by effect id as text.
 */
class PlayingEffectsRenderer(
    val soundEffects: Map<Any?, Any?>,
    val effects: PlayerEffects,
    val effectViews: Map<String, View>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val playing = value as Map<*, *>
        effects.removeAllViews()
        playing.values.forEach { effect ->
            effectViews[(effect as SongOption.SoundEffect).id]?.let { effects.addView(it) }
        }
        return Unit
    }
}
