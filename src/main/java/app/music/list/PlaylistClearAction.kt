/*
 * Ignores its Unit input and only calls notifyUpdated on the playlist repository.
 */
package app.music.list

import app.home.PlaylistRepository
import app.store.AiFeedbackAction

class PlaylistClearAction(
    private val playlistsDao: PlaylistRepository
) : AiFeedbackAction<Unit, Unit> {

    override suspend fun execute(any: Unit) {
        playlistsDao.notifyUpdated()
    }
}
