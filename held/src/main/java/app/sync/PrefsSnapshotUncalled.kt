/*
 * Two steps of a preferences migration share the flag and holder given at construction.
 * onCompletion calls the holder's decrementAndNotify at most once per flag, whatever the cause,
 * because only the first compareAndSet from false to true succeeds. snapshot never overwrites a
 * key that current already holds.
 */
package app.sync

import java.util.concurrent.atomic.AtomicBoolean
import prefs.migration.MigrationState
import app.dispatch5.MediaHolder
import app.prefkeys.PrefKeys
import app.prefs.PrefKey
import app.prefs.PrefsData
import kotlinx.coroutines.flow.FlowCollector

internal class PrefsSnapshot(
    private val first: AtomicBoolean,
    private val key: MediaHolder,
) {
    suspend fun onCompletion(collector: FlowCollector<*>, cause: Throwable?) {
        if (this.first.compareAndSet(false, true)) {
            this.key.decrementAndNotify()
        }
    }

    // Copies the shared preferences whose keys are not yet in [current] into a frozen copy of it.
    suspend fun snapshot(migration: MigrationState, current: PrefsData): PrefsData {
        val currentKeys = current.asMap().keys.map { it.name }
        // A null keys set takes every stored entry; set values are copied with toSet.
        val filtered = migration.prefs.all
            .filter { (key, _) -> migration.keys?.contains(key) ?: true }
            .mapValues { (_, value) -> if (value is Set<*>) value.toSet() else value }
            .filter { (key, _) -> key !in currentKeys }

        // Works on a copy of current's map; values of any type other than the six below are
        // skipped.
        val f2 = PrefsData(current.asMap().toMutableMap(), false)
        for ((key, value) in filtered) {
            when (value) {
                is Boolean -> f2.set(PrefKey(key), value)
                is Float -> f2.set(PrefKey(key), value)
                is Int -> f2.set(PrefKeys.intKey(key), value)
                is Long -> f2.set(PrefKeys.longKey(key), value)
                is String -> f2.set(PrefKey(key), value)
                is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    f2.set(PrefKeys.stringSetKey(key), value as Set<String>)
                }
            }
        }
        return PrefsData(f2.asMap().toMutableMap(), true)
    }
}
