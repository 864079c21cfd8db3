/*
 * Routes each RxJava value to a target whose type depends on kind: kinds 21 to 24, 26 and 27
 * expect a PlaylistActionFunction, 25 a SwitchLambda, 28 a PlaybackCallback, and any other kind a
 * MappingFunction.
 */
package app.playlist3

import app.cache.MappingFunction
import app.inject.SwitchLambda
import io.reactivex.rxjava3.functions.Consumer

class TaggedConsumer(val target: Any?, val kind: Int) : Consumer<Any> {

    /**
     * A target of the wrong type fails with ClassCastException when a value arrives, not when the
     * consumer is constructed.
     */
    override fun accept(value: Any) {
        when(kind) {
            21 -> (target as PlaylistActionFunction).invoke(value)
            22 -> (target as PlaylistActionFunction).invoke(value)
            23 -> (target as PlaylistActionFunction).invoke(value)
            24 -> (target as PlaylistActionFunction).invoke(value)
            25 -> (target as SwitchLambda).invoke(value)
            26 -> (target as PlaylistActionFunction).invoke(value)
            27 -> (target as PlaylistActionFunction).invoke(value)
            28 -> (target as PlaybackCallback).invoke(value)
            else -> (target as MappingFunction).invoke(value)
        }
    }
}
