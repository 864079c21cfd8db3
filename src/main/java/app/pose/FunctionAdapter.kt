/*
 * Casts one stored lambda to the shape its kind code implies and exposes it as an RxJava Function,
 * Predicate, UnaryCall or FlowableOnSubscribe. apply picks the cast by kind, while test and call
 * always expect a Boolean-returning lambda. subscribe instead needs target to be a
 * VideoScoringState. Nothing checks at construction that target matches kind.
 */
package app.pose

import app.callbacks.UnaryCall
import com.qualarel.zumba.audio.model.Playlist
import app.scoring.DownloadListener
import app.scoring.VideoScoringState
import io.reactivex.rxjava3.core.FlowableEmitter as Emitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** The inner stream type of the switchMap kinds. */
private typealias StreamSource = ObservableSource<*>

// Wraps a function value and exposes it through the callback type selected by kind.
@Suppress("UNCHECKED_CAST")
class FunctionAdapter(
        val target: Any,
        val kind: Int
) : Function<Any, Any>, Predicate<Any>, UnaryCall, FlowableOnSubscribe<Long> {

    // Unlisted kind codes fall through to the Long cast; the trailing !! throws on a null result
    // from the Any?-returning kinds.
    override fun apply(t: Any): Any = when (kind) {
        0 -> (target as (Any) -> Either)(t)
        2 -> (target as (Any) -> Boolean)(t)
        3 -> (target as (Any) -> Boolean)(t)
        4 -> (target as (Any) -> Any?)(t)
        5 -> (target as (Any) -> Unit)(t)
        // Kinds 6 and 7 run a Unit lambda, then return a fixed true or false.
        6 -> { (target as (Any) -> Unit)(t); true }
        7 -> { (target as (Any) -> Unit)(t); false }
        9 -> (target as (Any) -> Any?)(t)
        10 -> (target as (Any) -> Any?)(t)
        12 -> (target as (Any) -> StreamSource)(t)
        14 -> (target as (Any) -> Playlist)(t)
        15 -> (target as (Any) -> StreamSource)(t)
        16 -> (target as (Any) -> StreamSource)(t)
        17 -> (target as (Any) -> StreamSource)(t)
        18 -> (target as (Any) -> StreamSource)(t)
        22 -> (target as (Any) -> Option)(t)
        24 -> (target as (Any) -> Float)(t)
        else -> (target as (Any) -> Long)(t)
    }!!

    override fun test(t: Any): Boolean = (target as (Any) -> Boolean)(t)

    override fun call(t: Any?): Any? = (target as (Any?) -> Boolean)(t)

    override fun subscribe(emitter: Emitter<Long>) {
        target as VideoScoringState
        val manager = target.downloadManager
        val listener = DownloadListener(emitter)
        manager.addListener(listener)
        // Removes the listener when the subscriber cancels, so the manager stops holding it.
        emitter.setCancellable { manager.removeListener(listener) }
    }
}
