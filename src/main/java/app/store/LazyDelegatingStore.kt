/*
 * Forwards every CacheApi call to a store built from the supplied factory on first access.
 * Kotlin's lazy creates it at most once, and the final overrides stop subclasses from bypassing
 * it.
 */
package app.store

import kotlinx.coroutines.flow.Flow
import app.playlist5.CacheApi
import app.either.Either
import app.error.ErrorWrapper

abstract class LazyDelegatingStore(
	lazyStore: () -> CacheApi,
) : CacheApi {
	val store by lazy(lazyStore)

	final override suspend fun store(key: Any): Either<ErrorWrapper, Any> {
		return store.store(key)
	}

	final override fun observeWithFreshness(key: Any): Flow<Any?> {
		return store.observeWithFreshness(key)
	}

	final override fun observe(key: Any): Flow<Any?> {
		return store.observe(key)
	}
}
