/*
 * Returns all preferences from the first DataStore snapshot as a map, or an empty map if no
 * snapshot is emitted.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

/**
     * 返回 Map 类型的 Java 数据存储。
     */
    suspend fun DataStoreHolder.readMap(): Map<Preferences.Key<*>, Any?> {
        return dataStore.data.firstOrNull()?.asMap() ?: emptyMap()
    }
