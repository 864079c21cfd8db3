package notification

import android.content.Context
import app.api.ContentApiService
import com.qualarel.zumba.preferences.Preferences
import session.UserSession
import staticproviders.AppState

/**
 * The dependencies App sets its notifications up with, as the graph builds them on every inject.
 */
class NotificationSetup(
    @JvmField val context: Context,
    @JvmField val userSession: UserSession,
    @JvmField val appState: AppState,
    @JvmField val dataRepository: ContentApiService,
    @JvmField val appConfig: Preferences,
)
