/*
 * Sets up the whole process for the Android app. attachBaseContext installs secondary dex files
 * when the VM lacks multidex support. onCreate starts Firebase and Facebook, injects the
 * Dagger-provided fields, and then, only in the main process, runs one-time setup in a fixed
 * order. A single lazily built AppMembersInjector serves field injection, the auth module's
 * dependencies and createSwitchingInjector. The setup fills process-wide holders (download
 * handler, debug flags, auth fragment providers, feature-flag providers) and configures
 * attribution, messaging and the HTTP clients. The injected fields must be assigned before
 * onCreate reads them, and androidInjector injects on first use if that has not yet happened.
 */
package com.qualarel.zumba

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import battery.BatteryOptimizationManager
import app.appcomponent.AuthDependencyHolder
import qualarel.com.zumbacommons.extensions.ProviderContinuation
import app.core2.ComponentHolder
import attribution.DeepLinkCallback
import attribution.JavascriptSource
import app.music.category.CategoryPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import camera.DebugFlags
import app.export2.ExportConfig
import app.challenges.cache.ChallengeRepository
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Task
import com.google.android.gms.net.CronetProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.AppConstants
import androidx.core.content.ContextCompat
import app.ui4.Component
import app.ui4.ComponentFactory
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import contracts.AppContract
import app.flow3.Coroutines
import dexloading.DexInstaller
import downloads.FileDownloadManager
import entrypoints.AppEntryPoint
import app.dispatch8.MultiFunction
import factories.IndexedCallback
import app.featureflags.FeatureFlagRouter
import app.featureflags.FeaturesFlagsConfig
import app.featureflags.SharedPreferencesFlagProvider
import app.featureflags.PredicateFlagProvider
import app.featureflags.ReleaseFeatureFlagConfig
import app.featureflags.FirebaseFeatureFlagProvider
import app.featureflags.RemoteFeatureFlagsConfig
import app.featureflags.RemoteConfigProvider
import features.FeatureFlag
import com.qualarel.zumba.dao.ForegroundNotifier
import dagger.android.HasAndroidInjector
import app.injection2.AppMembersInjector
import app.injection2.SwitchingInjector
import app.ui.lambda.SwitchLambda
import core.CoreModule
import services.ServiceModule
import logging.DebugLog
import app.player.support.ProviderFactory
import androidx.fragment.app.Fragment
import messages.LogMessage
import network.http.CronetInitCallback
import network.http.HttpClientHolder
import app.preferences.AppPreferences
import app.preferences.UserPreferences2
import app.util.AppUtils
import java.io.File
import java.util.concurrent.TimeUnit

open class App : Application(), AppContract, AppEntryPoint, ComponentFactory, HasAndroidInjector, androidx.work.Configuration.Provider {

    /**
     * Each dagger.Lazy field builds its object on the first get() and returns that same instance
     * afterwards. onCreate calls get() on several of them only to force that construction at
     * startup.
     */
    lateinit var imageLoader: dagger.Lazy<Any>
    lateinit var foregroundNotifier: ForegroundNotifier
    lateinit var switchDevicesManager: dagger.Lazy<Any>
    lateinit var notificationsTokenDao: dagger.Lazy<Any>
    lateinit var musicDownloadManager: dagger.Lazy<Any>
    lateinit var playlistDownloaderMonitor: dagger.Lazy<Any>
    lateinit var appPreferences: dagger.Lazy<Any>
    lateinit var dependencyProvider: dagger.Lazy<Any>
    lateinit var challengeProvider: dagger.Lazy<Any>
    lateinit var challengeUploader: dagger.Lazy<Any>
    lateinit var featuresManager: FeatureFlagRouter
    lateinit var exoPlayerHttpClientHolder: HttpClientHolder
    lateinit var appsFlyerManager: JavascriptSource
    /**
     * Returns the shared injector itself, built on first access, not a separate object; the auth
     * module receives this value in onCreate.
     */
    val authModuleDependencies: Any get() = applicationInjectorLazy.value
    lateinit var appUpdateModuleDependencies: ComponentHolder
    lateinit var batteryManager: BatteryOptimizationManager
    lateinit var appConfig: dagger.Lazy<Any>
    lateinit var workerFactory: dagger.Lazy<Any>

