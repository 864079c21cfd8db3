package app.playlist5

/**
 * Only carries the presenter used as cache provider.
 */
internal class CacheHolder(
    val cacheProvider: CreateOneTouchPlaylistPresenter,
)
