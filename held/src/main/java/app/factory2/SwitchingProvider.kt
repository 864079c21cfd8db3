package app.factory2

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.audio.AudioController
import app.auth.TokenAuthenticator
import app.cast.CastHelper
import app.checks.ProvisionChecks
import app.common.HttpLogger
import app.common.PlayersManagerFactory
import app.common.UiSchedulers
import app.components.ComponentSupplier
import app.connectivity.ConnectivityInterceptor
import app.context.ContextFactory
import app.core5.SslConfigurer
import app.feature.FeatureConfig
import app.feature.FeatureManager
import app.feature.FeatureSource
import app.feature.FeatureStore
import app.feature.FeatureStoreFactory
import app.featuresource.FeatureSourceFactory
import app.functions.LambdaGroup
import app.inject.InstanceFactory
import app.inject.InstanceProvider
import app.installations.InstallationsClient
import app.interceptor.AuthHeaderInterceptor
import app.interceptor.EmptyBodyInterceptor
import app.interceptor.MaintenanceInterceptor
import app.interceptor.TlsUpdateInterceptor
import app.media.MediaAdmin
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import app.notification.PlaybackNotifier
import app.perfcomponent.ComponentFactory
import app.perfconfig.PerfSettings
import app.performance.PerformanceMonitor
import app.perfmodule.ModuleFactory
import app.platform.PlatformApp
import app.playback.PlaybackPreferences
import app.tls.TlsInterceptorFactory
import app.user.UserRepository
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import okhttp3.logging.HttpLoggingInterceptor
import rx.schedulers.Schedulers

/** Builds the dependency selected by [id] from the providers it holds. */
class SwitchingProvider : InstanceFactory<Any> {
    /**
     * Selects what get() builds: 0 a PlaybackCoordinator, 1 a FeatureManager, 2 an OkHttpClient, 3
     * a PlayersController, and any other value a PerformanceMonitor.
     */
    @JvmField val id: Int
    @JvmField val first: InstanceFactory<*>
    @JvmField val second: InstanceProvider<*>
    @JvmField val third: InstanceProvider<*>
    @JvmField val fourth: InstanceProvider<*>
    @JvmField val fifth: InstanceProvider<*>
    @JvmField val seventh: InstanceProvider<*>
    @JvmField val sixth: InstanceProvider<*>

