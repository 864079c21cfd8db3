package app.zumba.providers

internal suspend fun storeFetchContinuation(
    keyedStore: KeyedStore,
    key: Any,
): Any? {
    // The key is forwarded as is.
    return keyedStore.innerStore.fetch(key)
}
