package app.main

import com.qualarel.zumba.widget.PlayerEffects
import rx.functions.Action1

/** Hands [target] to rx as the Action1 that [kind] selects (the consumer half of FunctionAdapter; 10 = the playing-effects renderer). */
class ActionAdapter(val target: Any?, val kind: Int) : Action1<Any?> {
    /**
     * Every kind invokes the target as a function of the value.
     */
    override fun call(p0: Any?) {
        when (kind) {
            6 -> (target as (Any?) -> Any?).invoke(p0)
            7 -> (target as (Any?) -> Any?).invoke(p0)
            8 -> (target as (Any?) -> Any?).invoke(p0)
            else -> {
                PlayerEffects.Companion
                (target as (Any?) -> Any?).invoke(p0)
            }
        }
    }
}
