/*
 * Wraps a MutableSharedFlow, passed as Any, in a one-argument function that pushes its argument
 * into that flow with tryEmit.
 */
package app.music.list

import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import kotlinx.coroutines.flow.MutableSharedFlow

class AdaptedMusicFunction(private val variant: Int, private val receiver: Any) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> emit((arg as MusicItem))
            1 -> emit((arg as MusicItem))
            // Variants 0 and 1 behave the same. A wrong argument type fails the cast with
            // ClassCastException, and any other variant throws.
            2 -> emit((arg as Video))
            else -> throw IllegalArgumentException("AdaptedMusicFunction variant $variant")
        }
    }

    // The variant picks which receiver method this reference adapts.
    private fun emit(arg: MusicItem) = (receiver as MutableSharedFlow<MusicItem>).tryEmit(arg)
    private fun emit(arg: Video) = (receiver as MutableSharedFlow<Video>).tryEmit(arg)
}
