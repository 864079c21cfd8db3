package bridge

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs suspending work as an RxJava 3 [Single].
 */
object RxBridge {

    /**
     * Starts [block] in [context] on subscription and emits its result or its failure; disposing
     * the Single cancels the coroutine.
     */
    @JvmStatic
    fun <T : Any> fromCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Single<T> =
        Single.create { emitter ->
            val job = CoroutineScope(context).launch {
                try {
                    emitter.onSuccess(block())
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable { job.cancel() }
        }
}
