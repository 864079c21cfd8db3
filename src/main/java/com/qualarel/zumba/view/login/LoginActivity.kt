/*
 * Runs the sign-in screen that the app opens after a logout. On a fresh creation, initialize first
 * tears down the previous session: it reports the logout reason to Crashlytics, schedules a
 * ClearUserDataWorker job with the old tokens, wipes preferences, caches, repositories and
 * analytics, and then shows the first login fragment. LoginAuthController then drives the screen
 * through two streams: fragment events swap the shown fragment, and login events open
 * NavigationActivity. onCreate fixes the order: injection, lifecycle registration, initialize
 * (which calls super.onCreate), configuration, then the maintenance subscription. The shared
 * disposables and the controller's pending request are released in onDestroy.
 */
package com.qualarel.zumba.view.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.appcomponent.AuthDependencyHolder
import app.cache.PlaylistsCache
import app.cache.ResponsesCache
import com.qualarel.zumba.R
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.view.navigation.NavigationActivity
import interop.toV3Observable
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.api.model.LogoutReason
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.net.UnknownHostException
import javax.inject.Inject
import lifecycle.LifecycleObserverDelegate
import lifecycle.LifecyclePlace
import lifecycle.LoginEventDelegate
import app.auth3.BaseLoginFragment
import login.LoginModule
import billing.prompt.MainLoginScreen
import billing.prompt.SubscriptionPrompt
import com.qualarel.zumba.utils.LogoutHelper
import com.qualarel.zumba.shared.MaintenanceManager
import app.payment.PaymentExpiredFragment
import priority.Priority
import priority.PriorityHolder
import priority.PriorityItem
import priority.PriorityTask
import transition.ScreenTransition
import ui.ActivityConfigurator
import dagger.android.AndroidInjection
import androidx.core.content.IntentCompat
import util.showDialog
import util.subscribeTo
import io.reactivex.rxjava3.kotlin.addTo
import app.preferences.UserPreferences2
import retrofit2.Retrofit

class LoginActivity : AppCompatActivity(), HasAndroidInjector, LoginEventDelegate, MainLoginScreen {

    /**
     * Built lazily around this activity; its first use is the initializer call in initialize.
     */
    val presenter: LoginModule by lazy { LoginModule(this) }

    private val subscription: LoginAuthController by lazy { LoginAuthController(this) }

    /**
     * Holds the fragment-event and login-event subscriptions made in initialize; onDestroy
     * disposes it.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var maintenanceManager: MaintenanceManager

    @Inject
    lateinit var logoutHelper: LogoutHelper

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var userPreferences: UserPreferences2

    /** The login screens' dependencies; the fragments reach them through here. */
    fun loginModule(): LoginModule = presenter

    /**
     * Registered in onCreate before initialize runs, so observeLifecycle calls are handled from
     * the start.
     */
    private val lifecycleObserver = LifecycleObserverDelegate()

    override fun <T : Any> Observable<T>.observeLifecycle(place: LifecyclePlace, func: Consumer<T>) {
        // The with block resolves observeLifecycle on the delegate's own extension, so this
        // override does not call itself again.
        with(lifecycleObserver) { this@observeLifecycle.observeLifecycle(place, func) }
    }

