package prefs.migration

import android.content.Context
import android.content.SharedPreferences
import app.sync.PrefsSnapshot

/**
 * Marker set: passing this very instance as keysToMigrate migrates every key.
 */
internal val MIGRATE_ALL_KEYS: Set<String> = mutableSetOf()

/**
 * Decides whether data stored in SharedPreferences should be migrated.
 * @param context context used to open the shared preferences
 * @param sharedPreferencesName name of the shared preferences
 * @param keysToMigrate keys to look for; [MIGRATE_ALL_KEYS] matches any stored value
 * @param shouldRunMigration return false to skip the migration
 * @param migrate maps the shared preferences values onto the current data
 */
internal class SharedPreferencesMigration<T>(
    private val context: Context,
    private val sharedPreferencesName: String,
    keysToMigrate: Set<String> = MIGRATE_ALL_KEYS,
    private val shouldRunMigration: suspend (T) -> Boolean = { true },
    private val migrate: suspend (sharedPrefs: PrefsSnapshot, currentData: T) -> T
) {
    // Identity check, not equality: only the MIGRATE_ALL_KEYS instance itself means every key,
    // stored as null. An equal set passed separately is used as a filter. The mutable copy is
    // detached from the caller's set.
    private val keysToMigrate: MutableSet<String>? =
        if (keysToMigrate === MIGRATE_ALL_KEYS) null else keysToMigrate.toMutableSet()
    // Lazy, so the file is not opened when shouldRunMigration returns false.
    private val prefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE) }

    suspend fun shouldMigrate(currentData: T): Boolean {
        if (!shouldRunMigration(currentData))
            return false

        if (keysToMigrate == null) {
            return prefs.value.all.keys.isNotEmpty()
        } else {
            val sharedPrefs = prefs.value

            // An empty filter never migrates, even if the file holds values.
            if (keysToMigrate.isEmpty())
                return false

            keysToMigrate.forEach {
                if (sharedPrefs.contains(it))
                    return true
            }
        }
        return false
    }
}