    /** WorkManager starts on demand with the graph's worker factory, which builds the app's workers. */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerFactory.get() as androidx.work.WorkerFactory).build()
    lateinit var appUpdateChecker: dagger.Lazy<Any>
    lateinit var appStatusChecker: dagger.Lazy<Any>
    lateinit var pushTokenHandler: dagger.Lazy<Any>
    lateinit var playlistRepository: dagger.Lazy<Any>
    lateinit var downloadScheduler: dagger.Lazy<Any>
    lateinit var syncManager: dagger.Lazy<Any>
    lateinit var downloadController: dagger.Lazy<Any>
    lateinit var appInitializer: initializer.AppInitializer
    lateinit var notificationSetup: notification.NotificationSetup
    lateinit var eventTracker: tracking.EventTracker
    lateinit var preferenceStore: preferences.PreferenceStore
    lateinit var crashReporter: crash.CrashReporter
    lateinit var contextHelper: helper.ContextHelper
    lateinit var activityTracker: app.diagnostics.ActivityTracker

    /**
     * Written by the injection inside injectApplication. It is volatile so the unlocked null check
     * there sees an assignment made by another thread.
     */
    @Volatile
    @JvmField
    var injector: DispatchingAndroidInjector<Any>? = null

    /**
     * Ignores the given context and returns the imageLoader instance. Because dagger.Lazy caches,
     * every call returns the same Component.
     */
    final override fun create(context: Context): Component {
        return this.imageLoader.get() as Component
    }

    /**
     * If the VM already loads multiple dex files, this returns before reading ApplicationInfo. A
     * test Context that throws or gives no ApplicationInfo also skips installation. Any other
     * exception is logged and rethrown as a RuntimeException carrying the cause's message, which
     * stops the app from starting. "install done" is logged only after DexInstaller.install
     * returns.
     */
    final override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        Log.i("MultiDex", "Installing application")
        if (DexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            val applicationInfo: ApplicationInfo? = try {
                this.applicationInfo
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            DexInstaller.install(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    @JvmField
    val applicationInjectorLazy = lazy { AppMembersInjector(CoreModule(), ServiceModule(), this) }

    /**
     * Double-checked locking: the unlocked check skips the lock once injection is done, and the
     * second check under the lock stops two threads from both injecting. inject(this) is expected
     * to assign injector; if it is still null afterwards, startup fails with
     * IllegalStateException.
     */
    fun injectApplication() {
        if (injector == null) {
            synchronized(this) {
                if (injector == null) {
                    (applicationInjectorLazy.value as AppMembersInjector).inject(this)
                    if (injector == null) {
                        throw IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication")
                    }
                }
            }
        }
    }

    /**
     * Dagger calls this when activities and fragments inject themselves, possibly before onCreate.
     * The non-null assertion holds because injectApplication throws whenever injector stays null.
     */
    final override fun androidInjector(): AndroidInjector<Any> {
        injectApplication()
        return injector!!
    }

    /**
     * Application.onCreate runs first, then field injection. The lateinit fields read in onCreate
     * are only usable after this, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    fun onCreateWithInjection() {
        super.onCreate()
        injectApplication()
    }

    /**
     * Wraps the root component of the shared injector, so both use the same graph.
     */
    fun createSwitchingInjector(): SwitchingInjector {
        val root = (applicationInjectorLazy.value as AppMembersInjector).appComponent
        return SwitchingInjector(root, 0)
    }

    /**
     * Injection runs in every process, but everything after the process-name check runs only in
     * the main process.
     */
    final override fun onCreate() {
        // FirebaseInitProvider starts Firebase before onCreate on a device; a host that creates no
        // manifest provider (Robolectric) starts it here. On a device this returns the started app.
        com.google.firebase.FirebaseApp.initializeApp(this)
        // FacebookInitProvider likewise starts the Facebook SDK on a device; once started, this returns at once.
        com.facebook.FacebookSdk.sdkInitialize(this)
        onCreateWithInjection()
        val app = this
        val pid = android.os.Process.myPid()

        // If the ActivityManager or a process entry with this pid is missing, processName is null
        // and setup continues as in the main process. A process named, say, "<package>:remote"
        // differs from packageName and returns right after injection.
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val processName = activityManager
                ?.runningAppProcesses
                ?.filter { processInfo -> processInfo.pid == pid }
                ?.firstOrNull()
                ?.processName

        // only the main process initializes the application
        if (processName != null && processName != packageName) {
            return
        }

        val preferences = appPreferences.get() as AppPreferences
        var deviceId = preferences.deviceId
        // A stored id is kept across launches. Only a null or empty one is replaced, by the
        // device's ANDROID_ID.
        if (deviceId.isNullOrEmpty()) {
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            if (deviceId == null) {
                // This throwable has no cause, so the loop below runs once and throwableMessage
                // becomes ". Empty devices id generated".
                val exception = Throwable("Empty devices id generated")
                // joins the messages of at most three throwables of the cause chain
                var throwableMessage = ""
                var cause: Throwable? = exception
                var cycled = 0
                while (cycled < 3 && cause != null) {
                    throwableMessage = "$throwableMessage. ${cause.message.orEmpty()}"
                    cause = cause.cause
                    cycled++
                }
                val rcException = Throwable(
                    "TAG: appPreferences , " +
                            "message: Empty devices id generated , " +
                            "throwable message: $throwableMessage " +
                            "throwable class: ${exception.javaClass.name}",
                    exception
                )
                FirebaseCrashlytics.getInstance().recordException(rcException)
            }
            // The value read from Settings is stored whether or not it was null.
            preferences.deviceId = deviceId
        }
        // Registered on the process lifecycle, so foregroundNotifier gets process-wide foreground
        // and background events, not per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundNotifier)

        // initialize switch devices manager
        switchDevicesManager.get()

        // init notificationsTokenManager
        notificationsTokenDao.get()

        // init music download manager
        musicDownloadManager.get()

        // init playlistDownloaderMonitor
        playlistDownloaderMonitor.get()

        // Assigns a static handler, shared by all downloads in the process.
        FileDownloadManager.handler = IndexedCallback(9)

        // Both flags are set before the DebugFlags instance below is created.
        DebugFlags.enabled = false
        Coroutines.enabled = false
        val filesDir = filesDir
        val file = File(filesDir, "pose_user_recoding.mp4")
        val exportConfig = ExportConfig(file)
        val challengeRepository = challengeProvider.get() as ChallengeRepository
        val challengeUploaderRepository = challengeUploader.get() as ChallengeRepository
        // Double-checked creation under DebugFlags.lock. If an instance already exists, the
        // ExportConfig and repositories built above are not used.
        if (DebugFlags.instance == null) {
            synchronized(DebugFlags.lock) {
                if (DebugFlags.instance == null) {
                    DebugFlags.instance = DebugFlags(exportConfig, challengeRepository, challengeUploaderRepository)
                }
            }
        }
        // Zero means the timestamp was never set, so only the first launch records the current
        // time; later launches keep that value. Both get() calls return the same cached
        // preferences object.
        if ((appPreferences.get() as AppPreferences).soundEffectsUpdateDateMs == 0L) {
            val appPreferences = appPreferences.get() as AppPreferences
            appPreferences.soundEffectsUpdateDateMs = System.currentTimeMillis()
        }

        val batteryContext = batteryManager.context
        val powerManager = ContextCompat.getSystemService(batteryContext, PowerManager::class.java)
        // Null when no PowerManager is available; in that case no Crashlytics key is written.
        // Otherwise the key holds the result of isIgnoringBatteryOptimizations for the app's
        // package.
        val batteryOptimizationIgnored =
                powerManager?.isIgnoringBatteryOptimizations(batteryContext.packageName)
        if (batteryOptimizationIgnored != null) {
            com.bumptech.glide.setCrashlyticsKeys(Pair("Battery optimisation enabled", batteryOptimizationIgnored))
        }

        // save login module dependencies
        AuthDependencyHolder.loginFragmentProvider = { ProviderFactory(23).invoke() as Fragment }
        // These are stored as lambdas, so a new Fragment is built each time the auth module
        // invokes one, not here. The cross-app lambda passes its token through to the builder.
        AuthDependencyHolder.crossAppLoginFragmentProvider = { token -> MultiFunction(22).invoke(token) as Fragment }
        AuthDependencyHolder.authDependencyComponent = authModuleDependencies

        com.bumptech.glide.cacheInstance = appUpdateModuleDependencies

        val keyMapper = SwitchLambda(24)
        // The when is an expression over the enum, so it must cover every FeatureFlag. A new entry
        // without a branch does not compile. LinkedHashMap keeps the enum's declaration order.
        // Only RATINGS and PICTURE_IN_PICTURE default to true; every other flag defaults to false.
        val defaults = FeatureFlag.entries.associateTo(LinkedHashMap<String, Any>()) { flag ->
            when (flag) {
                FeatureFlag.SIGN_IN_WITH_GOOGLE -> flag.key to false
                FeatureFlag.SIGN_IN_WITH_FACEBOOK -> flag.key to false
                FeatureFlag.SIGN_IN_WITH_APPLE -> flag.key to false
                FeatureFlag.RATINGS -> flag.key to true
                FeatureFlag.FINISH_SERVICE_ON_TASK_REMOVE -> flag.key to false
                FeatureFlag.BUCKET_TEN -> flag.key to false
                FeatureFlag.AI_MUSIC -> flag.key to false
                FeatureFlag.FAKE_AI_PLAYLIST_CREATION_SUCCESS -> flag.key to false
                FeatureFlag.FAKE_AI_RATE_LIMIT_REACHED -> flag.key to false
                FeatureFlag.FAKE_AI_CLOSE_TO_RATE_LIMIT -> flag.key to false
                FeatureFlag.SHOW_REWIND -> flag.key to false
                FeatureFlag.AI_SONG_SUMMARY -> flag.key to false
                FeatureFlag.PICTURE_IN_PICTURE -> flag.key to true
            }
        }
        val remoteConfig = RemoteFeatureFlagsConfig(keyMapper, defaults)
        val localMapper = SwitchLambda(25)
        val localConfig = ReleaseFeatureFlagConfig(localMapper)
        val flagsConfig = FeaturesFlagsConfig(remoteFeatureFlagsConfig = remoteConfig, releaseFeatureFlagConfig = localConfig)
        // Passed to the remote provider below as its callback, and bound to featuresManager.
        val routerCallback = RemoteConfigProvider(featuresManager, 0)
        // The predicate, default values and minimum fetch interval all come from remoteConfig, so
        // the remote provider falls back to the defaults map built above.
        val remoteProvider = FirebaseFeatureFlagProvider(
            remoteConfig.hasFeaturePredicate,
            remoteConfig.defaultFlagValues,
            featuresManager.zumbaLogger,
            remoteConfig.minimumFetchIntervalSeconds,
            routerCallback
        )
        val localProvider = PredicateFlagProvider(localMapper)
        featuresManager.sharedPreferencesFlagProvider = SharedPreferencesFlagProvider(this)
        // The local provider is added before the remote one, and featuresManager.providers keeps
        // that order.
        featuresManager.providers.add(localProvider)
        featuresManager.providers.add(remoteProvider)

        val attributionManager = appsFlyerManager
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.setDebugLog(false)
        // The deep-link subscription is made before init and start, with a 15-second timeout
        // passed as 15000 ms.
        appsFlyerLib.subscribeForDeepLink(DeepLinkCallback(attributionManager), TimeUnit.SECONDS.toMillis(15L))
        val attributionContext = attributionManager.context
        appsFlyerLib.init(attributionManager.devKey, null, attributionContext)
        val userPreferences = attributionManager.preferences as UserPreferences2
        val consentGiven = userPreferences.isUserTrackingEnabled
        val consentLib = AppsFlyerLib.getInstance()
        // With tracking enabled, GDPR consent is given for both data usage and ad personalization,
        // the partner sharing filter is cleared and the user is not anonymized. Otherwise consent
        // is refused, sharing is filtered for "all" partners and the user is anonymized. Either
        // branch writes the same value back to the preference. All of this is set before start is
        // called.
        if (consentGiven) {
            DebugLog.log("AppsFlyer", LogMessage(4).toString())
            consentLib.setConsentData(AppsFlyerConsent.forGDPRUser(true, true))
            consentLib.setSharingFilterForPartners()
            consentLib.anonymizeUser(false)
            userPreferences.isUserTrackingEnabled = true
        } else {
            DebugLog.log("AppsFlyer", LogMessage(3).toString())
            consentLib.setConsentData(AppsFlyerConsent.forGDPRUser(false, false))
            consentLib.setSharingFilterForPartners("all")
            consentLib.anonymizeUser(true)
            userPreferences.isUserTrackingEnabled = false
        }
        consentLib.start(attributionContext)

        val apiKey = AppConstants.iterableKeys.value as String
        // Only links using the "zinplay" scheme are allowed to open from Iterable messages.
        val allowedSchemes: Collection<String>? = listOf("zinplay")
        val configBuilder = IterableConfig.Builder()
        if (allowedSchemes != null) {
            configBuilder.setAllowedProtocols(allowedSchemes.toTypedArray())
        }
        // The messaging SDK sets itself up (stored user, activity monitor, in-app and embedded
        // managers, offline mode, FireTV device info) in initialize.
        IterableApi.initialize(applicationContext, apiKey, configBuilder.build())
        // OkHttp is set up first, so a client exists before the asynchronous Cronet setup finishes
        // or fails.
        exoPlayerHttpClientHolder.initOkHttp()

        val httpClientHolder = exoPlayerHttpClientHolder
        // the Cronet provider install and engine start run only once
        if (!httpClientHolder.asyncInitStarted.getAndSet(true)) {
            try {
                // Play services installs the Cronet provider (at once when it is already there,
                // otherwise on a background thread), and the continuations run after it.
                val task: Task<Void> = CronetProviderInstaller.installProvider(this)
                // Each step in the chain runs after the one before it, starting when the provider
                // install task completes. If installProvider or the chaining throws synchronously,
                // initOkHttp runs again as the fallback.
                task.continueWith(ProviderContinuation(this))
                    .continueWith(CronetInitCallback(httpClientHolder))
                    .addOnCompleteListener(CronetInitCallback(httpClientHolder))
            } catch (e: Exception) {
                httpClientHolder.initOkHttp()
            }
        }

        // Set last, after every other part of startup has run in the main process.
        AppUtils.enabled = true
    }
}