    fun initialize(savedInstanceState: Bundle?) {
        // onCreate never calls super.onCreate directly, so this call must stay in initialize.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        presenter.initializerProvider.get().initialize()

        // The returned value is discarded; only the provider call happens here.
        presenter.keyHolderProvider.get()
        val context: Context = this
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        // Signs out the Google client built with the default sign-in options; the returned task is
        // not awaited.
        GoogleSignIn.getClient(context, signInOptions).signOut()

        // Sets the class loader that unmarshals the intent extras before the LogoutReason extra is
        // read.
        intent.setExtrasClassLoader(LogoutReason::class.java.classLoader)
        // A missing or mistyped extra_logout_reason throws IllegalStateException via error(),
        // naming the intent's action, data, categories, type, component and extra keys. The check
        // runs on recreation too.
        val logoutReason: LogoutReason = IntentCompat.getSerializableExtra(intent, "extra_logout_reason", LogoutReason::class.java) ?: error("Invalid intent, required parameter extra_logout_reason is null. Intent(action = ${intent.action}, data = ${intent.dataString}, categories = ${intent.categories?.joinToString()}, type = ${intent.type}, component = ${intent.component?.flattenToString()}, extras = ${intent.extras?.keySet()?.joinToString()})")
        // Cleanup and the initial login fragment run only on a fresh creation, not on recreation.
        if (savedInstanceState == null) {
        val helper = logoutHelper
        val throwable: Throwable? = IntentCompat.getSerializableExtra(intent, "extra_logout_exception", Throwable::class.java)
        if (logoutReason != LogoutReason.IGNORE) {
            val cm = helper.parentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // With no active network, activeNetworkInfo is null and isConnected falls back to
            // false.
            val isConnected: Boolean = activeNetwork?.isConnected ?: false
            val logoutError = Throwable(
                "TAG: LogoutHelper , message: " +
                        "User was logged out because of: $logoutReason Had Internet connection? $isConnected" +
                        "Throwable: $throwable" + " , throwable message: ",
                null
            )
            FirebaseCrashlytics.getInstance().recordException(logoutError)
        }
        val myToken = helper.userPrefs.accessToken
        val firebaseToken = helper.userPrefs.firebaseToken
        // Removes finished work records before the new clearing job is queued.
        helper.workManager.pruneWork()
        val inputData = Data.Builder()
            .putString("com.qualarel.zumba.AccessToken", myToken)
            .putString("com.qualarel.zumba.FirebaseToken", firebaseToken)
            .build()
        val clearUserDataRequest = OneTimeWorkRequest.Builder(ClearUserDataWorker::class.java)
            .setInputData(inputData)
            .build()
        // With REPLACE under the unique name, a pending or running clearing job is cancelled, so
        // only this job with the current tokens runs.
        helper.workManager.enqueueUniqueWork("LogoutHelper", ExistingWorkPolicy.REPLACE, clearUserDataRequest)

        val priorityHolder = PriorityHolder.getInstance()
        // The DISABLE item is sent only when PriorityHolder is enabled, but the user id is cleared
        // in either case.
        if (priorityHolder.isEnabled()) {
            val item = PriorityItem(
                priorityHolder.applicationId,
                priorityHolder.userToken,
                priorityHolder.deviceId,
                priorityHolder.context.packageName,
                Priority.DISABLE
            )
            PriorityTask().execute(item)
        }
        PriorityHolder.getInstance().setUserId(null)

        val userPrefs = helper.userPrefs
        FirebaseCrashlytics.getInstance().setUserId("")
        // Preference keys that survive the logout
        val exceptList = listOf("migrated_to_v2")
        val editor = userPrefs.edit()
        // Every key except those in exceptList is removed; for keys {"migrated_to_v2", "x"}, only
        // "x" goes.
        for (key in userPrefs.preferences.all.keys) {
            if (!exceptList.contains(key)) {
                editor.remove(key)
            }
        }
        // commit writes synchronously, so the keys are gone before clearEvents tells its
        // observers.
        editor.commit()
        userPrefs.clearEvents.onNext(Unit)

        val cleaner = helper.userDataCleaner
        val responsesCache = cleaner.responsesCache
        var responsesCacheErrors = ""
        var responsesCacheDepth = 0
        try {
            if (responsesCache.lazyDirectory.value.isDirectory) {
                ResponsesCache.clearCacheFiles(responsesCache.lazyDirectory.value)
            }
        } catch (e: Exception) {
            // Collects the messages of at most three nested causes
            var cause: Throwable? = e
            while (responsesCacheDepth < 3 && cause != null) {
                // For an exception "a" caused by "b" with no further cause, the loop ends with ".
                // a. b" and depth 2; a deeper chain stops after three messages.
                responsesCacheErrors = responsesCacheErrors + ". " + cause.message.orEmpty()
                cause = cause.cause
                responsesCacheDepth++
            }
            val cacheError = Throwable(
                "TAG: CACHE , message: clear cache error , throwable message: " + responsesCacheErrors +
                        " throwable class: " + e.javaClass.name,
                e
            )
            // An UnknownHostException still builds the report but is not sent to Crashlytics.
            if (e !is UnknownHostException) {
                FirebaseCrashlytics.getInstance().recordException(cacheError)
            }
        }
        val playlistsCache = cleaner.playlistsCache
        var playlistsCacheErrors = ""
        var playlistsCacheDepth = 0
        try {
            if (playlistsCache.lazyDirectory.value.isDirectory) {
                // Unlike the responses cache, this cache goes through deleteUnlistedFiles, not a
                // full file clear.
                PlaylistsCache.deleteUnlistedFiles(playlistsCache.lazyDirectory.value)
            }
        } catch (e: Exception) {
            var cause: Throwable? = e
            // Same three-cause limit as the responses cache, with separate counters.
            while (playlistsCacheDepth < 3 && cause != null) {
                playlistsCacheErrors = playlistsCacheErrors + ". " + cause.message.orEmpty()
                cause = cause.cause
                playlistsCacheDepth++
            }
            val cacheError = Throwable(
                "TAG: CACHE , message: clear cache error , throwable message: " + playlistsCacheErrors +
                        " throwable class: " + e.javaClass.name,
                e
            )
            if (e !is UnknownHostException) {
                FirebaseCrashlytics.getInstance().recordException(cacheError)
            }
        }
        cleaner.favoritesCache.favoritesById.invalidateAll()
        // Pushing 0 makes observers of the favorite counts show none after the entries are
        // invalidated.
        cleaner.favoritesCache.favoriteCount.onNext(0)
        cleaner.secondaryFavoritesCache.favoritesById.invalidateAll()
        cleaner.secondaryFavoritesCache.favoriteCount.onNext(0)
        cleaner.contentRepository.invalidateCache()
        cleaner.classesRepository.invalidateAll()
        cleaner.sessionsRepository.invalidateAll()
        cleaner.playlistRepository.notifyUpdated()
        cleaner.settingsStore.audioSessionManager.stop(true)
        cleaner.videoRatingCache.cacheManager.ratingStore.cache.clear()
        cleaner.secondaryVideoRatingCache.cacheManager.ratingStore.cache.clear()
        // listFiles returns null when the path is not a readable directory; the safe call then
        // skips deletion. Only direct children are deleted, and failed deletes are ignored.
        cleaner.videoPlayerQueueStore.cache.directory.listFiles()?.forEach { file ->
            file.delete()
        }
        val analyticsTracker = cleaner.analyticsTracker
        for (entry in analyticsTracker.trackers.entries) {
            entry.value.clear()
        }
        // Each tracker is cleared before the session and user are reset.
        analyticsTracker.resetSession()
        analyticsTracker.resetUser()

        // The first login fragment uses ScreenTransition(2) and is not added to the back stack, so
        // Back from it leaves the activity.
        val loginFragment: Fragment = AuthDependencyHolder.loginFragmentProvider.invoke()
        loginFragment.setEnterTransition(ScreenTransition(2))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, loginFragment, null)
        transaction.commitAllowingStateLoss()
        }

