/*
 * Builds the Rx streams that the start-up screen watches, from the collaborators passed to the
 * constructor, and starts its own handlers, all inside init. One shared user stream is split into
 * a success side and a failure side. The successes feed both a filtered change stream and a
 * one-time combination of five sources. Other filtered streams come from preferences, migration
 * errors, sign-in errors, maintenance and a token-expiry check. The handler subscriptions made in
 * init are gathered in rewindRelay, so whoever holds this object must dispose it.
 */
package app.main

import kotlin.Unit
import app.apprate.CaseDispatcher
import app.either.ObservableExtensions
import app.rx.RxFunctionAdapter
import app.store.asObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import interop.toV3Observable
import either.toResultStream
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
    val userPreferences: app.preferences.UserPreferences2,
    val appUpdatePresenter: app.appupdate.AppUpdatePresenter,
    appRateManager: app.apprate.AppRateViewModel,
    interactor: app.usersession.UserSessionHandler,
    val tokenRefresher: app.auth.TokenRefresher,
    shouldShowRewindDialogUseCase: app.rewindfeature.RewindStateProvider,
    val networkStatusManager: com.qualarel.zumba.utils.NetworkStatusManager,
    featuresManager: app.featureflags.FeatureFlagRouter
) {
    /**
     * Kotlin runs property initializers and init in declaration order, so these subjects must stay
     * above init, which subscribes to loginSubject.
     */
    val loginSubject: PublishSubject<Unit> = PublishSubject.create()
    val rewindSubject: PublishSubject<Unit> = PublishSubject.create()
    /** The device's advertiser id, once read off the main thread. */
    val advertiserIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Holds the login, advertiser-id and token-refresh subscriptions made at the end of init;
     * disposables exposes it.
     */
    val rewindRelay: CompositeDisposable = CompositeDisposable()
    /**
     * Success side of the shared user stream; it feeds filteredStream and the five-way
     * combination.
     */
    val networkStream: Observable<Any>
    val filteredStream: Observable<Unit>
    val subscribeStream: Observable<Unit>
    val rawStateStream3: Observable<Any>
    val rawStateStream2: Observable<Any>
    val migrationStream: Observable<Throwable>
    val authStateStream: Observable<Throwable>
    val rawStateStream: Observable<Unit>

    init {
        // replay(1).refCount() lets the success and failure branches share one upstream
        // subscription, and a late subscriber gets the last value. The upstream is dropped once no
        // one subscribes.
        val rawNetwork: Observable<Any> = interactor.userStream.replay(1).refCount()
        networkStream = ObservableExtensions.successes(rawNetwork as Observable<app.either.Either<Any, Any>>)
        // skip(1) drops the first success each subscriber sees, so filteredStream reports only
        // later user changes.
        val networkEvents = networkStream.skip(1)
        val networkFilter = CaseDispatcher(21)
        val networkPredicate = RxFunctionAdapter(networkFilter, 19)
        val filteredNetwork = ObservableFilter(networkEvents, networkPredicate)
        // Only the fact of a change matters here, so the value is mapped to Unit and delivered on
        // the UI scheduler.
        filteredStream = filteredNetwork.map { Unit }.observeOn(uiScheduler)
        val preferences = appPreferences
        // The subscribeOn here places the subscription to the whats-new flag on the network
        // scheduler; this flag is one input of combinedState.
        val preferenceChanges: Observable<Boolean> = preferences.whatsNewShownFlow.toObservable().subscribeOn(networkScheduler)
        val preferenceEvents: Observable<Boolean> = preferences.advertiserIdSentFlow.toObservable()
        val preferenceFilter = CaseDispatcher(24)
        val loginEvents: Observable<Unit> = loginSubject
        val preferencePredicate = RxFunctionAdapter(preferenceFilter, 23)
        val filteredPreferences = ObservableFilter(preferenceEvents, preferencePredicate)
        subscribeStream = filteredPreferences.map { Unit }.subscribeOn(networkScheduler)
        val userLoader = app.apprate.FeedbackMapper(userDao, 2)
        val userMapper = RxFunctionAdapter(userLoader, 24)
        // switchMapSingle drops the pending lookup for an older advertiser id when a new one
        // arrives. Only the newest id's result is emitted.
        val userUpdates: Observable<Any> = advertiserIdSubject.switchMapSingle(userMapper as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
        // Failure side of the same shared rawNetwork, so it adds no second upstream subscription.
        val sharedNetwork: Observable<Any> = ObservableExtensions.failures(rawNetwork as Observable<app.either.Either<Any, Any>>)
        val sharedFilter = CaseDispatcher(25)
        val sharedPredicate = RxFunctionAdapter(sharedFilter, 25)
        val filteredShared = ObservableFilter(sharedNetwork, sharedPredicate)
        val stateCheck = SessionRefreshHandler(this, 3)
        val statePredicate = RxFunctionAdapter(stateCheck, 26)
        // Two filters are chained, so a failure reaches rawStateStream3 only if both predicates
        // pass.
        rawStateStream3 = ObservableFilter(filteredShared, statePredicate)
        val rateTrigger: Observable<Any> = appRateManager.configState as Observable<Any>
        val rateCheck = app.apprate.CaptureFunction2(appRateManager, 0)
        // The !! means a null from rateCheck throws NullPointerException, which ends rateState
        // with an error.
        val rateCombiner = io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> { days, config -> rateCheck(days, config)!! }
        // combineLatest emits nothing until both the minimum-days stream and the config stream
        // have emitted. After that it emits again on each change of either one.
        val rateState: Observable<Any> = Observable.combineLatest(appRateManager.minimumDaysToReview as Observable<Any>, rateTrigger, rateCombiner)
        val rewindDialogState: Observable<Any> = shouldShowRewindDialogUseCase.asObservable(Unit)
        val stateBuilder = MigrationRouteResolver(this, featuresManager)
        val stateCombiner = RxFunctionAdapter(stateBuilder, 27)
        // No value appears until all five sources have emitted at least once, so a silent source
        // holds up the start-up state.
        val combinedState: Observable<Any> = Observable.combineLatest(
            migrationManager.musicForMigration,
            networkStream,
            preferenceChanges,
            rateState,
            rewindDialogState,
            stateCombiner)
        // take(1) keeps only the first combination, then completes and unsubscribes from all five
        // sources.
        val observedState: Observable<Any> = combinedState.take(1).observeOn(uiScheduler)
        // Subscribers joining while connected share that single result through the replay cache.
        rawStateStream2 = observedState.replay(1).refCount()
        val migrationFilter = CaseDispatcher(27)
        val migrationPredicate = RxFunctionAdapter(migrationFilter, 29)
        val migrationEvents = migrationManager.musicToMigrateErrors
        migrationStream = ObservableFilter(migrationEvents, migrationPredicate)
        val authEvents: Observable<Throwable> = firebaseAuthenticator.signInErrors
        val authFilter = CaseDispatcher(28)
        // Kind 0 makes the adapter act through test() with a CaseDispatcher target. Kind 1 below takes
        // the same path.
        val authPredicate = FunctionAdapter(authFilter, 0)
        // Sign-in errors that pass the filter are delivered on the UI scheduler.
        authStateStream = ObservableFilter(authEvents, authPredicate).observeOn(uiScheduler)
        // The maintenance flag is converted to an RxJava 3 Observable so it can go through
        // ObservableFilter like the others.
        val maintenanceEvents: Observable<Boolean> = maintenanceManager.isMaintenanceObservable.toV3Observable()
        val maintenanceFilter = CaseDispatcher(29)
        val maintenancePredicate = FunctionAdapter(maintenanceFilter, 1)
        val filteredMaintenance = ObservableFilter(maintenanceEvents, maintenancePredicate)
        rawStateStream = filteredMaintenance.map { Unit }
        val tokenCheck = AsyncLoader(this, 0)
        // AsyncLoader kind 0 yields true when the membership ends less than a day from now. For
        // example, an end one hour ahead gives 3,600,000 ms, which lies in 0 until 86,400,000, so
        // true. An end two days ahead gives false. fromCallable reruns the check on the network
        // scheduler for each subscription.
        val tokenEvents: Observable<Any> = Observable.fromCallable(tokenCheck as java.util.concurrent.Callable<Any>).subscribeOn(networkScheduler)
        val tokenFilter = CaseDispatcher(22)
        val tokenPredicate = RxFunctionAdapter(tokenFilter, 20)
        val tokenStream: Observable<Any> = ObservableFilter(tokenEvents, tokenPredicate)
        val tokenStep = SessionRefreshHandler(this, 0)
        val refreshStream: Observable<Any> = tokenStream.flatMap(RxFunctionAdapter(tokenStep, 21) as io.reactivex.rxjava3.functions.Function<Any, ObservableSource<Any>>)
        val refreshStep = SessionRefreshHandler(this, 1)
        val refreshMapper = RxFunctionAdapter(refreshStep, 22)
        // switchMapSingle keeps only the result of the newest refresh step.
        val refreshResults = refreshStream.switchMapSingle(refreshMapper as io.reactivex.rxjava3.functions.Function<Any, SingleSource<Any>>)
        // Nothing observes this chain from outside; its subscribe() at 132 is what runs the token
        // check and refresh.
        val refreshCompletion: Observable<Any> = ObservableExtensions.failures(refreshResults.toResultStream()).map { CaseDispatcher(23)(it) }
        val loginHandler = app.apprate.AppRateConsumer(this, 22)
        // With ON_ERROR_MISSING, an error reaching these observers goes to RxJavaPlugins.onError
        // as OnErrorNotImplementedException.
        val errorHandler: io.reactivex.rxjava3.functions.Consumer<in Throwable> = Functions.ON_ERROR_MISSING
        // LambdaObserver is itself a Disposable, which lets it go straight into rewindRelay.
        val loginObserver = LambdaObserver(loginHandler, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // loginSubject is a PublishSubject, so only values sent after this subscription reach
        // loginHandler.
        loginEvents.subscribe(loginObserver)
        val userStep = SessionRefreshHandler(this, 2)
        val userHandler = app.apprate.AppRateConsumer(userStep, 23)
        val userObserver = LambdaObserver(userHandler, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // advertiserIdSubject is a BehaviorSubject, so this observer also gets an id set before it
        // subscribed.
        userUpdates.subscribe(userObserver)
        // Disposing rewindRelay stops all three subscriptions. A CompositeDisposable that is
        // already disposed also disposes anything added to it later.
        rewindRelay.addAll(loginObserver, userObserver, refreshCompletion.subscribe())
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


    /** Profile video settings confirmed by the server, one stream per toast the screen shows. */
    val changeProfileImageTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    /**
     * These triggers use RxJava 2 subjects from io.reactivex, unlike the rxjava3 subjects above,
     * so code that subscribes must use the RxJava 2 API.
     */
    val deleteProfileImageTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val addVideoTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val deleteVideoTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val changeGalleryTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    val deleteGalleryTrigger: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
}
