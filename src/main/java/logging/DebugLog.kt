package logging

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import subscriptions.subscribeUntilDestroyed

/**
 * Debug and warning lines for the device log, each under a tag.
 */
object DebugLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Verbose diagnostics (timings, decoder steps) at debug level. */
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Feeds [stream] to [consumer] while [owner] lives (subscriptions.subscribeUntilDestroyed). */
    @JvmStatic
    fun subscribe(owner: LifecycleOwner, stream: Observable<*>, consumer: Consumer<in Any>) {
        @Suppress("UNCHECKED_CAST")
        subscribeUntilDestroyed(owner, stream as Observable<Any>) { consumer.accept(it) }
    }
}
