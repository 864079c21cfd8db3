package session

import android.content.Context
import app.cast.RemoteSession
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionProvider
import common.CrashlyticsLogger

/**
 * The cast framework's provider of Fire TV sessions (com.qualarel.zumba.cast.CastOptionsProvider
 * adds it): routes of the Fire TV control category, which RemoteRoutes also selects, get a
 * RemoteSession.
 */
class CastSessionProvider(
    context: Context,
    private val castOptions: CastOptions,
    private val logger: CrashlyticsLogger,
) : SessionProvider(context, FIRE_TV_CATEGORY) {

    override fun createSession(sessionId: String?): Session =
        RemoteSession(context, category, sessionId, logger)

    override fun isSessionRecoverable(): Boolean = castOptions.resumeSavedSession

    companion object {
        const val FIRE_TV_CATEGORY = "com.qualarel.media.cast.CATEGORY_FIRETV.amzn.thin.pl"
    }
}
