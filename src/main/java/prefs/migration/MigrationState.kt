/*
 * Bundles a SharedPreferences instance with an optional set of keys.
 */
package prefs.migration

import android.content.SharedPreferences

class MigrationState(val prefs: SharedPreferences, val keys: Set<String>?)
