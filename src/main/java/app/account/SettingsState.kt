package app.account

import ui.error.UiError

/**
 * Holds the state for the account settings screen.
 *
 * Contains the user name, version data, update and dashboard flags,
 * and loading state.
 */
data class SettingsState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val userName: String,
    val versionName: String?,
    val versionCode: Long?,
    val showDevDashboard: Boolean,
    val isUpdateAvailable: Boolean,
    val isDashboardProfile: Boolean = false,
)
