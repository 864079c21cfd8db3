/*
 * Applies a transform to the DataStore's preferences and uses the holder's editing flag to reject
 * an edit started from inside another edit.
 */
package datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
     * 写入 Preferences 数据。
     */
    suspend fun DataStoreHolder.editPreferences(transform: (MutablePreferences) -> Unit): Preferences {
        // A nested call fails here with IllegalStateException instead of deadlocking inside
        // dataStore.edit.
        check(editing.get() != true) {
            """
                Don't call JavaDataStorage.edit() from within an existing edit() callback.
                This causes deadlocks, and is generally indicative of a code smell.
                Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. 
            """.trimIndent()
        }
        editing.set(true)
        // 写入数据
        val result = try {
            dataStore.edit { transform(it) }
        } catch (t: Throwable) {
            // The flag is cleared before rethrowing, so a failed edit does not block later edits.
            editing.set(false)
            throw t
        }
        editing.set(false)
        return result
    }
