/*
 * Exposes start-up state for the navigation screen as Rx streams. A single user stream, refreshed
 * whenever the app returns to the foreground, is shared and replayed to the streams derived from
 * it. Those streams report loss of access, user errors, migration errors, Firebase login failures
 * and maintenance mode. A one-shot combine decides the first action to take and, on the normal
 * path, signals a subject that the init block turns into app-start requests. Calling unsubscribe
 * stops both those requests and the internal subscription.
 */
package com.qualarel.zumba.view.navigation

import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.api.model.UserType
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.functions.Functions1
import qualarel.com.zumbacommons.extensions.AppRatePresenter
import com.qualarel.zumba.dao.AppStartRequestsManager
import com.qualarel.zumba.dao.ForegroundNotifier
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.dao.Source
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.dao.UserNotLoggedInError
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.firebase.FirebaseAuthenticator
import com.qualarel.zumba.firebase.exception.ServiceVersionUpdateRequiredException
import com.qualarel.zumba.migration.MigrationManager
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.shared.MaintenanceManager
import com.qualarel.zumba.update.AppUpdateManager
import com.qualarel.zumba.utils.NetworkUtils
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class NavigationActivityPresenter @Inject constructor(
        @NetworkScheduler val networkScheduler: Scheduler,
        @UiScheduler val uiScheduler: Scheduler,
        migrationManager: MigrationManager,
        userDao: UserDao,
        appUpdateManager: AppUpdateManager,
        maintenanceManager: MaintenanceManager,
        private val firebaseAuthenticator: FirebaseAuthenticator,
        private val appStartManager: AppStartRequestsManager,
        val appPreferences: AppPreferences,
        foregroundNotifier: ForegroundNotifier,
        appRateManager: AppRatePresenter) {

    /**
     * Emitted only from the default branch of initActionObservable; the init block subscribes to
     * it to start the app-start requests.
     */
    private val initAppStartRequests = PublishSubject.create<Any>()
    private val subscriptions = CompositeSubscription()

    /**
     * refCount keeps one upstream subscription shared by every derived stream, and replay(1) gives
     * late subscribers the last result. skip(1) ignores the first foreground signal, so only later
     * returns to the foreground trigger a refresh.
     */
    private val userObservable = userDao.getUser(Source.REQUEST_OR_CACHE)
            .refreshWhen(foregroundNotifier.getEnteredForeground().skip(1))
            .replay(1).refCount()

    /**
     * skip(1) drops the first successful user, so streams built on this one react only to
     * refreshed users. The initial user is handled by initActionObservable.
     */
    private val updatedUserObservable = userObservable.onlySuccess()
            .skip(1)
            .replay(1)
            .refCount()

    val userResponse = userObservable.onlySuccess()

    /**
     * Emits the user type whenever a refreshed user is not BASE, delivered on the UI scheduler.
     */
    val userCannotAccess = updatedUserObservable
            .map { it.userType }
            .filter { it != UserType.BASE }
            .observeOn(uiScheduler)

    private val wasWhatsNewShown = appPreferences.wasWhatsNewShownObservable
            .subscribeOn(networkScheduler)

    /**
     * Connection errors are dropped, so only errors that are not network failures reach the
     * screen.
     */
    val userErrorObservable = userObservable.onlyError()
            .filter { !NetworkUtils.isConnectionError(it) }

    // Decides the first action to take once all start-up information is available
    val initActionObservable = Observable.combineLatest(
            migrationManager.musicForMigrationObservable,
            appUpdateManager.isAppUpdateRequired,
            userObservable.onlySuccess(),
            wasWhatsNewShown,
            appRateManager.showAppRateDialog()) {
        localMusic,
        shouldUpdateApp: Boolean,
        response: UserResponse,
        whatsNewShown: Boolean,
        shouldShowAppRate: Boolean ->
        when {
            // The branches are checked in order, so an update wins over everything else. For
            // example, shouldUpdateApp = true with a non-BASE user yields UPDATE_APP, not
            // NOT_ZIN_SIGN_OUT.
            shouldUpdateApp -> InitAction.UPDATE_APP
            response.userType != UserType.BASE -> InitAction.NOT_ZIN_SIGN_OUT
            LocalMusicDao.isAnySongFromThisDevice(localMusic, appPreferences) -> InitAction.START_MIGRATION
            else -> {
                // These side effects run only on the normal path. The combine is not shared, so
                // each subscriber to initActionObservable runs them again.
                initAppStartRequests.onNext(Any())
                appPreferences.setUserMigrated(response.id)
                when {
                    // Among the non-blocking outcomes, what's-new comes before app rating:
                    // whatsNewShown = false with shouldShowAppRate = true gives SHOW_WHATS_NEW.
                    !whatsNewShown -> InitAction.SHOW_WHATS_NEW
                    shouldShowAppRate -> InitAction.APP_RATE
                    else -> InitAction.DO_NOTHING
                }
            }
        }
    }
            .take(1)
            .observeOn(uiScheduler)

    /**
     * Migration errors caused by a logged-out user are filtered out of what is reported.
     */
    val migrationError = migrationManager.musicToMigrateErrorObservable
            .filter { it !is UserNotLoggedInError }

    /**
     * ServiceVersionUpdateRequiredException is excluded from login failures; the remaining errors
     * are delivered on the UI scheduler.
     */
    val firebaseAuthFailed = firebaseAuthenticator.loginToFirebaseErrorObservable
            .filter { it !is ServiceVersionUpdateRequiredException }
            .observeOn(uiScheduler)

    /**
     * Emits a plain value only when the maintenance flag is true, so false values produce nothing.
     */
    val showMaintenance = maintenanceManager.isMaintenanceObservable
            .filter(Functions1.isTrue())
            .toAny()

    /**
     * Each emission from initAppStartRequests calls subscribeRequests again; the subscription is
     * kept so unsubscribe can end it.
     */
    init {
        subscriptions.add(initAppStartRequests.subscribe {
            appStartManager.subscribeRequests()
        })
    }

    fun loginToFirebase() {
        firebaseAuthenticator.loginToFirebase()
    }

    /**
     * Stops the app-start requests first, then disposes every subscription this presenter added,
     * including the one made in init.
     */
    fun unsubscribe() {
        appStartManager.unsubscribe()
        subscriptions.unsubscribe()
    }
}
