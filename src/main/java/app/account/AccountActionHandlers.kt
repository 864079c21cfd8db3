package app.account

import app.search2.UpdateAvailabilityState
import app.settings.tips.SettingsTipsFragment
import app.sync.Action
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import qualarel.com.zumbacommons.api.model.UserResponse

/*
 * What the settings screen's view model does with each action. Each menu entry runs its block and
 * waits for the block's one emission, like the OpenProfile/OpenPreferences collectors do.
 */

private suspend fun AccountViewModel.runEntry(block: suspend (FlowCollector<Unit>) -> Unit) {
    flow<Unit> { block(this) }.collect()
}

/** The screen's first action: loads the user's name and checks for an app update. */
internal fun AccountViewModel.handleLoadUserInfoSettings(action: Action.Settings.LoadUserInfoSettings) {
    dispatch(LoadUserInfo)
    dispatch(CheckAppUpdate)
}

/** Shows the dev dashboard entry's profile; DismissDashboard hides it again. */
internal suspend fun AccountViewModel.handleOpenDashboard(action: OpenDashboard) {
    transformState { copy(isDashboardProfile = true) }
}

/** Opens the app settings screen. */
internal suspend fun AccountViewModel.handleLoadSettings(action: Action.Settings.LoadSettings) =
    runEntry { settingsCollectorCoroutine(action, this, it) }

/** Opens the Sync Go app. */
internal suspend fun AccountViewModel.handleRefreshSettings(action: Action.Settings.RefreshSettings) =
    runEntry { syncSettingsCoroutine(action, this, it) }

/** The clear cache entry. */
internal suspend fun AccountViewModel.handleClearSettings(action: Action.Settings.ClearSettings) =
    runEntry { clearCacheCoroutine(action, this, it) }

/** Opens the Class Buzz app. */
internal suspend fun AccountViewModel.handleLoadDashboardProfile(action: Action.DashboardAction.LoadDashboardProfile) =
    runEntry { logSettingsCoroutine(action, this, it) }

/** The dev dashboard's report logs entry. */
internal suspend fun AccountViewModel.handleRefreshDashboardFeed(action: Action.DashboardAction.RefreshDashboardFeed) =
    runEntry { reportLogsCoroutine(action, this, it) }

/** Opens the ZIN forum. */
internal suspend fun AccountViewModel.handleLoadProfile(action: Action.AddMusic.LoadProfile) =
    runEntry(SessionSyncContinuation(action, this))

/** Opens the FAQ. */
internal suspend fun AccountViewModel.handleRefreshFeedState(action: Action.AddMusic.RefreshFeed) =
    runEntry(ResetStateCollector(action, this))

/** Opens the external licenses. */
internal suspend fun AccountViewModel.handleLoadMoments(action: Action.AddMusic.LoadMoments) =
    runEntry(ProfileSyncContinuation(action, this))

/** Opens the terms and conditions. */
internal suspend fun AccountViewModel.handleRefreshMoments(action: Action.AddMusic.RefreshMoments) =
    runEntry(LogoutContinuation2(action, this))

/** Opens the terms through the navigator's settings entry. */
internal suspend fun AccountViewModel.handleLoadFeedState(action: Action.AddMusic.LoadFeed) =
    runEntry { settingsActionCoroutine(action, this, it) }

/** Opens the quick tips list. */
internal fun AccountViewModel.handleQuickTips(action: QuickTipsClickedEvent) {
    navigator.navController.navigate { SettingsTipsFragment() }
}

/** Puts the signed-in user's full name into the state; without user info the name stays as it is. */
internal suspend fun AccountViewModel.handleLoadUserInfo(action: LoadUserInfo) {
    val user = getUserInfoUseCase() as? UserResponse ?: return
    transformState { copy(userName = "${user.firstName} ${user.lastName}") }
}

/** Asks Play for an update; a failed check leaves the update entry hidden. */
internal suspend fun AccountViewModel.handleCheckAppUpdate(action: CheckAppUpdate) {
    val available = try {
        isNewUpdateAvailableUseCase.awaitInAppUpdate() is UpdateAvailabilityState.Available
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
    transformState { copy(isUpdateAvailable = available) }
}
