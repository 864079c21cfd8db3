package app.player

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.cache.PlaylistsCache
import cast.session.CastSessionRepository
import app.functions.IndexedFunction
import api.error.Logger2
import common.LogUtils
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import app.playlist.ExtraProvider
import app.remote.RemoteRoutes
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

// Kind 3 of ProviderFactory, which nothing builds (ActivityComponentInjector builds kind 0): it calls a
// NetworkStatusManager constructor of another version. Moved from ProviderFactory; this file stays out of the build.
private fun ProviderFactoryUncalledKind3(contextProvider: ExtraProvider, firstProvider: Provider<*>, secondProvider: Provider<*>, kind: Int): Any = when (kind) {
        3 -> {
            val context = contextProvider.get() as Context
            val analyticsTracker = firstProvider.get() as AnalyticsTracker
            val logUtils = secondProvider.get() as LogUtils
            NetworkStatusManager(
                context,
                Ci.b_2.a(),
                analyticsTracker,
                logUtils,
                IndexedFunction(22),
            )
        }
    else -> Unit
}
