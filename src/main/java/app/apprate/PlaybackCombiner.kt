/*
 * Combines two values into one according to kind, for kinds 9, 10, 11, 15, 16, 17 and 19. Any
 * other kind throws IllegalArgumentException when invoked.
 */
package app.apprate

import app.either.BreakTimeOption
import app.either.BreakTimeValue
import com.qualarel.zumba.audio.model.Playlist
import com.meldetor.player.audio.model.PlaylistContainerMeta
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class PlaybackCombiner(val kind:  Int) : Function2<Any?, Any?, Any?> {
    /**
     * arity is not stored, and only kind decides the behaviour.
     */
    constructor(arity: Int, kind: Int) : this(kind)

    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            9 -> { true }
            // Returns a unchanged. b is only type-checked and may be null.
            10 -> { a as Boolean; b as CoroutineContext.Element?; a }
            // Adds the element to the coroutine context. An existing element with the same key is
            // replaced.
            11 -> { a as CoroutineContext; b as CoroutineContext.Element; a + b }
            // A playlist with id 7 matches only a BreakTimeValue whose PlaylistContainerMeta id is
            // 7. Any other option yields false.
            15 -> { a as BreakTimeOption<*>; b as Playlist; a is BreakTimeValue<*> && ((a.value as PlaylistContainerMeta).id.toLong() == b.id) }
            16 -> { a as Boolean; b as Boolean; a && !b }
            // (0.5f, true) gives 0.5f, while (0.5f, false) gives 0.0f.
            17 -> { a as Float; b as Boolean; if (b) a else 0.0f }
            19 -> { a as Boolean; b as Boolean; a && b }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }

    // A composable lambda compiles to a (Composer, Int) function: a restart call forwards to it
    // with the changed flags forced to 1 (updateChangedFlags(1)).
    @Suppress("UNCHECKED_CAST")
    private fun restart(a: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit)(a as Composer, 1)
}
