package app.player

import android.content.Context
import app.cache.ResponsesCache
import app.connectivity.NetworkStatusManager
import app.home.LocalMusicLoader
import app.home.LocalMusicRepository
import app.playlist.ContextProvider
import app.preferences.Preferences
import app.tracking.FirebaseTracker
import auth.AuthConfig
import cache.LocalStorageCache
import cache.ResponseCache
import com.google.gson.Gson
import network.http.NetworkContextHolder

class CoreServiceFactory(
    private val contextProvider: ContextProvider,
    private val dependencyProvider: ti.d_2<*>,
    private val switchingField: Int
) : ti.b_2<Any?> {

    constructor(dependencyProvider: ti.d_2<*>, contextProvider: ContextProvider) :
            this(contextProvider, dependencyProvider, 0)

    override fun get(): Any? = when (switchingField) {
        0 -> LocalMediaServer(
            dependencyProvider.get() as LocalMusicRepository,
            contextProvider.get() as Context
        )
        1 -> ResponseCache(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
        2 -> LocalStorageCache(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
        3 -> ResponsesCache(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
        4 -> LocalMusicLoader(
            contextProvider.get() as Context,
            dependencyProvider.get() as Preferences
        )
        5 -> NetworkContextHolder(
            contextProvider.get() as Context,
            dependencyProvider.get() as NetworkStatusManager
        )
        6 -> AuthConfig(
            contextProvider.get() as Context,
            dependencyProvider.get() as Ai.v_2
        )
        else -> FirebaseTracker(
            contextProvider.get() as Context,
            dependencyProvider.get() as Gson
        )
    }
}
