package app.onboarding

import kotlinx.coroutines.CoroutineScope
import P.H_2
import P.d_2

/**
 * Moves [store] on to the value after its current one.
 */
class StoreSyncCoroutine(
    private val store: d_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val value = store.j()
        // For example, a current value of 4 is stored as 5.
        val nextValue = value + 1
        H_2.g(this.store, nextValue)
    }
}
