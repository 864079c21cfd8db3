package app.rx

import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observables.ConnectableObservable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.internal.functions.Functions

// Several observable sources sharing one class; type selects the behaviour
class SourceSubscriber(
    @JvmField val type: Int,
    @JvmField val value: Any?,
    @JvmField val extra: Any?,
) : Observable<Any>() {

    /**
     * For type 2 the counter starts at zero and is never decremented.
     */
    constructor(value: ConnectableObservable<*>) : this(2, value, AtomicInteger())

    override fun subscribeActual(observer: Observer<in Any>) {
        when (type) {
            2 -> {
                (value as ConnectableObservable<Any>)
                    .subscribe(observer)
                // Every subscriber is attached, but only the first one triggers N(Functions.EMPTY_ACTION); later
                // ones share that single call.
                if ((extra as AtomicInteger).incrementAndGet() == 1)
                    value
                        .connect(
                            Functions.emptyConsumer()
                        )
            }
        }
    }
}
