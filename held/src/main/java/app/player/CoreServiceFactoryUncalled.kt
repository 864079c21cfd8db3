package app.player

// Nothing in the tree constructs or names CoreServiceFactory: the whole file stays out of the build, verbatim.

import android.content.Context
import app.cache.ResponsesCache
import com.qualarel.zumba.utils.NetworkStatusManager
import app.home.LocalMusicLoader
import app.home.LocalMusicRepository
import app.playlist.ContextProvider
import com.qualarel.zumba.preferences.Preferences
import app.tracking.FirebaseTracker
import auth.AuthConfig
import cache.LocalStorageCache
import cache.ResponseCache
import com.google.gson.Gson
import network.http.NetworkContextHolder
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

class CoreServiceFactory(
    private val contextProvider: ContextProvider,
    private val dependencyProvider: Provider<*>,
    private val switchingField: Int
) : Factory<Any?> {

    constructor(dependencyProvider: Provider<*>, contextProvider: ContextProvider) :
            this(contextProvider, dependencyProvider, 0)

    override fun get(): Any? = when (switchingField) {
        // Kinds 0-7 moved verbatim to factories.ModuleBoundFactory (the graph's merged factory of these bindings).
    }
}
