/*
 * Function object whose kind picks the job: kind 0 builds a Flowable with BUFFER backpressure from
 * the repository's localMusicBpmDao changes and the given playlist; any other kind pushes the
 * playlist, null included, into the store's playlistSubject and returns Unit.
 */
package app.home

import app.util.BackpressureStrategy
import com.qualarel.zumba.audio.model.Playlist
import conversions.RxConversions
import app.inject.SwitchLambda
import operators.MappingObservable

class PlaylistHandler(
    val playlistStore: PlaylistState,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        val playlist = param as Playlist?
        return when (kind) {
            0 -> {
                // Kind 0 needs a non-null playlist; a null one throws here, before any stream is
                // built.
                playlist!!
                val repository = playlistStore.repository
                val changes = repository.localMusicBpmDao.changes
                val mapper = RxFunctionAdapter(SwitchLambda(27, repository, playlist), 25)
                val mapped = MappingObservable(changes, mapper, 2)
                RxConversions.toFlowable(mapped, BackpressureStrategy.BUFFER)
            }
            else -> {
                playlistStore.playlistSubject.onNext(playlist)
                Unit
            }
        }
    }
}
