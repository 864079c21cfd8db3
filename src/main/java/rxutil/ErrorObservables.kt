package rxutil

import com.qualarel.rx.ResponseOrError
import io.reactivex.rxjava3.core.Observable

/**
 * RxJava 3 forms of ResponseOrError.onlySuccess() / onlyError() (com.qualarel.zumba.extensions has
 * them for RxJava 1): splits a stream of responses into its data and its errors.
 */
object ErrorObservables {
    /** The data of each successful response; errors are dropped. */
    fun withoutErrors(responses: Observable<*>): Observable<Any> =
        responses.filter { (it as ResponseOrError<*>).isData }.map { (it as ResponseOrError<*>).data() as Any }

    /** The error of each failed response. */
    fun errorsOf(responses: Observable<*>): Observable<Throwable> =
        responses.filter { (it as ResponseOrError<*>).isError }.map { (it as ResponseOrError<*>).error() }
}
