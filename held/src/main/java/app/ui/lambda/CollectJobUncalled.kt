/*
 * Collects the stream in source.a into a Be.F_2 collector built from sink and 7, suspending until
 * that collection finishes.
 */
package app.ui.lambda

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectJob(
    @JvmField val source: J.i_2,
    @JvmField val sink: o0.p_2,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactions = source.a
        val collector = Be.F_2(sink, 7)
        interactions.collect(collector)
    }
}
