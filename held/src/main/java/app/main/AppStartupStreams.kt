package app.main

import Pi.G_2
import Pi.P_2
import R6.f0_2
import Yb.K_2
import app.shared.J_2
import kotlin.Unit
import app.store.asObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/** Builds the streams the app observes at start-up and subscribes its internal handlers. */
class AppStartupStreams (
    networkScheduler: Scheduler,
    val computationScheduler: Scheduler,
    val uiScheduler: Scheduler,
    migrationManager: app.shared.MusicMigrationManager,
    userDao: app.home.UserRepository,
    maintenanceManager: com.qualarel.zumba.shared.MaintenanceManager,
    val firebaseAuthenticator: auth.AuthRepository,
    val appStartManager: app.dispatch5.ComponentBuilder,
    val appPreferences: app.preferences.AppPreferences,
    val userPreferences: com.qualarel.zumba.preferences.UserPreferences,
    val appUpdatePresenter: app.appupdate.AppUpdatePresenter,
    appRateManager: app.apprate.AppRateViewModel,
    interactor: app.usersession.UserSessionHandler,
    val tokenRefresher: app.auth.TokenRefresher,
    shouldShowRewindDialogUseCase: app.rewindfeature.RewindStateProvider,
    val networkStatusManager: com.qualarel.zumba.utils.NetworkStatusManager,
    featuresManager: app.featureflags.FeatureFlagRouter
) {
    /**
     * Property initialisers run in declaration order, so both subjects exist before init
     * subscribes to them.
     */
    val loginSubject: PublishSubject<Unit> = PublishSubject.create()
    val rewindSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Receives the three subscriptions made at the end of init.
     */
    val rewindRelay: CompositeDisposable = CompositeDisposable()
    val networkStream: Observable
    val filteredStream: P_2
    val subscribeStream: Pi.z_2
    val rawStateStream3: Pi.z_2
    val rawStateStream2: Observable
    val migrationStream: Pi.z_2
    val authStateStream: P_2
    val rawStateStream: Pi.q_2

    /**
     * init builds every stream field. Each local relies only on values built above it.
     */
    init {
        val rawNetwork: Observable = (interactor.userStream as Observable).w().P()
        networkStream = c5.g_2.x0(rawNetwork)
        val networkEvents = Pi.v_2(networkStream, 3)
        val networkFilter = A6.i_2(21)
        val networkPredicate = B6.h_2(networkFilter, 19)
        val filteredNetwork = ObservableFilter(networkEvents, networkPredicate)
        filteredStream = com.bumptech.glide.d_2.n0(filteredNetwork).observeOn(uiScheduler)
        val preferences = appPreferences as o7.g_2
        val preferenceChanges: Pi.z_2 = preferences.x.F(networkScheduler)
        val preferenceEvents: Observable = preferences.y
        val preferenceFilter = A6.i_2(24)
        val loginEvents: Observable<Unit> = loginSubject
        val preferencePredicate = B6.h_2(preferenceFilter, 23)
        val filteredPreferences = ObservableFilter(preferenceEvents, preferencePredicate)
        subscribeStream = com.bumptech.glide.d_2.n0(filteredPreferences).F(networkScheduler)
        val userLoader = A6.h_2(userDao, 2)
        val userMapper = B6.h_2(userLoader, 24)
        val userUpdates: Observable = Oi.e_2(0, rewindSubject, userMapper)
        val sharedNetwork: Observable = c5.g_2.w0(rawNetwork)
        val sharedFilter = A6.i_2(25)
        val sharedPredicate = B6.h_2(sharedFilter, 25)
        val filteredShared = ObservableFilter(sharedNetwork, sharedPredicate)
        // this is handed out here before the fields assigned further down are set.
        val stateCheck = SessionRefreshHandler(this, 3)
        val statePredicate = B6.h_2(stateCheck, 26)
        rawStateStream3 = ObservableFilter(filteredShared, statePredicate)
        val rateTrigger: Observable = c5.g_2.x0(appRateManager.d as Observable)
        val rateCheck = A6.e_2(appRateManager, 0)
        val rateCombiner = A6.g_2(rateCheck, 1)
        val rateState: Observable = Observable.combineLatest(appRateManager.e as Observable, rateTrigger, rateCombiner)
        val rewindDialogState: Observable<Any> = shouldShowRewindDialogUseCase.asObservable(Unit)
        val stateBuilder = MigrationRouteResolver(this, featuresManager)
        val stateCombiner = B6.h_2(stateBuilder, 27)
        val combinedState: Observable = Observable.combineLatest(
            migrationManager.musicForMigration,
            networkStream,
            preferenceChanges,
            rateState,
            rewindDialogState,
            stateCombiner)
        val observedState: Observable = Pi.v_2(combinedState, 4).observeOn(uiScheduler)
        rawStateStream2 = observedState.w().P()
        val migrationFilter = A6.i_2(27)
        val migrationPredicate = B6.h_2(migrationFilter, 29)
        val migrationEvents = migrationManager.musicToMigrateErrors
        migrationStream = ObservableFilter(migrationEvents, migrationPredicate)
        val authEvents: Pi.s_2 = firebaseAuthenticator.d
        val authFilter = A6.i_2(28)
        // Kind 0 makes the adapter act through test() with an A6.i_2 target. Kind 1 below takes
        // the same path.
        val authPredicate = FunctionAdapter(authFilter, 0)
        authStateStream = ObservableFilter(authEvents, authPredicate).observeOn(uiScheduler)
        val maintenanceEvents: Observable = maintenanceManager.c
        val maintenanceFilter = A6.i_2(29)
        val maintenancePredicate = FunctionAdapter(maintenanceFilter, 1)
        val filteredMaintenance = ObservableFilter(maintenanceEvents, maintenancePredicate)
        rawStateStream = com.bumptech.glide.d_2.n0(filteredMaintenance)
        // Kind 0 runs the one-day check on userPreferences, subscribed on networkScheduler.
        val tokenCheck = AsyncLoader(this, 0)
        val tokenEvents: Pi.z_2 = G_2(tokenCheck).F(networkScheduler)
        val tokenFilter = A6.i_2(22)
        val tokenPredicate = B6.h_2(tokenFilter, 20)
        val tokenStream: Observable = ObservableFilter(tokenEvents, tokenPredicate)
        val tokenStep = SessionRefreshHandler(this, 0)
        val refreshStream: Observable = tokenStream.G(B6.h_2(tokenStep, 21))
        val refreshStep = SessionRefreshHandler(this, 1)
        val refreshMapper = B6.h_2(refreshStep, 22)
        val refreshResults = Oi.e_2(0, refreshStream, refreshMapper)
        val refreshCompletion: Observable = c5.g_2.L(c5.g_2.F0(refreshResults), A6.i_2(23))
        val loginHandler = app.apprate.AppRateConsumer(this, 22)
        // Both observers below share this error handler.
        val errorHandler: io.reactivex.rxjava3.functions.Consumer<in Throwable> = Functions.ON_ERROR_MISSING
        val loginObserver = LambdaObserver(loginHandler, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        loginEvents.subscribe(loginObserver)
        val userStep = SessionRefreshHandler(this, 2)
        val userHandler = app.apprate.AppRateConsumer(userStep, 23)
        val userObserver = LambdaObserver(userHandler, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        userUpdates.subscribe(userObserver)
        // The login and user-update observers and the subscription to the refresh chain are all
        // passed to rewindRelay together.
        rewindRelay.c(loginObserver, userObserver, refreshCompletion.D())
    }

    /** Start sends loginSubject (the app-start requests), refresh sends rewindSubject (the user reload). */
    val appStartup = AppStartup(loginSubject, rewindSubject)

    /** The subscriptions made in init; disposed with the navigation screen. */
    val disposables: CompositeDisposable get() = rewindRelay

    /** Subscriptions the navigation screen makes on these streams. */
    val presenterState = StartupState()

    val notificationEvents = NotificationEvents()

    /** Play Services error codes that stop the start-up; the screen reports them and closes. */
    val onError3Sources: PublishSubject<Int> = PublishSubject.create()

    /** Each value sends the navigation screen back to its home tab. */
    val lifecycleEvent: PublishSubject<Unit> = PublishSubject.create()

    /** The device's advertiser id, once read off the main thread. */
    val advertiserIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /** Profile video settings confirmed by the server, one stream per toast the screen shows. */
    val changeProfileImageTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val deleteProfileImageTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val addVideoTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val deleteVideoTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val changeGalleryTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val deleteGalleryTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
}
