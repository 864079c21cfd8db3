/*
 * Checks a Preferences subclass backed by the "test_store" store. Its intPref "count" defaults to
 * 7 and keeps writes across new Store instances. withRefreshedValues("count") re-runs the callable
 * when the key is set and again after clear().
 */
package com.qualarel.zumba.preferences

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.Observable
import rx.observers.TestSubscriber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private class Store(context: Context) : Preferences(context, "test_store") {
        var count: Int by intPref("count", 7)

        fun countObservable(): Observable<Int> = Observable.fromCallable { count }.withRefreshedValues("count")

        fun reset() = clear()
    }

    @Test
    fun storedValuesPersistAndObserversSeeSetsAndTheDefaultAfterClear() {
        val context = RuntimeEnvironment.getApplication()
        val store = Store(context)
        val subscriber = TestSubscriber<Int>()
        store.countObservable().subscribe(subscriber)

        store.count = 3
        // A fresh Store reads 3, so the write reached the shared store and not only this instance.
        assertEquals(3, Store(context).count)
        store.reset()

        // The subscriber sees 7 at subscription, 3 after the set, and 7 again after clear, because
        // the emptied key falls back to its default.
        subscriber.assertValues(7, 3, 7)
        assertEquals(7, Store(context).count)
    }
}
