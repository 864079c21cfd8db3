/*
 * Holds the account settings screen's state in a BaseStore whose initial state includes version
 * data from the package info, and routes each dispatched action type to its own handler. The init
 * block launches one collector per action type on the store scope. Most collectors call handle…
 * methods, while the profile, preferences, sign-out and dismiss actions run the extension helpers
 * in this package with the view model passed in. Progress is folded into isLoadingVisible and
 * errors into error, and a LoadUserInfoSettings action is dispatched after the collectors are
 * launched.
 */
package app.account

import android.os.Build
import app.analytics2.AnalyticsTracker
import app.feed.PackageInfoReader
import com.qualarel.zumba.BuildConfig
import app.errors.ErrorManager
import app.music.list.GetUserInfoUseCase
import app.music.list.NavigationHub
import app.search2.AuthUrlAction
import app.search2.InAppUpdateAwaitAction
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * appInfo is a plain constructor parameter, not a property, because it is read only while building
 * the initial state.
 */
internal class AccountViewModel(
    val getUserInfoUseCase: GetUserInfoUseCase,
    val isNewUpdateAvailableUseCase: InAppUpdateAwaitAction,
    val getAuthenticatedWebUrlUseCase: AuthUrlAction,
    val analytics: AnalyticsTracker,
    val navigator: NavigationHub,
    appInfo: PackageInfoReader,
    val errorManager: ErrorManager
) : BaseStore<SettingsState, Action, Any>(
    initialState = SettingsState(
        isLoadingVisible = false,
        error = null,
        userName = "",
        isUpdateAvailable = false,
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            /**
             * On API 28 and up the long version code is read directly, and it stays null when
             * getPackageInfo2 returns null.
             */
            appInfo.getPackageInfo2()?.longVersionCode
        } else {
            // Older releases only have the deprecated int versionCode, which is widened to Long so
            // both branches yield the same type.
            @Suppress("DEPRECATION")
            appInfo.getPackageInfo2()?.versionCode?.toLong()
        },
        versionName = appInfo.getPackageInfo2()?.versionName,
        // The dashboard is only offered in non-debug builds
        showDevDashboard = !BuildConfig.DEBUG
    )
) {

    init {
        // Each action type is collected in its own coroutine on the store's scope
        store.scope.launch {
            // distinctUntilChanged drops a LoadUserInfoSettings equal to the previous one this
            // collector saw; no other collector here filters duplicates.
            store.actions.filterIsInstance<Action.Settings.LoadUserInfoSettings>()
                .distinctUntilChanged()
                .onEach { handleLoadUserInfoSettings(it) }
                .collect()
        }
        // Within one collector, onEach suspends until the handler returns, so actions of one type
        // are handled one after another while other types proceed in their own coroutines.
        store.scope.launch {
            store.actions.filterIsInstance<OpenDashboard>()
                .onEach { handleOpenDashboard(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.Settings.LoadSettings>()
                .onEach { handleLoadSettings(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.Settings.RefreshSettings>()
                .onEach { handleRefreshSettings(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.Settings.ClearSettings>()
                .onEach { handleClearSettings(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.DashboardAction.LoadDashboardProfile>()
                .onEach { handleLoadDashboardProfile(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.DashboardAction.RefreshDashboardFeed>()
                .onEach { handleRefreshDashboardFeed(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.AddMusic.LoadProfile>()
                .onEach { handleLoadProfile(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.AddMusic.RefreshFeed>()
                .onEach { handleRefreshFeedState(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.AddMusic.LoadMoments>()
                .onEach { handleLoadMoments(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.AddMusic.RefreshMoments>()
                .onEach { handleRefreshMoments(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<Action.AddMusic.LoadFeed>()
                .onEach { handleLoadFeedState(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<QuickTipsClickedEvent>()
                .onEach { handleQuickTips(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<LoadUserInfo>()
                .onEach { handleLoadUserInfo(it) }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<CheckAppUpdate>()
                .onEach { handleCheckAppUpdate(it) }
                .collect()
        }
        store.scope.launch {
            // Wrapping the helper in flow { }.collect() gives it a FlowCollector receiver to emit
            // into. The collect returns only after the helper finishes, so OpenProfile actions are
            // still handled one at a time.
            store.actions.filterIsInstance<OpenProfile>()
                .onEach { action -> flow<Unit> { collectStateEffect(action, this@AccountViewModel) }.collect() }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<OpenPreferences>()
                .onEach { action -> flow<Unit> { collectNavigationEffect(action, this@AccountViewModel) }.collect() }
                .collect()
        }
        store.scope.launch {
            // SignOut carries nothing the handler needs, so only the view model is passed.
            store.actions.filterIsInstance<SignOut>()
                .onEach { flow<Unit> { signOutHandler(this@AccountViewModel) }.collect() }
                .collect()
        }
        store.scope.launch {
            store.actions.filterIsInstance<DismissDashboard>()
                .onEach { action -> flow<Unit> { dismissHandler(action, this@AccountViewModel) }.collect() }
                .collect()
        }

        // The value reported by observeProgress becomes isLoadingVisible in state.
        observeProgress {
                    transformState { copy(isLoadingVisible = it) }
        }

        // Errors reported through errorManager are stored in the state's error field.
        handleErrors(errorManager) { error ->
            transformState { copy(error = error) }
        }

        // Dispatched last, so every collector above is already launched when the first user-info
        // load is requested.
        dispatch(Action.Settings.LoadUserInfoSettings)
    }
}
