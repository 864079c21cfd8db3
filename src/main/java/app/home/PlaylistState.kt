package app.home

import app.preferences.UserPreferences
import app.preferences.UserPreferences2
import app.soundeffect2.PlaylistSongsLoader

/**
 * Holds the streams for a single playlist id, each with its own subjects.
 */
class PlaylistState(
    val playlistRepository: PlaylistRepository,
    playlistId: Long,
    userPreferences: UserPreferences
) {
    val updateLocallySubject = Qk.d_2.C<Any?>()
    val updateSubject = Qk.d_2.C<Any?>()
    val playlistSubject = Qk.d_2.C<Any?>()

    val observable = playlistSubject.n(playlistRepository.uiScheduler)
    /**
     * Songs are derived from the user id stream with BUFFER backpressure, so no user id emission
     * is dropped.
     */
    val songsObservable = Pb.g_2.I((userPreferences as UserPreferences2).userIdFlow, Ai.a_2.BUFFER)
        .w(playlistRepository.networkScheduler)
        .x(FunctionAdapter(PlaylistSongsLoader(playlistRepository, playlistId, this), 26))
        .o(1)
        .D()
}
