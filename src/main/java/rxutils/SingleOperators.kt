package rxutils

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

/**
 * Runs the request on the I/O scheduler.
 */
fun <T> Single<T>.applyNetworkSchedulers(): Single<T> = subscribeOn(Schedulers.io())

/**
 * Runs the work on the computation scheduler.
 */
fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.computation())

/**
 * Maps a successful response's body; a transport error or a non-2xx response fails the Single
 * (the latter with HttpException).
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Single<Result<T>>.mapResult(mapper: (T) -> R): Single<R> = map { result ->
    val error = result.error()
    if (result.isError && error != null) throw error
    val response = result.response()!!
    if (!response.isSuccessful) throw HttpException(response)
    mapper(response.body() as T)
}
