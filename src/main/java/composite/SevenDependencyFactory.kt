package composite

import android.content.Context
import app.auth.TokenAuthenticator
import app.core5.SslConfigurer
import app.interceptor.AuthHeaderInterceptor
import app.interceptor.EmptyBodyInterceptor
import app.interceptor.MaintenanceInterceptor
import app.interceptor.TlsUpdateInterceptor
import common.NoOpHttpLogger
import dagger.internal.Provider
import app.factory2.PlayerControls as VideoController
import app.factory2.SwitchingProvider
import app.factory2.VideoPlayerController
import app.factory2.VideoPlayersManager
import app.player2.PlayerControls as AudioController
import appcontext.AppContextModule
import cast.session.CastSessionRepository
import com.qualarel.zumba.session.MediaSessionHolder
import common.MainThreadSchedulers
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import network.ContextInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) the user API's OkHttpClient, 3 playlist import (VideoPlayerController; set by the kind-less
 * constructor, see below), 0 playlist creator (VideoSession). A kind with no built class here throws
 * IllegalStateException naming it.
 */
class SevenDependencyFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    /**
     * No kind given: as in app.factory2.SwitchingProvider (the graph's other version of this factory), whose id-3
     * constructor takes the players-manager factory first and the app context module last, a call that ends with
     * the app context module is the playlist import (kind 3); any other is the user API's OkHttpClient (-1).
     */
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any) : this(if (d6 is AppContextModule) 3 else -1, arrayOf(d0, d1, d2, d3, d4, d5, d6))
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4, d5, d6))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        // The user API's OkHttpClient.
        -1 -> {
            val context = dep(0) as Context
            val cache = dep(1) as Cache
            val curlInterceptor = dep(2) as Interceptor
            val refreshTokenAuthenticator = dep(3) as TokenAuthenticator
            val headersInterceptor = dep(4) as AuthHeaderInterceptor
            // Not taken from a provider, so every client gets its own instance.
            val nullBodyInterceptor = EmptyBodyInterceptor()
            val tlsInterceptor = dep(5) as TlsUpdateInterceptor
            val maintenanceInterceptor = dep(6) as MaintenanceInterceptor
            val loggingInterceptor = HttpLoggingInterceptor(NoOpHttpLogger())
            // Level NONE makes this interceptor log nothing, although it stays in the chain.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder()
            builder.cache(cache)
            builder.authenticator(refreshTokenAuthenticator)
            builder.addInterceptor(headersInterceptor)
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(curlInterceptor)
            builder.addInterceptor(ContextInterceptor(context))
            builder.addInterceptor(nullBodyInterceptor)
            builder.addInterceptor(maintenanceInterceptor)
            builder.addInterceptor(tlsInterceptor)
            // Two timeouts were set here under minified names (values lost): OkHttp's defaults apply.
            // Runs after every other builder setting and before the client is created, so its
            // changes are included in the client built from this builder.
            SslConfigurer.installTls(builder)
            builder.build()
        }
        // The playlist creator: app.factory2.SwitchingProvider id 0 builds it (VideoSession) from the same seven.
        0 -> SwitchingProvider(deps[0] as Provider<*>, deps[1] as Provider<*>, deps[2] as Provider<*>, deps[3] as Provider<*>, deps[4] as Provider<*>, deps[5] as Provider<*>, deps[6] as Provider<*>, 0).get()
        // The playlist import, as SwitchingProvider id 3 builds it: the players manager comes from the first
        // dependency, the UI scheduler is the main thread's.
        3 -> VideoPlayerController(dep(0) as VideoPlayersManager, dep(1) as VideoController, dep(2) as AudioController, dep(4) as CastSessionRepository, dep(3) as MediaAdmin, dep(5) as MediaSessionHolder, MainThreadSchedulers.mainThreadScheduler(), dep(6) as Context)
        else -> throw IllegalStateException("SevenDependencyFactory kind $kind: no class is bound to this kind")
    }
}
