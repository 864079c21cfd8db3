package app.rx

import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava3.Result

/**
 * The response of a successful call passed through [mapper] (which may read its headers); a
 * transport error or a non-2xx response fails the Single (the latter with HttpException).
 */
fun <T : Any, R : Any> mapResult(source: Single<Result<T>>, mapper: (Response<T>) -> R): Single<R> =
    source.map { result ->
        val error = result.error()
        if (result.isError && error != null) throw error
        val response = result.response()!!
        if (!response.isSuccessful) throw HttpException(response)
        mapper(response)
    }
