package utils

import io.reactivex.Single
import result.SyncResult
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

/**
 * A network error, or an HTTP status outside 2xx, becomes SyncResult.Failure; the Single itself
 * never errors.
 */
fun <T> Single<Result<T>>.toSyncResult(): Single<SyncResult<T?>> = map { result ->
    val response = result.response()
    when {
        result.isError -> SyncResult.Failure(result.error()!!)
        response != null && response.isSuccessful -> SyncResult.Success(response.body())
        else -> SyncResult.Failure(HttpException(response!!))
    }
}

/**
 * Replaces the cause of a failure with the one mapper returns; successes pass unchanged.
 */
fun <T> Single<SyncResult<T>>.fail(mapper: (Throwable) -> Throwable): Single<SyncResult<T>> = map { result ->
    when (result) {
        is SyncResult.Failure -> SyncResult.Failure(mapper(result.throwable))
        else -> result
    }
}
