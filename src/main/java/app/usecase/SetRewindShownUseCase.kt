package app.usecase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

/**
 * Marks the rewind as shown in the rewind preferences (the key that RewindPrefs.rewindShown
 * reads), so the rewind dialog is not offered again.
 */
class SetRewindShownUseCase(
    private val dataStore: DataStore<Preferences>,
) {

    suspend operator fun invoke() {
        dataStore.edit { preferences -> preferences[booleanPreferencesKey("rewind_2025_shown")] = true }
    }
}