    /**
     * General constructor for any id. Slot types are not checked here. A slot of the wrong type
     * for the chosen id fails with ClassCastException only when get() runs. For example, ids 0 to
     * 3 all need a ContextFactory in first.
     */
    constructor(
        first: InstanceFactory<*>,
        second: InstanceProvider<*>,
        third: InstanceProvider<*>,
        fourth: InstanceProvider<*>,
        fifth: InstanceProvider<*>,
        sixth: InstanceProvider<*>,
        seventh: InstanceProvider<*>,
        id: Int
    ) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Each call builds a new object and calls get() on the providers again. Nothing is cached in
     * this class.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                val context = (first as ContextFactory).get() as Context
                val mediaSessionHolder = second.get() as MediaSessionHolder
                val castHelper = third.get() as CastHelper
                val playbackNotifier = fourth.get() as PlaybackNotifier
                val playersController = fifth.get() as PlayersController
                val lambdaGroup = LambdaGroup(22)
                val scheduler = Schedulers.computation()
                // Fails here at provision time rather than later inside the coordinator if no
                // computation scheduler is returned.
                ProvisionChecks.checkNotNull(scheduler)
                val playbackPreferences = sixth.get() as PlaybackPreferences
                val analytics = seventh.get() as AnalyticsTracker
                PlaybackCoordinator(
                    context,
                    mediaSessionHolder,
                    castHelper,
                    playbackNotifier,
                    playersController,
                    lambdaGroup,
                    scheduler,
                    playbackPreferences,
                    analytics
                )
            }
            1 -> {
                // For id 1, sixth and seventh must be these exact factory types. The id-1
                // constructor enforces this through its parameter types.
                val featureStore = (sixth as FeatureStoreFactory).get() as FeatureStore
                val featureSource = (seventh as FeatureSourceFactory).get() as FeatureSource
                val userRepository = second.get() as UserRepository
                val context = (first as ContextFactory).get() as Context
                val networkStatusManager = third.get() as NetworkStatusManager
                val analytics = fourth.get() as AnalyticsTracker
                val featureConfig = fifth.get() as FeatureConfig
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
            2 -> {
                val context = (first as ContextFactory).get() as Context
                val cache = second.get() as Cache
                val curlInterceptor = third.get() as Interceptor
                val refreshTokenAuthenticator = fourth.get() as TokenAuthenticator
                val headersInterceptor = fifth.get() as AuthHeaderInterceptor
                // Not taken from a provider, so every client gets its own instance.
                val nullBodyInterceptor = EmptyBodyInterceptor()
                val tlsInterceptor = (seventh as TlsInterceptorFactory).get() as TlsUpdateInterceptor
                val maintenanceInterceptor = sixth.get() as MaintenanceInterceptor
                val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
                // Level NONE makes this interceptor log nothing, although it stays in the chain.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                val builder = OkHttpClient.Builder()
                builder.cache(cache)
                builder.authenticator(refreshTokenAuthenticator)
                builder.a(headersInterceptor)
                builder.a(loggingInterceptor)
                builder.a(curlInterceptor)
                builder.a(ConnectivityInterceptor(context))
                builder.a(nullBodyInterceptor)
                builder.a(maintenanceInterceptor)
                builder.a(tlsInterceptor)
                builder.w = Util.b()
                builder.v = Util.b()
                // Runs after every other builder setting and before the client is created, so its
                // changes are included in the client built from this builder.
                SslConfigurer.configure(builder)
                OkHttpClient(builder)
            }
            3 -> {
                // For id 3, seventh must be a PlayersManagerFactory. The id-3 constructor enforces
                // this.
                val playersManager = (seventh as PlayersManagerFactory).get() as PlayersManager
                val videoController = second.get() as VideoController
                val audioController = third.get() as AudioController
                val mediaAdmin = fourth.get() as MediaAdmin
                val castHelper = fifth.get() as CastHelper
                val mediaSessionHolder = sixth.get() as MediaSessionHolder
                val uiScheduler = UiSchedulers.main()
                val context = (first as ContextFactory).get() as Context
                PlayersController(
                    playersManager,
                    videoController,
                    audioController,
                    castHelper,
                    mediaAdmin,
                    mediaSessionHolder,
                    uiScheduler,
                    context
                )
            }
            else -> {
                // Only the general constructor can reach this branch, because the typed
                // constructors fix id to 1, 2 or 3. All seven slots must then be ModuleFactory or
                // ComponentFactory instances.
                val platformApp = (first as ModuleFactory<*>).get() as PlatformApp
                val configSupplier = (second as ModuleFactory<*>).get() as ComponentSupplier
                val installationsClient = (third as ModuleFactory<*>).get() as InstallationsClient
                // Second and fourth both yield ComponentSupplier. Swapping them still compiles and
                // runs, but it wires each supplier into the wrong constructor argument.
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
    }

    /**
     * Constructor for id 1. The parameters are in a different order from the slot numbers, so
     * callers must pass arguments in this order and not by slot name.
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
     * Constructor for id 2. Seventh comes before sixth in the parameter list.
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

    /**
     * Constructor for id 3. Seventh comes first and first comes last.
     */
    constructor(
        seventh: PlayersManagerFactory,
        second: InstanceProvider<*>,
        third: InstanceProvider<*>,
        fourth: InstanceProvider<*>,
        fifth: InstanceProvider<*>,
        sixth: InstanceProvider<*>,
        first: ContextFactory
    ) {
        id = 3
        this.seventh = seventh
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.first = first
    }
}
