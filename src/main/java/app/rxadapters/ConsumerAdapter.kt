package app.rxadapters

import io.reactivex.rxjava3.functions.Consumer

/**
 * An RxJava 3 Consumer that hands each item to [action]; [kind] names the subscription it was
 * built for (the login form's input, click and state streams use 19 to 29).
 */
class ConsumerAdapter(val kind: Int, val action: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        action(t)
    }
}
