package initializer

import android.content.Context
import app.api.ContentApiService
import com.qualarel.zumba.preferences.UserPreferences
import network.NetworkClient
import session.UserSession
import staticproviders.AppState
import sync.SyncCoordinator
import tracking.EventTracker

/**
 * The dependencies App starts up with, as the graph builds them on every inject.
 */
class AppInitializer(
    @JvmField val context: Context,
    @JvmField val syncCoordinator: SyncCoordinator,
    @JvmField val dataRepository: ContentApiService,
    @JvmField val configStore: UserPreferences,
    @JvmField val networkClient: NetworkClient,
    @JvmField val appState: AppState,
    @JvmField val userSession: UserSession,
    @JvmField val eventTracker: EventTracker,
)
