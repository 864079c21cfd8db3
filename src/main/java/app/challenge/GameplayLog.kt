package app.challenge

import android.util.Log
import io.reactivex.rxjava3.core.Flowable

/** Debug logging of the gameplay presenter's streams. */
object GameplayLog {

    /** Logs each item of [source] as [message] makes it (by default the item itself) and passes it on. */
    @JvmStatic
    fun <T : Any> doOnNextWithDefault(source: Flowable<T>, message: ((Any?) -> Any?)? = null): Flowable<T> =
        source.doOnNext { Log.d("Gameplay", (message?.invoke(it) ?: it).toString()) }
}
