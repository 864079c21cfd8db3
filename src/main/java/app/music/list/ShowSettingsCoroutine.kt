/*
 * Hands session restoration to the settings navigator held by the hub.
 */
package app.music.list

import androidx.fragment.app.FragmentActivity

internal suspend fun showSettings(navigator: NavigationHub, activity: FragmentActivity) {
  navigator.settingsNavigator.restoreSession(activity)
}
