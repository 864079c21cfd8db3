package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

/**
 * One preferences DataStore named after its file. Corrupt data is replaced with empty preferences,
 * and the SharedPreferences file of the same name is migrated on first use.
 */
class DataStoreHolder(context: Context, val name: String) {

    /**
     * Set while an edit runs on this thread, so editPreferences can refuse a nested edit.
     */
    val editing = ThreadLocal<Boolean>()

    @Suppress("UNCHECKED_CAST")
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { StoreInitializer(this, 0)(it) as Preferences },
        migrations = StoreInitializer(this, 1)(context.applicationContext) as List<DataMigration<Preferences>>,
        produceFile = { context.applicationContext.preferencesDataStoreFile(name) }
    )
}
