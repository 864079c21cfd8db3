package qualarel.com.zumbacommons.extensions

import app.either.Either
import com.qualarel.zumba.utils.NetworkStatusManager
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicReference

/**
 * The RxJava 3 form of the legacy `retryOnNetworkBecameActive` (com.qualarel.zumba.extensions): when the source
 * completes after a success nothing more happens; after a failure it is subscribed again once the network comes back
 * (the current status, replayed first, is skipped).
 */
fun <T : Any> Observable<Either<Throwable, T>>.retryOnNetworkBecameActive(
    networkStatusManager: NetworkStatusManager,
): Observable<Either<Throwable, T>> = Observable.defer {
    val last = AtomicReference<Either<Throwable, T>?>()
    doOnNext { last.set(it) }.repeatWhen { completions ->
        completions.switchMap {
            if (last.get()?.isSuccess == true) {
                Observable.never()
            } else {
                networkStatusManager.hasInternetConnectionObservable().toV3Observable()
                    .skip(1)
                    .filter { it }
            }
        }
    }
}
