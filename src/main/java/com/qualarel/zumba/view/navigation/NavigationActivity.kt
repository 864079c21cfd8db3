/*
 * Hosts the main tabbed screen and connects app-wide Rx streams to navigation, toasts and menu
 * refreshes. onCreate sends a user without an access token to LoginActivity and stops there;
 * otherwise it builds a NavigationManager over the tab controller and restores the saved tab. It
 * then subscribes to presenter, urgent-message, deep-link, remote-route and shortcut streams,
 * fires the startup triggers and binds each startup stream to a NavigationCallbacks instance.
 * Subscriptions go either to lifecycle binding or to the shared disposables, which onDestroy
 * disposes. onPause and onResumeFragments switch fragment commits off and on, and the tab is saved
 * under "current state" for the next onCreate.
 */
package com.qualarel.zumba.view.navigation

import app.main.NavigationState

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.MediaStore
import androidx.core.content.getSystemService
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.main2.BaseNavigationActivity
import battery.BatteryOptimizationManager
import androidx.core.os.BundleCompat
import com.appsflyer.AppsFlyerLib
import com.qualarel.zumba.R
import com.qualarel.zumba.view.login.LoginActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.api.model.LogoutReason
import databinding.MainActivityBinding
import app.datastore.AppDataStore
import app.deeplink.DeeplinkHandler as DeeplinkManager
import destinations.ShortcutDestination
import eventparams.toParam
import interop.toV2Disposable
import interop.toV3Observable
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import lifecyclebinding.bindToLifecycle
import billing.prompt.SubscriptionPrompt
import managers.Initializers
import core.UrgentMessageSource
import app.main.NavigationBackCallback
import app.main.NavigationCallbacks
import app.apprate.DispatchFunction
import com.qualarel.zumba.firebase.model.Message
import app.main.AppStartupStreams
import navigation.NavigationScreen
import com.qualarel.zumba.utils.PermissionHelper
import com.qualarel.zumba.preferences.UserPreferences
import app.remote.RemoteRoutes
import rxextensions.filterMap
import rxextensions.setObserver
import rxextensions.toSignal
import rxoperators.removeDuplicates
import rxutils.combineWith
import rxutils.withErrorHandling
import rxutils.withLatest
import launcher.ShortcutActions
import com.qualarel.zumba.shortcuts.ShortcutsDao
import com.qualarel.zumba.extensions.showShortToast as showToast

/**
 * Play services results reach the activity through PlayServicesCallback, and only the error
 * callback does anything: it leads to handlePlayServicesError.
 */
class NavigationActivity : BaseNavigationActivity(), NavigationScreen, PlayServicesCallback {

    /**
     * Holds the subscriptions made in onCreate that are not bound to the lifecycle; onDestroy
     * disposes all of them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Registered with the back dispatcher in onCreate and removed again in onDestroy.
     */
    private val onBackPressedCallback = NavigationBackCallback(this, 0)

    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var deepLinkManager: DeeplinkManager

    /**
     * Wrapped in dagger.Lazy so the DAO is only created when onCreate calls get(), which happens
     * only on API 25 and above.
     */
    @Inject lateinit var shortcutsDao: dagger.Lazy<ShortcutsDao>

    @Inject lateinit var presenter: AppStartupStreams

    @Inject lateinit var urgentManager: UrgentMessageSource
    /**
     * Stays null until onCreate gets past the token check, so every later use goes through a
     * null-safe call.
     */
    private var navigationHelper: NavigationManager? = null

    @Inject
    lateinit var playServicesHelper: PlayServicesHelper

    @Inject lateinit var remoteRoutes: RemoteRoutes

    @Inject lateinit var analytics: AnalyticsTracker


    @Inject lateinit var initializers: Initializers

    @Inject lateinit var dataStore: AppDataStore

    @Inject
    lateinit var batteryManager: BatteryOptimizationManager

