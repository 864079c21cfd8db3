package app.video.bottomsheet

import io.reactivex.rxjava3.functions.Consumer

/**
 * One of the video sheet's subscriptions (kind numbers it: 0-3 the option clicks, 4 the favourite state,
 * 5 the favourite change, 6 the error): hands each value to [action].
 */
class ActionHandler(val kind: Int, val action: Any) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (action as (Any?) -> Any?).invoke(value)
    }
}
