/*
 * Builds one of two dependency graphs from seven untyped slots, with id choosing the graph. Each
 * of the two constructors fixes id, at 1 or 2, and fills the slots. uncalledIds, declared on
 * SwitchingProvider, reads that class's same-named slots and casts each one to a factory type. Id
 * 1 builds a FeatureManager and every other id builds a PerformanceMonitor. Every call calls get()
 * on each of the seven slots and constructs a new instance.
 */
package app.factory2

import app.auth.TokenAuthenticator
import app.common.HttpLogger
import app.components.ComponentSupplier
import app.connectivity.ConnectivityInterceptor
import app.core5.SslConfigurer
import app.feature.FeatureConfig
import app.feature.FeatureManager
import app.feature.FeatureSource
import app.feature.FeatureStore
import app.feature.FeatureStoreFactory
import app.featuresource.FeatureSourceFactory
import app.installations.InstallationsClient
import app.interceptor.AuthHeaderInterceptor
import app.interceptor.EmptyBodyInterceptor
import app.interceptor.MaintenanceInterceptor
import app.interceptor.TlsUpdateInterceptor
import app.perfcomponent.ComponentFactory
import app.perfconfig.PerfSettings
import app.performance.PerformanceMonitor
import app.perfmodule.ModuleFactory
import app.platform.PlatformApp
import app.tls.TlsInterceptorFactory
import app.user.UserRepository
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import okhttp3.logging.HttpLoggingInterceptor
import com.qualarel.zumba.utils.NetworkStatusManager
import android.content.Context
import app.analytics2.AnalyticsTracker
import app.context.ContextFactory
import app.inject.InstanceProvider

// Ids 1 (FeatureManager), 2 (OkHttpClient) and the last branch (PerformanceMonitor) of SwitchingProvider and the id-1 /
// id-2 constructors: other code merged under this name, which nothing builds (the graph's one caller,
// injection2/FragmentInjector, fits none of the constructors), moved verbatim.
private class SwitchingProviderUncalledConstructors {
    /**
     * Selects the branch in uncalledIds. It is set only by the constructors, to 1 or 2.
     */
    private var id: Int = 0
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null
    private var fifth: Any? = null
    private var sixth: Any? = null
    private var seventh: Any? = null

    /**
     * The parameter order differs from the slot order, with sixth and seventh coming first. The
     * named assignments below, not the argument positions, decide which slot each factory lands
     * in.
     */
    constructor(
        sixth: FeatureStoreFactory,
        seventh: FeatureSourceFactory,
        second: InstanceProvider<*>,
        first: ContextFactory,
        third: InstanceProvider<*>,
        fourth: InstanceProvider<*>,
        fifth: InstanceProvider<*>
    ) {
        id = 1
        this.sixth = sixth
        this.seventh = seventh
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Here the TlsInterceptorFactory goes into seventh and an InstanceProvider into sixth, the
     * reverse of which slots the id-1 constructor gives the two named factory types.
     */
    constructor(
        first: ContextFactory,
        second: InstanceProvider<*>,
        third: InstanceProvider<*>,
        fourth: InstanceProvider<*>,
        fifth: InstanceProvider<*>,
        seventh: TlsInterceptorFactory,
        sixth: InstanceProvider<*>
    ) {
        id = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.seventh = seventh
        this.sixth = sixth
    }

}

private fun SwitchingProvider.uncalledIds(): Any = when (id) {
            1 -> {
                // Each cast throws ClassCastException if a slot holds another type. The get()
                // calls run in this order, which can matter if the factories share state.
                val featureStore = (sixth as FeatureStoreFactory).get() as FeatureStore
                val featureSource = (seventh as FeatureSourceFactory).get() as FeatureSource
                val userRepository = second.get() as UserRepository
                val context = (first as ContextFactory).get() as Context
                val networkStatusManager = third.get() as NetworkStatusManager
                val analytics = fourth.get() as AnalyticsTracker
                val featureConfig = fifth.get() as FeatureConfig
                // The constructor arguments follow the order the values were read, not slot order:
                // store and source come first, then user, context, network, analytics and config.
                FeatureManager(
                    featureStore,
                    featureSource,
                    userRepository,
                    context,
                    networkStatusManager,
                    analytics,
                    featureConfig
                )
            }
            else -> {
                // The first four slots are read as ModuleFactory and the last three as
                // ComponentFactory. Each slot is cast to a specific result type, and the two
                // ComponentSupplier values come from the second and fourth slots respectively.
                val platformApp = (first as ModuleFactory<*>).get() as PlatformApp
                val configSupplier = (second as ModuleFactory<*>).get() as ComponentSupplier
                val installationsClient = (third as ModuleFactory<*>).get() as InstallationsClient
                val transportSupplier = (fourth as ModuleFactory<*>).get() as ComponentSupplier
                val remoteConfigManager = (fifth as ComponentFactory<*>).get() as RemoteConfigManager
                val perfSettings = (sixth as ComponentFactory<*>).get() as PerfSettings
                val sessionManager = (seventh as ComponentFactory<*>).get() as SessionManager
                PerformanceMonitor(
                    platformApp,
                    configSupplier,
                    installationsClient,
                    transportSupplier,
                    remoteConfigManager,
                    perfSettings,
                    sessionManager
                )
            }
}