        (subscription.fragmentEvents.subscribe { showLoginFragment(it) }).addTo(disposables)
        (subscription.loginEvents.subscribe { onLoginSuccess(it) }).addTo(disposables)
        // A logged_out_user_action value of another type fails the cast.
        val loggedOutUserAction = intent.getSerializableExtra("logged_out_user_action") as SubscriptionPrompt? ?: run {
            // Without a logged_out_user_action extra, no subscription prompt is shown.
            return
        }
        // Only SHOW_SUBSCRIPTION_EXPIRED leads to an action here.
        when (loggedOutUserAction) {
            SubscriptionPrompt.SHOW_SUBSCRIPTION_EXPIRED -> {
                showSubscriptionExpiredDialog()
            }
            SubscriptionPrompt.SHOW_SUBSCRIPTION_UPGRADE -> {

            }
        }
    }

    /**
     * Called from the controller's login events and from the maintenance stream with an empty
     * name. finishAffinity closes this activity and those below it with the same affinity, so Back
     * cannot return to the login flow.
     */
    fun onLoginSuccess(firstName: String) {
        FirebaseCrashlytics.getInstance().log("Successful login")

        val intent = Intent(this, NavigationActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Uses ScreenTransition(1) and adds each replacement to the back stack, so Back returns to the
     * previous login fragment; commitAllowingStateLoss lets the commit go through after the state
     * is saved.
     */
    fun showLoginFragment(fragment: Fragment) {
        fragment.setEnterTransition(ScreenTransition(1))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment, null)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    fun showSubscriptionExpiredDialog() {
        val fragmentManager = supportFragmentManager
        PaymentExpiredFragment().apply {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LightDialogTheme)
            // The dialog has no title, uses LightDialogTheme and is shown under
            // PaymentExpiredFragment.TAG.
            showDialog(fragmentManager, this, PaymentExpiredFragment.TAG)
        }
    }

    /**
     * Serves the injected DispatchingAndroidInjector to the fragments this activity hosts.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Forwards activity results to the login fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments that are BaseLoginFragment instances get the result here.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseLoginFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        lifecycleObserver.register(this)
        initialize(savedInstanceState)
        ActivityConfigurator.configure(this)
        // filter passes only true values, so each maintenance signal is handled like a login
        // success and leaves this screen.
        subscribeTo(this, maintenanceManager.isMaintenanceObservable.filter { it }.toV3Observable()) { closeReason -> onLoginSuccess("") }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller's in-flight login request is cancelled before the event subscriptions are
        // disposed.
        subscription.loginHandler.currentRequest?.cancel()
        disposables.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls return the new intent, but initialize does not run again, so the
        // cleanup and prompt are not repeated.
        setIntent(intent)
    }

    companion object {
        const val NO_FLAGS: Int = 0
        /**
         * Both constants are 0.
         */
        const val DEFAULT_FLAGS: Int = NO_FLAGS

        /** Opens the sign-in screen after the user signed out from the app. */
        fun newIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
            .putExtra("extra_logout_reason", LogoutReason.USER_LOGOUT_CLICK)

    }
}
