/*
 * State reducer that returns a copy with isCreatingPlaylist set to false, leaving every other
 * field of the old state unchanged.
 */
package beltara.createplaylist

object ResetStateUpdater : (CreateBeltaRaPlaylistState) -> CreateBeltaRaPlaylistState {
    override fun invoke(oldState: CreateBeltaRaPlaylistState): CreateBeltaRaPlaylistState {
        return oldState.copy(isCreatingPlaylist = false)
    }
}
