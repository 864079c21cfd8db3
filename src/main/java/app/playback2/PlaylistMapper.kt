/*
 * Maps playlist values for the playlist screen's streams, with one mapper type whose step is
 * picked by an integer kind. It works both as a Kotlin function and as an RxJava 3 Function, and
 * apply forwards to invoke.
 */
package app.playback2

import app.either.NoDeviceOption as None
import app.either.ObservableExtensions
import app.either.Success

import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.api.model.PlaylistWithVideos
import com.meldetor.shared.api.model.PlaylistListable
import com.meldetor.shared.api.model.PlaylistVideo



/**
 * Function object whose behaviour is selected by [kind].
 */
class PlaylistMapper(val kind: Int) : Function1<Any?, Any?>, io.reactivex.rxjava3.functions.Function<Any, Any> {

    /** The same step for RxJava 3 operators (PlaylistViewModel maps its streams with it). */
    override fun apply(input: Any): Any = invoke(input)!!

    constructor(service: FenmeLioJobService, kind: Int) : this(kind)

    /**
     * Each kind casts its input to the type that step needs, so a mismatched input throws
     * ClassCastException. Kind 7, and any other kind outside 0 to 6, takes the else branch: it is
     * true only when the pair's second playlist has at least one video.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 swaps the order, so Pair(name, playlist) becomes Pair(playlist id, name).
            val (name, playlist) = input as Pair<*, *>
            Pair((playlist as PlaylistWithVideos).id, name as String)
        }
        1 -> (input as PlaylistWithVideos).videos.any { it is PlaylistVideo }
        2 -> (input as PlaylistWithVideos).name
        3 -> (input as PlaylistWithVideos).image
        4 -> input is Success<*>
        5 -> None
        6 -> ObservableExtensions.toOption((input as PlaylistListable).id)
        else -> !((input as Pair<*, *>).second as PlaylistWithVideos).videos.isEmpty()
    }
}
