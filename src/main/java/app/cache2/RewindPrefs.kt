/*
 * Exposes two persisted values for the Rewind dialog, each a PreferenceValue over the context's
 * DataStore under its own key: whether the dialog was shown (default false) and how many times it
 * was dismissed (default 0).
 */
package app.cache2

import app.cache2.PreferenceValue
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * DataStore-backed preferences for the 2025 Rewind dialog.
 */
class RewindPrefs(context: Context) {

    val rewindShown: PreferenceValue<Boolean> = PreferenceValue(
        dataStore = context.dataStore,
        key = booleanPreferencesKey("rewind_2025_shown"),
        defaultValue = false
    )

    val dismissCount: PreferenceValue<Int> = PreferenceValue(
        dataStore = context.dataStore,
        key = intPreferencesKey("rewind_dialog_2025_dismiss_count"),
        defaultValue = 0
    )
}