    /**
     * Inflated on first access, which is setContentView in onCreate; LazyThreadSafetyMode.NONE
     * skips locking, since lifecycle callbacks run on the main thread.
     */
    private val binding: MainActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainActivityBinding.inflate(layoutInflater)
    }

    var wasPaused: Boolean = false

    /**
     * Fragment transactions are allowed again once fragments resume; onPause turns the same two
     * flags off.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigationHelper?.canCommitFragment = true
        navController.areFragmentsResumed(true)
    }

    /**
     * The common target of many streams below; selecting HOME brings the user back to the home
     * tab.
     */
    override fun goHome() {
        navController.selectTab(NavigationTab.HOME)
    }

    companion object {

        /**
         * finishAffinity runs first, so this task's activities are closed before LoginActivity
         * starts. The reason and the throwable travel in a Bundle, while the prompt and the
         * magic-link token are separate extras; a null value is still put as an extra.
         */
        fun navigateToLogin(
            activity: NavigationActivity,
            reason: LogoutReason,
            throwable: Throwable? = null,
            action: SubscriptionPrompt? = null,
            magicLinkToken: String? = null
        ) {
            activity.finishAffinity()

            val extras = Bundle()
            extras.putSerializable("extra_logout_reason", reason)
            extras.putSerializable("extra_logout_exception", throwable)

            activity.startActivity(
                Intent(activity, LoginActivity::class.java).apply {
                    this.putExtra("logged_out_user_action", action)
                    this.putExtra("magic_link_token", magicLinkToken)
                    this.putExtras(extras)
                }
            )
        }
    }

    /**
     * The required version is the library constant and the installed version comes from the
     * package manager, or -1 when the package lookup throws NameNotFoundException. For example, a
     * missing package gives "Current play services version: -1" in the report sent to Crashlytics.
     * After that the user gets a toast and the whole task is finished.
     */
    fun handlePlayServicesError(errorStatus: Int) {
        var minRequiredVersion: Int? = null
        var currentPlayServicesVersion: Int? = null
        try {
            minRequiredVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            currentPlayServicesVersion = try {
                playServicesHelper.activity.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                -1 // Couldn't check play services version
            }
        } finally {
            // Reported even when reading the version fails; the version is then logged as null
            val detailedMessage = "TAG: PlayServicesHelper , message: " +
                "Closing app because failed to handle play services with error: $errorStatus. Current play services version: $currentPlayServicesVersion minRequiredVersion: $minRequiredVersion" +
                " , throwable message: "
            FirebaseCrashlytics.getInstance().recordException(Throwable(detailedMessage, null))
        }
        showToast(R.string.error_failed_to_handle_play_services)
        finishAffinity()
    }

    /** Play services are updating in the background; start-up goes on and they are checked again on the next start. */
    override fun onPlayServicesUpdating() {}

    /** Play services are usable; nothing else is needed before start-up goes on. */
    override fun onPlayServicesVersionCorrect() {}

    /**
     * Every error code is handled the same way, with no check on its value.
     */
    override fun onPlayServicesError(resultCode: Int) {
        handlePlayServicesError(resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The status is tracked only when a PowerManager is available; the Boolean from
        // isIgnoringBatteryOptimizations is sent as the "success" parameter.
        val context = batteryManager.context
        context.getSystemService<PowerManager>()
                ?.isIgnoringBatteryOptimizations(context.packageName)
                ?.let {
                    analytics.trackEvent(
                        AnalyticsEvent.OPTIMIZATION,
                        "battery_optimization_status",
                        it.toParam("success"),
                    )
                }

        mapOf(
            "Device manufacturer" to Build.MANUFACTURER,
            "Device model" to Build.MODEL,
            "Device codename" to Build.DEVICE,
            "Device product" to Build.PRODUCT,
            "Device hardware" to Build.HARDWARE,
            "Device brand" to Build.BRAND,
            "Device board" to Build.BOARD,
            "Device id" to Build.ID,
            "Device display" to Build.DISPLAY,
        )

        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // Both a null token and an empty one count as logged out. The "jwt" query parameter of the
        // launch URI, if any, is passed on as the magic-link token, and the return skips the rest
        // of the set-up.
        val authToken = userPreferences.accessToken
        if (authToken.isNullOrEmpty()) {
            navigateToLogin(
                activity = this,
                reason = LogoutReason.IGNORE,
                magicLinkToken = intent.getData()?.getQueryParameter("jwt")
            )
            return
        }

        // From Android Q on, the audio URI is built for the external volume by name; older
        // versions use the fixed external content URI.
        val uri = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )

            else -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        // notifyForDescendants is true, so changes to single entries under the audio URI also
        // reach songsContentObserver; onDestroy unregisters it.
        contentResolver.registerContentObserver(uri, true, songsContentObserver);

        // The availability code is read once at creation and handed to the helper, which keeps it
        // as its current result.
        val resultCodeOnCreate = playServicesHelper.googleApiAvailability
            .isGooglePlayServicesAvailable(playServicesHelper.activity)
        playServicesHelper.updateResultCode(resultCodeOnCreate)

        // POST_NOTIFICATIONS is requested only when it is not granted yet, so later starts do not
        // ask again.
        if (!PermissionHelper.hasPermission(this, POST_NOTIFICATIONS)) {
            val permissions = arrayOf(POST_NOTIFICATIONS)
            PermissionHelper.checkPermissions(this, 1337, binding.navigationFragmentContainer, R.string.ok, permissions)
        }

        val tabNavigationController = navController
        val helper = NavigationManager(
            this,
            this.supportFragmentManager,
            wrapperBinding.wrapperBottomNavigation,
            tabNavigationController
        )
        this.navigationHelper = helper
        // A fresh start always opens HOME. A restore reads the tab that onSaveInstanceState wrote,
        // and the !! throws if the saved bundle lacks that key.
        if (savedInstanceState == null) {
            tabNavigationController.selectTab(NavigationTab.HOME)
        } else {
            helper.setBaseNavigationFragment(
                BundleCompat.getSerializable(savedInstanceState, "current state", NavigationTab::class.java)!!
            )
        }

        // Error codes from the presenter go through the same report, toast and finish path as Play
        // services errors.
        bindToLifecycle(presenter.onError3Sources) { errorStatus ->
            handlePlayServicesError(errorStatus)
        }

        bindToLifecycle(presenter.lifecycleEvent) {
            goHome()
        }

        // The notification becomes a flag that is true when it is null. Duplicates are dropped and
        // only true passes, so the chain fires each time a notification is cleared. It then maps
        // to the support-enabled flag and drops repeats. For example, x, null, y, null gives
        // false, true, false, true, so true passes twice; if both reads of isSupportEnabled give
        // the same value, the menu is invalidated once.
        bindToLifecycle(
            urgentManager.channel.urgentNotification
                .setObserver()
                .map { it == null }
                .removeDuplicates()
                .filter { it }
                .map { urgentManager.channel.isSupportEnabled() }
                .removeDuplicates()
        ) {
            invalidateOptionsMenu()
        }

        val urgentRepository = urgentManager.channel
        bindToLifecycle(
            Observable.merge(
                urgentRepository.urgentNotification.toSignal(),
                urgentRepository.dismissedNotification.toSignal()
            )
                .filter { it != null }
        ) { }
        // A notice with an id opens the urgent dialog in the device's language (English otherwise).
        bindToLifecycle(
            urgentRepository.urgentNotification.filter { it.id != null }
                .map { DispatchFunction(urgentManager, 10)(it) }.ofType(Message::class.java),
            NavigationCallbacks(this, 9)
        )

        // Runs the app initialization off the main thread and keeps it alive with the activity
        val appInitializer = initializers.appInitializer
        // Nothing runs until subscribe, and it then runs on the initializer's scheduler. The
        // Completable and the first-run listener are bound to the activity as one
        // CompositeDisposable.
        val initialization = Completable.fromAction { appInitializer.initialize() }
            .subscribeOn(appInitializer.scheduler)
            .subscribe()
        // removeDuplicates means onFirstRunChanged runs only when the first-run flag changes, and
        // switchMapSingle drops a pending result when a newer value arrives.
        bindDisposable(
            CompositeDisposable(
                initialization,
                appInitializer.userPreferences.firstRunObservable
                    .removeDuplicates()
                    .switchMapSingle { firstRun -> appInitializer.onFirstRunChanged(firstRun) }
                    .subscribe()
            )
        )

        // Each presenter trigger shows its own short toast; these disposables are collected into
        // the shared set further down.
        val profileImageAdded = presenter.changeProfileImageTrigger
                .subscribe { showToast(R.string.feed__profile_video_setting_profile_added) }
        val profileImageRemoved = presenter.deleteProfileImageTrigger
                .subscribe { showToast(R.string.feed__profile_video_setting_profile_removed) }
        val videoAdded = presenter.addVideoTrigger
                .subscribe { showToast(R.string.feed__profile_video_setting_video_added) }
        val videoRemoved = presenter.deleteVideoTrigger
                .subscribe { showToast(R.string.feed__profile_video_setting_video_removed) }
        val galleryAdded = presenter.changeGalleryTrigger
                .subscribe { showToast(R.string.feed__profile_video_setting_gallery_added) }
        val galleryRemoved = presenter.deleteGalleryTrigger
                .subscribe { showToast(R.string.feed__profile_video_setting_gallery_removed) }

        // The emitter fires a single Unit at subscription time if the activity is not finishing,
        // which leads to one goHome call.
        val activityEvents = Flowable.create<Unit>({ emitter ->
            if (!isFinishing) {
                emitter.onNext(Unit)
            }
        }, BackpressureStrategy.LATEST)
            .subscribe { goHome() }

        // These sources are RxJava 3, so their disposables are converted to RxJava 2 to fit the
        // shared composite.
        val mainExplore = remoteRoutes.switchToMainExplore
                .subscribe { goHome() }
                .toV2Disposable()
        val activityCreated = activityCallbacks.onActivityCreated
                .subscribe { invalidateOptionsMenu() }
                .toV2Disposable()
        val messages = presenter.notificationEvents.messages
                .subscribe { goHome() }
        val tokens = presenter.notificationEvents.tokens
                .subscribe { invalidateOptionsMenu() }
        val clicks = presenter.notificationEvents.clicks
            .subscribe { goHome() }

        val deepLinkDisposables = CompositeDisposable()
        // switchMapSingle drops an unfinished resolution when a newer link arrives, and filterMap
        // drops links that resolve to nothing. Each remaining result is opened on the deep-link
        // manager's scheduler.
        deepLinkManager.links
            .switchMapSingle { link -> deepLinkManager.resolve(link) }
            .filterMap { it }
            .setObserver()
            .observeOn(deepLinkManager.scheduler)
            .subscribe { deepLinkManager.open(it) }
            .addTo(deepLinkDisposables)
        deepLinkManager.session.authFailed
            .subscribe { deepLinkManager.onAuthFailed(it) }
            .addTo(deepLinkDisposables)

        // After dispose, a CompositeDisposable disposes anything later added to it, so these
        // subscriptions cannot be re-registered on the same instance.
        disposables.addAll(
            profileImageAdded,
            profileImageRemoved,
            videoAdded,
            videoRemoved,
            galleryAdded,
            galleryRemoved,
            activityEvents,
            mainExplore,
            activityCreated,
            messages,
            tokens,
            clicks,
            deepLinkDisposables
        )

        // Each trigger receives a single Unit here, once per onCreate that gets past the token
        // check.
        val appStartup = presenter.appStartup
        appStartup.startTrigger.onNext(Unit)
        appStartup.refreshTrigger.onNext(Unit)

        // The startup router answers the startup streams: maintenance, a failed Firebase sign-in,
        // the first startup action (sign-out, migration, what's new, rewind, rate, update check)
        // and a failed music migration.
        bindToLifecycle(presenter.rawStateStream, NavigationCallbacks(this, 0))
        bindToLifecycle(presenter.authStateStream, NavigationCallbacks(this, 7))
        bindToLifecycle(presenter.rawStateStream2, NavigationCallbacks(this, 10))
        bindToLifecycle(presenter.migrationStream, NavigationCallbacks(this, 13))
        // A later user reload without the membership, and a failed one after seven days without a check, sign out.
        bindToLifecycle(presenter.filteredStream, NavigationCallbacks(this, 12))
        bindToLifecycle(presenter.rawStateStream3, NavigationCallbacks(this, 12))
        // A forced update that Play does not run, or that the user cancels, opens the app's own update screen.
        bindToLifecycle((presenter.appUpdatePresenter.interactor.updateResults as io.reactivex.rxjava3.core.Observable<Any>).observeOn(uiScheduler), NavigationCallbacks(this, 6))
        // Play's update flow answers through the activity result (request 547).
        bindToLifecycle(activityCallbacks.onActivityResult.toV3Observable(), NavigationCallbacks(this, 3))

        // Deep links in the launch intent are handled here; later intents go through onNewIntent.
        deepLinkManager.handleDeepLink(intent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcuts = shortcutsDao.get()
            // Each shortcut list is combined with the refresh trigger and the latest shortcut
            // infos, and only the list is passed to updateShortcuts.
            val shortcutsUpdates = shortcuts.shortcutRepository.shortcuts
                .observeOn(shortcuts.scheduler)
                .setObserver()
                .combineWith(shortcuts.refreshTrigger)
                .withLatest(shortcuts.shortcutInfos)
                .map { (items, _) -> items }
                .subscribe { shortcuts.updateShortcuts(it) }
            // Each new last activity is pushed into refreshTrigger, so it re-runs the shortcut
            // update above with the current list.
            val lastActivityUpdates = shortcuts.lastActivity
                .observeOn(shortcuts.scheduler)
                .withLatest(shortcuts.shortcutInfos)
                .map { (lastActivity, _) -> lastActivity }
                .withErrorHandling()
                .subscribe(shortcuts.refreshTrigger::onNext)
            CompositeDisposable(shortcutsUpdates, lastActivityUpdates).addTo(disposables)

            // Opens the destination of an app shortcut the activity was launched with
            val shortcutNavController = navController
            val launchIntent = intent
            if (ShortcutActions.OPEN_PLAYLIST == launchIntent.action) {
                // A shortcut intent without the extra falls back to id 0.
                val shortcutId = launchIntent.getLongExtra("extra_shortcut", 0L)
                shortcutNavController.navigate(ShortcutDestination(0, shortcutId))
            }
        }
    }

    /**
     * Teardown runs before super.onDestroy: the back callback is removed, the activity's
     * subscriptions and the helper are released, then the presenter's three disposable sets and
     * the content observer.
     */
    override fun onDestroy() {
        onBackPressedCallback.remove()
        disposables.dispose()
        navigationHelper?.let { it.unsubscribe() }

        val navigationPresenter = presenter
        navigationPresenter.presenterState.disposables.dispose()
        navigationPresenter.disposables.dispose()
        navigationPresenter.notificationEvents.sync.disposables.dispose()

        contentResolver.unregisterContentObserver(songsContentObserver)

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so the intent.data check in onResume sees the new
        // intent and not the launch one.
        setIntent(intent)
        deepLinkManager.handleDeepLink(intent)
        analytics.trackEvent(
            AnalyticsEvent.NOTIFICATIONS,
            "open_app",
        )
        // Shortcut intents that arrive while the activity is alive open their playlist the same
        // way as at launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutNavController = navController
            if (ShortcutActions.OPEN_PLAYLIST == intent.action) {
                val shortcutId = intent.getLongExtra("extra_shortcut", 0L)
                shortcutNavController.navigate(ShortcutDestination(0, shortcutId))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Fragment commits stay off until onResumeFragments turns them back on.
        navigationHelper?.canCommitFragment = false
        navController.areFragmentsResumed(false)
    }

    override fun onResume() {
        super.onResume()

        // Every resume, not only the first, pushes a Unit into the app-init observer.
        presenter.notificationEvents.sync.appInitObserver.onNext(Unit)

        // AppsFlyer deep linking runs only when the current intent carries a data URI.
        if (intent.data != null) {
            AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The tab is saved only when the helper exists, so a state saved after the logged-out
        // early return has no "current state" key.
        navigationHelper?.let {
            outState.putSerializable("current state", it.currentTab)
        }
    }
}
