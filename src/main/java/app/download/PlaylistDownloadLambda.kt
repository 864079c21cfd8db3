/*
 * Returns a downloadable playlist as a Single of an outcome, taking it from the cache when the
 * option holds a value and fetching it otherwise. The fetch takes the first item from the
 * playlists store and uses an instance of kind 1 as the callback given to toOutcome, where kind 1
 * only logs the fetch.
 */
package app.download

import io.reactivex.rxjava3.core.Single
import app.either.NoDeviceOption as None
import app.either.BreakTimeOption as Option
import app.either.BreakTimeValue as Some
import app.either.Success
import outcome.mapWith
import outcome.toOutcome
import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist
import rx.asObservable
import streams.toStream

/**
 * Steps of loading a downloadable playlist, selected by [kind]:
 * 0 - use the cached playlist or fetch it, else - log a fetched playlist.
 */
class PlaylistDownloadLambda
constructor(val manager: PlaylistSyncManager, val playlistId: Long, val kind: Int) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val cachedPlaylistOption = p1 as Option<DownloadablePlaylist>
        when (cachedPlaylistOption) {
          is None -> {
            // take(1) followed by singleOrError keeps only the first emission and fails if the
            // stream ends empty.
            val playlist = mapWith(asObservable(toStream(manager.playlistsStore.fetch(playlistId).data))) { it.playlistDetails }
                .take(1)
                .singleOrError()
            val logFetched = PlaylistDownloadLambda(manager, playlistId, 1)
            toOutcome(playlist) { logFetched(it) }
          }
          is Some -> {
            val playlist = cachedPlaylistOption.value
            manager.logger.debug("MusicDownloadManager", "getDownloadablePlaylist cache $playlistId")
            // A cached playlist is wrapped in Success directly, with no store access.
            Single.just(Success(playlist))
          }
        }
      }
      else -> {
        p1 as DownloadablePlaylist
        manager.logger.debug("MusicDownloadManager", "getDownloadablePlaylist fetcher $playlistId")
        Unit
      }
    }
  }
}
