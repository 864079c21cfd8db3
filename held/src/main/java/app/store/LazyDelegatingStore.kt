package app.store

import kotlinx.coroutines.flow.Flow
import app.playlist5.CacheApi

abstract class LazyDelegatingStore(
	lazyStore: () -> CacheApi,
) : CacheApi {
	/**
	 * lazyStore runs at most once, on the first forwarded call. If it throws, the next call runs
	 * it again.
	 */
	val store by lazy(lazyStore)

	/**
	 * The forwarding methods are final, so subclasses can't bypass store.
	 */
	final override suspend fun writeSuspend(value: Any?): Any? {
		return store.writeSuspend(value)
	}

	final override fun fetchKey(key: Any): Flow<Any?> {
		return store.fetchKey(key)
	}

	final override fun observeKey(key: Any): Flow<Any?> {
		return store.observeKey(key)
	}
}
