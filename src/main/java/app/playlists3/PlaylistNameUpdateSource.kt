package app.playlists3

import Ai.m_2
import Ai.v_2
import app.either.mapResult
import app.playlist.name.PlaylistNameViewModel
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos
import playlists.PlaylistRepository

internal class PlaylistNameUpdateSource(
    uiScheduler: v_2,
    private val playlistId: Long,
    playlistName: String,
    private val videoPlaylistsDao: PlaylistRepository,
) : PlaylistNameViewModel(uiScheduler) {
    /**
     * Submit is always enabled, and the current name is emitted once as the starting value.
     */
    override val isSubmitEnabled: Boolean = true

    override val emptyEvents: m_2<String> = m_2.just(playlistName)

    /**
     * The rename goes through addVideosToPlaylist with an empty video list. On success the result
     * carries the submitted name.
     */
    override fun saveName(nameToUpdate: String): m_2<Result<String>> {
        return videoPlaylistsDao.addVideosToPlaylist(
            playlistId,
            SimplifiedPlaylistWithVideos.Builder().name(nameToUpdate).build(),
            emptyList(),

            )
            .mapResult {
                return@mapResult nameToUpdate
            }
            .toObservable()
    }
}
