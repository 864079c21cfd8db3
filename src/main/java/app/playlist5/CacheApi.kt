package app.playlist5

import app.either.Either
import app.error.ErrorWrapper
import kotlinx.coroutines.flow.Flow

/** A keyed cache over a fetch: kept values, a forced fetch, and kept values refreshed once stale. */
interface CacheApi {
    /** The kept value of [key] and every later one, without a fetch. */
    fun observe(key: Any): Flow<Any?>

    /** A fetched value of [key], whatever is kept. */
    suspend fun store(key: Any): Either<ErrorWrapper, Any>

    /** The kept value of [key] and every later one; a stale key is fetched again. */
    fun observeWithFreshness(key: Any): Flow<Any?>
}
