/*
 * Returns the Either result unchanged after asking the repository to refresh its playlists; kind
 * is never read.
 */
package app.home

import app.either.Either

class RefreshFunction(
    val playlistRepository: PlaylistRepository,
    val kind: Int
) : Function1<Either<*, *>, Either<*, *>> {
    override fun invoke(result: Either<*, *>): Either<*, *> {
        playlistRepository.notifyUpdated()
        return result
    }
}
