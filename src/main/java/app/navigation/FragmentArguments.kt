package app.navigation

import app.either.Either
import app.either.Left
import app.either.Success
import com.qualarel.rx.ResponseOrError
import interop.toV3Observable

/**
 * A screen the app navigates to, with the arguments that screen opens with.
 */
abstract class FragmentArguments {
    companion object {
        /** An rx1 request as an RxJava 3 Observable (interop.toV3Observable). */
        @JvmStatic
        fun <T : Any> prepare(request: rx.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = request.toV3Observable()

        /** An rx1 request's ResponseOrError results as Either values: data as Success, error as Left. */
        @JvmStatic
        fun wrapResult(source: rx.Observable<*>): rx.Observable<Either<Throwable, Any?>> =
            source.map {
                val r = it as ResponseOrError<*>
                if (r.isData) Success(r.data()) else Left(r.error())
            }
    }
}
