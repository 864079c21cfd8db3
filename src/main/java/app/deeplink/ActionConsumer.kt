package app.deeplink

import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes each value to [target], a one-argument function, and drops its result. [kind] only tells
 * the subscriptions apart; every kind does the same.
 */
class ActionConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
