package managers

import app.home.CoreDependencies
import com.qualarel.zumba.preferences.UserPreferences
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The start-up work NavigationActivity runs once it is created, built by the graph from the
 * core dependencies.
 */
class Initializers(dependencies: CoreDependencies) {

    @JvmField
    val appInitializer = StartupInitializer(dependencies)
}

/**
 * Runs on the dependencies' network scheduler: initialize re-reads the network status, and each
 * change of the first-run state (no signed-in user) is handled by onFirstRunChanged.
 */
class StartupInitializer(private val dependencies: CoreDependencies) {

    /** The dependencies' network scheduler, as an RxJava 2 scheduler. */
    val scheduler: Scheduler = Schedulers.from { runnable -> dependencies.networkScheduler.scheduleDirect(runnable) }

    val userPreferences = FirstRunPreferences(dependencies.userPreferences)

    fun initialize() {
        dependencies.networkStatusManager.refreshReceiver()
    }

    /**
     * Once a user is signed in, the home content is loaded ahead of the first screen; a failed
     * load is left to the screen, which loads it again.
     */
    fun onFirstRunChanged(firstRun: Boolean): Single<Boolean> {
        if (firstRun) {
            return Single.just(firstRun)
        }
        return Completable.fromAction { dependencies.service.getHome().blockingFirst() }
            .onErrorComplete()
            .toSingleDefault(firstRun)
            .subscribeOn(scheduler)
    }
}

/**
 * The first-run state of the user preferences: true while no access token is saved.
 */
class FirstRunPreferences(private val preferences: UserPreferences) {

    val firstRunObservable: Observable<Boolean>
        // Mapped before the 2.x bridge: a cleared store emits a null token, which 2.x does not carry.
        get() = RxJavaInterop.toV2Observable(preferences.tokenObservable.map { it.isNullOrEmpty() })
            .startWith(!preferences.isUserLoggedIn)
}
