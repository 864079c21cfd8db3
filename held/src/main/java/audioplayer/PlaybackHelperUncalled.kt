// Out of the build: nothing references audioplayer.PlaybackHelper or NowPlayingMapper (queueStream, nowPlayingStream, setMuted exist on no ActivityMembersInjector).
package audioplayer

import app.either.ObservableExtensions
import either.mapToOption
import app.injection.ActivityMembersInjector
import io.reactivex.functions.Action
import io.reactivex.functions.Function

/**
 * apply ignores its Unit input and returns the holder's queue stream mapped through wrapOptional;
 * run mutes the holder's owner.
 */
class PlaybackHelper constructor(
    private val holder: ActivityMembersInjector,
) : Function<Unit, Any>, Action {
    override fun apply(t: Unit): Any {
        return holder.queueStream
            .map(ObservableExtensions.wrapOptional())
    }

    override fun run() {
        holder.owner.setMuted(true)
    }


}

/**
 * Ignores its Unit input and returns the holder's now-playing stream mapped to options.
 */
class NowPlayingMapper constructor(
    private val holder: ActivityMembersInjector,
) : Function<Unit, Any> {
    override fun apply(t: Unit): Any {
        return holder.nowPlayingStream.mapToOption()
    }
}
