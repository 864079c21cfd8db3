package app.category

import io.reactivex.rxjava3.functions.Consumer

/**
 * The subscribers of the category screens' streams: each value goes to [target] (a PlayerEventHandler,
 * MappingFunction or screen callback) as it is; [kind] only tells the subscriptions apart.
 */
class ActionConsumer(private val kind: Int, private val target: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(value: Any) {
        target(value)
    }
}
