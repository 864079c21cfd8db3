/*
 * Supplies DataStore setup values by id: id 0 handles a corruption error and any other id builds
 * migrations from a Context.
 */
package datastore

import android.content.Context
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.emptyPreferences

class StoreInitializer(val store: DataStoreHolder, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (id) {
          0 -> {
            value as CorruptionException
            // Logs the corruption together with the store name and the current process id, then
            // returns empty preferences.
            Log.w(
              DataStoreHolder::class.simpleName,
              "CorruptionException in ${store.name} DataStore running in process ${android.os.Process.myPid()}",
              value
            )
            emptyPreferences()
          }
          else -> {
            // Every non-zero id expects a Context and returns one SharedPreferencesMigration for
            // the SharedPreferences named after the store.
            val context = value as Context
            listOf(
              SharedPreferencesMigration(context, store.name)
            )
          }
        }
    }
}
