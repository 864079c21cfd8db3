// Out of the build: nothing references PlaylistSongsHandler (whole file, verbatim); it has errors of its own (members of another version).
package audioplayer

import camera.toStateFlow
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import app.injection.ActivityMembersInjector
import app.player.toPlayerMedia
import app.player.SongAvailabilityChecker
import app.audio.session.UpdateSingleSongSessionOrInitAction

/**
 * Maps a playlist to one PlaylistItemModel per song; a null song list throws NullPointerException
 * at the !!.
 */
class PlaylistSongsHandler constructor(
    private val holder: ActivityMembersInjector,
) : (Playlist) -> List<PlaylistItemModel> {
    override fun invoke(playlist: Playlist): List<PlaylistItemModel> {
        return playlist.songs!!
            .map { song ->

                val songAvailability = holder.mediaSource
                    .observeAvailability(song.musicItem, holder.options)
                    .publish()
                    .refCount()

                // Both availability streams use publish().refCount(): subscribers share one
                // upstream subscription, which connects on the first subscriber and is disposed
                // after the last.
                val availabilityWithCanBePlayedData = SongAvailabilityChecker.combineAvailability(
                    song,
                    holder.stopStream,
                    songAvailability,
                )
                    .publish()
                    .refCount()

                // Each song gets its own state flow built from the player state observable.
                val currentSongPlaying = holder.owner.playerState.stateObservable.toStateFlow()

                PlaylistItemModel(
                    song,
                    holder.subject,
                    holder.stateStream,
                    availabilityWithCanBePlayedData,
                    currentSongPlaying
                )

            }

    }
}

/**
 * A null item throws NullPointerException at the !!. The session update carrying the media and the
 * item id is dispatched before play is called.
 */
class SongPreviewHandler constructor(
    private val holder: ActivityMembersInjector,
) : (PlaylistItem?) -> Unit {
    override fun invoke(item: PlaylistItem?) {
        val media = item!!.toPlayerMedia()
        holder.owner.dispatch(UpdateSingleSongSessionOrInitAction(media, item.id))
        holder.player.play()
    }
}
