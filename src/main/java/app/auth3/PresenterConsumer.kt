package app.auth3

import io.reactivex.rxjava3.functions.Consumer

/**
 * An RxJava 3 Consumer for the login presenter's credential streams: kind 0 gets the stored
 * password credential, kind 1 a credential choice to resolve; each item goes to [handler].
 */
class PresenterConsumer(val kind: Int, val handler: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        handler(t)
    }
}
