package app.audio.playback

import app.media2.ItemEvent
import rx.Observable

/**
 * The values of a stream of [ItemEvent]s, as [T]: each event that carries a value gives it; the others
 * are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<*>.onlySuccess(): Observable<T> =
    filter { (it as ItemEvent).hasValue() }.map { (it as ItemEvent).get() as T }

/** The errors of a stream of [ItemEvent]s: each event that carries an error gives it; the others are dropped. */
fun Observable<*>.onlyError(): Observable<Throwable> =
    filter { (it as ItemEvent).error != null }.map { (it as ItemEvent).error!! }

/**
 * The ItemEvent twin of com.qualarel.zumba.extensions.toResponseOrError: each item becomes an event
 * with that value, and an error ends the stream with one event carrying it.
 */
fun <T> Observable<T>.toResponseOrError(): Observable<ItemEvent> =
    map { ItemEvent(it, null) }.onErrorReturn { ItemEvent(null, it) }
