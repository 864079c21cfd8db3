package app.cache2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The preferences DataStore of the rewind feature (file "rewind_prefs"), one per process.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "rewind_prefs")

/**
 * One value of a preferences DataStore under [key]; [defaultValue] stands in until a value is
 * stored.
 */
class PreferenceValue<T>(
    val dataStore: DataStore<Preferences>,
    val key: Preferences.Key<T>,
    val defaultValue: T,
) {
    /** The stored value, or [defaultValue], and each later change. */
    val data: Flow<T> = dataStore.data.map { preferences -> preferences[key] ?: defaultValue }

    /** Stores [value] under [key]. */
    suspend fun set(value: T) {
        dataStore.edit { preferences -> preferences[key] = value }
    }
}
