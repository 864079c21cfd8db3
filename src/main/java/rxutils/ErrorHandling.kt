package rxutils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable

/**
 * Reports an error of the stream to Crashlytics and ends the stream quietly instead of passing the
 * error on to the subscriber.
 */
fun <T : Any> Observable<T>.withErrorHandling(): Observable<T> =
    onErrorResumeNext { error: Throwable ->
        FirebaseCrashlytics.getInstance().recordException(error)
        Observable.empty<T>()
    }
