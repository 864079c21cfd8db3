/*
 * Refreshes the hints store behind a LocalMusicBpmDao's local cache provider when invoked.
 */
package app.search2

import com.qualarel.zumba.dao.LocalMusicBpmDao

class PlaylistFlowLambda(
    private val owner: LocalMusicBpmDao,
) {
    suspend operator fun invoke() {
        owner.localCacheProvider.hintsStore.value.refresh(Unit)
    }
}
