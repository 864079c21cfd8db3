/*
 * Drives a BaseStore subclass on Robolectric's main looper. Dispatched actions reach the store's
 * actions flow, and mapProgress reports loading while its block runs. After close, dispatched
 * actions no longer change the state.
 */
package app.sync

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseStoreTest {

    /**
     * State starts at 0 and counts handled actions, and each observed progress value is recorded.
     */
    private class CounterStore : BaseStore<Int, String, String>(0) {
        val handled = mutableListOf<String>()
        val loading = mutableListOf<Boolean>()

        init {
            scope.launch {
                actions.collect {
                    handled += it
                    updateState { count -> count + 1 }
                }
            }
            observeProgress { loading += it }
        }
    }

    /**
     * Runs everything queued on the main looper, so the store's pending work finishes before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun actionsReachTheStoreAndProgressFollowsTrackedWorkUntilClose() {
        val store = CounterStore()
        val work = CompletableDeferred<Unit>()

        store.dispatch("load")
        store.dispatch("refresh")
        // The uncompleted deferred keeps the mapProgress block suspended, so progress stays true
        // until work completes.
        store.scope.launch { store.mapProgress { work.await() } }
        idle()
        assertEquals(listOf("load", "refresh"), store.handled)
        assertEquals(2, store.state.value)
        // Progress starts false and turns true once the tracked work begins.
        assertEquals(listOf(false, true), store.loading)

        work.complete(Unit)
        idle()
        assertEquals(listOf(false, true, false), store.loading)

        // After close, a new action no longer reaches the collector, so the count stays at 2.
        store.close()
        store.dispatch("ignored")
        idle()
        assertEquals(2, store.state.value)
    }
}
