package auth

import com.qualarel.zumba.api.cache.DataSource
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Keeps Firebase signed in with the user's stored token. [token] emits the token each time a sign-in
 * with it succeeds: on start, after each token change (a refresh or a new login), and when the
 * network comes back. Subscribers share one chain and get the last token at once.
 */
class AuthRepository(
    val dataSource: DataSource,
    private val userPreferences: UserPreferences,
    private val networkScheduler: Scheduler,
    private val authConfig: AuthConfig,
    private val networkStatusManager: NetworkStatusManager
) {
    val token: Observable<String> = Observable.create<String> { emitter ->
        // The preferences and the network status are rx1 streams; they are bridged here.
        val subscription = rx.Observable.combineLatest(
            userPreferences.tokenObservable,
            networkStatusManager.hasInternetConnectionObservable()
        ) { stored, connected -> if (connected) stored.orEmpty() else "" }
            .subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        emitter.setCancellable { subscription.unsubscribe() }
    }
        .observeOn(networkScheduler)
        .distinctUntilChanged()
        .filter { it.isNotEmpty() }
        .switchMapMaybe { authConfig.signIn(it) }
        .replay(1)
        .refCount()

    /** Each failed Firebase sign-in with the stored token. */
    val signInErrors: Observable<Throwable> get() = authConfig.signInErrors
}
