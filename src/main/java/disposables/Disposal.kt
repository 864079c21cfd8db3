package disposables

/** Anything that can be released: an RxJava 1 subscription or a [observers.CallbackObserver]. */
typealias Disposal = rx.Subscription
