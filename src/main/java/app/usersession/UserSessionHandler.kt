package app.usersession

import app.home.UserRepository
import app.home.UserSessionState
import com.qualarel.zumba.dao.ForegroundNotifier
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable

/**
 * The signed-in user as the start-up streams read it: one user request per signed-in state,
 * requested again on every later return to the foreground.
 */
class UserSessionHandler(
    @JvmField val userRepository: UserRepository,
    @JvmField val sessionState: UserSessionState,
    @JvmField val foregroundNotifier: ForegroundNotifier,
) {
    /**
     * The user store's results. skip(1) leaves out the first foreground event, which is the start
     * itself; each refresh drops the running request and starts a new one.
     */
    @JvmField
    val userStream: Observable<Any>

    init {
        val foregroundReturns: Observable<Any> = foregroundNotifier.foregroundSignal.toV3Observable().skip(1)
        // A signed-out state (no token: null, which RxJava 3 does not carry) requests no user.
        val sessionChanges: Observable<Any> = (sessionState.userState.filter { it != null } as rx.Observable<Any>).toV3Observable()
        userStream = Observable.merge(sessionChanges, foregroundReturns)
            .switchMap { userRepository.rxStore.observeKey(Unit, true).toObservable() }
    }
}
