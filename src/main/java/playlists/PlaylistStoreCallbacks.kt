package playlists

/**
 * Fetches the user's video playlists for the all-playlists store (its only key is Unit).
 */
internal class AllPlaylistsFetcher(private val repository: PlaylistRepository) : (Unit) -> Any? {
    override fun invoke(key: Unit): Any? = PlaylistActionHandler(repository, 4).invoke(key)
}

/**
 * Runs when one playlist of the per-playlist store is refreshed: the list, which shows its
 * name, image and duration, is refreshed too.
 */
internal class VideoPlaylistInvalidationRefresher(private val repository: PlaylistRepository) : (Long) -> Unit {
    override fun invoke(playlistId: Long) {
        repository.allPlaylistsStore.refresh(Unit)
    }
}

/**
 * Runs when the all-playlists store is refreshed: home, which lists the playlists, is refreshed
 * too.
 */
internal class AllPlaylistsInvalidationRefresher(private val repository: PlaylistRepository) : (Unit) -> Unit {
    override fun invoke(key: Unit) {
        repository.homeDao.store.refresh(Unit)
    }
}
