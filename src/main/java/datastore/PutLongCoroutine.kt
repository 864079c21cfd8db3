/*
 * Stores a Long under a key; a null value changes nothing but still runs an edit and returns the
 * current preferences.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
     * 根据 Key 更新 Value。
     */
    suspend fun DataStoreHolder.putLong(key: Preferences.Key<Long>, value: Long?): Preferences {
        return dataStore.edit { preferences ->
            value?.also {
                // 更新数据
                preferences[key] = it
            }
        }
    }
