package app.support

import app.either.Either
import app.either.Left
import app.either.Success
import com.qualarel.rx.ResponseOrError
import io.reactivex.rxjava3.core.Observable

/**
 * A request's answers as results: a ResponseOrError answer as Success(data) / Left(error), any other
 * value as a Success, and a failure of the stream as one ending Left.
 */
object RequestResults {
    @JvmStatic
    fun toResult(request: Observable<*>): Observable<Either<Throwable, Any>> =
        request.map<Either<Throwable, Any>> {
            if (it is ResponseOrError<*>) (if (it.isData) Success(it.data() as Any) else Left(it.error())) else Success(it)
        }.onErrorReturn { Left(it) }
}
