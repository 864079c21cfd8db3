package rxhelpers

import rx.Observable
import rx.Subscription

/** Subscribes to a stream of pairs, handing each half to its own consumer. */
fun <A, B> subscribePair(source: Observable<Pair<A, B>>, onFirst: (A) -> Unit, onSecond: (B) -> Unit): Subscription =
    source.subscribe { (first, second) ->
        onFirst(first)
        onSecond(second)
    }
