package app.player

import app.injection.AudioPlayerBase
import io.reactivex.rxjava3.core.Single
import rx.Observable

/**
 * Adapts the wrapped [function] to the callback shape selected by [kind].
 */
class CallbackAdapter2(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> function.invoke(p1) as Single<*>
        10 -> function.invoke(p1 as AudioPlayerBase) as Observable<*>
        else -> function.invoke(p1 as AudioPlayerBase) as Observable<*>
    }
}
