package qualarel.com.zumbacommons.extensions

import app.media2.ItemEvent

/**
 * The RxJava 1 form of mapSuccess for streams of [ItemEvent]: the value of each event that has
 * one goes through [mapper]; events without a value (errors, empty) pass through unchanged.
 */
fun rx.Observable<*>.mapSuccess(mapper: (Any?) -> Any?): rx.Observable<ItemEvent> =
    map { item ->
        val event = item as ItemEvent
        if (event.hasValue()) ItemEvent(mapper(event.get()), null) else event
    }
