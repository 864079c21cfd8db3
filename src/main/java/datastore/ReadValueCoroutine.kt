/*
 * Returns the Long stored under a key, or -1 when the key is absent or no snapshot is emitted.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

/**
     * 根据 Key 获取 Value。
     */
    suspend fun DataStoreHolder.readValue(key: Preferences.Key<Long>) : Long {
        return dataStore.data.firstOrNull()?.get(key) ?: -1
    }
