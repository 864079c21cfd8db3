/*
 * Central event bus for navigation. Producers push selections, videos, mini player requests and
 * logout signals into the shared flows, and restoreSession starts collectors that turn them into
 * screen actions. Every other AuthController call is forwarded unchanged to settingsNavigator.
 */
package app.music.list

import androidx.fragment.app.FragmentActivity
import app.account.AuthController
import app.main.NavigationState
import com.meldetor.shared.api.model.LogoutReason
import com.meldetor.shared.api.model.MiniPlayerArgs
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NavigationHub(
  val navController: NavigationState,
  val settingsNavigator: AuthController
) : AuthController {
  /**
   * Every flow has no replay and one spare buffer slot. A tryEmit with no collector succeeds but
   * the value is lost, and a second pending value is rejected.
   */
  val trackSelections = MutableSharedFlow<Pair<MusicItem, String>>(extraBufferCapacity = 1)
  /**
   * Published by MusicItemHandler's default branch.
   */
  val musicItemSelections = MutableSharedFlow<MusicItem>(extraBufferCapacity = 1)
  val mediaEvents = MutableSharedFlow<Video>(extraBufferCapacity = 1)
  val sessionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val rewindEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val miniPlayerEvents = MutableSharedFlow<MiniPlayerArgs>(extraBufferCapacity = 1)
  /**
   * Each value opens RewindActivity through combineNavigation.
   */
  val logoutEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  /**
   * Suspends for as long as both children run. combineNavigation never finishes by itself, so this
   * returns only on cancellation or failure, and a failure in either child cancels the other.
   */
  override suspend fun restoreSession(activity: FragmentActivity) {
    coroutineScope {
      launch { combineNavigation(this@NavigationHub, activity) }
      // Calls the delegate's restoreSession, not this override, so it does not recurse.
      launch { showSettings(this@NavigationHub, activity) }
    }
  }

  /**
   * Every method from here down forwards to the delegate with no logic of its own.
   */
  override fun showLoginScreen()  {
    settingsNavigator.showLoginScreen()
  }
  override fun showSignupScreen() {
    settingsNavigator.showSignupScreen()
  }
  override fun showForgotPassword() {
    settingsNavigator.showForgotPassword()
  }
  override fun showSplash() {
    settingsNavigator.showSplash()
  }
  override fun showError(url: String)  {
    settingsNavigator.showError(url)
  }
  override fun clearSession()  {
    settingsNavigator.clearSession()
  }
  override fun navigateHome()  {
    settingsNavigator.navigateHome()
  }
  override fun showLogoutMessage(reason: LogoutReason) {
    settingsNavigator.showLogoutMessage(reason)
  }
  override fun openSettings()  {
    settingsNavigator.openSettings()
  }
  override fun closeScreen() {
    settingsNavigator.closeScreen()
  }
  override fun refreshToken() {
    settingsNavigator.refreshToken()
  }
  override fun startSync()  {
    settingsNavigator.startSync()
  }
  override fun showToast(url: String)  {
    settingsNavigator.showToast(url)
  }
  override fun hideKeyboard()  {
    settingsNavigator.hideKeyboard()
  }
  override fun dismissProgress() {
    settingsNavigator.dismissProgress()
  }
}
