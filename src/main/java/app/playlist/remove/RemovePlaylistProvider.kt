/*
 * Builds the PlaylistObservables presenter for a RemovePlaylistDialog from four injected
 * providers. It reads the playlist id and type from the dialog's arguments and picks the data
 * source by type, so the dialog must already carry those arguments when get is called.
 */
package app.playlist.remove

import com.qualarel.zumba.dao.PlaylistsDao
import app.playlist2.PlaylistType
import app.playlists.PlaylistObservables
import io.reactivex.rxjava3.core.Scheduler
import androidx.core.os.BundleCompat
import dagger.internal.Provider as DependencyProvider
import app.inject.FragmentHolder
import app.inject.Provider2
import playlists.PlaylistRepository

// kind selects which object this provider builds
class RemovePlaylistProvider : Provider2 {

    private val firstProvider: DependencyProvider<*>
    private val secondProvider: DependencyProvider<*>
    private val thirdProvider: DependencyProvider<*>
    private val fourthProvider: DependencyProvider<*>
    private val kind: Int
    private val owner: Any

    constructor(
            owner: Any,
            firstProvider: DependencyProvider<*>,
            secondProvider: DependencyProvider<*>,
            thirdProvider: DependencyProvider<*>,
            fourthProvider: DependencyProvider<*>,
            kind: Int
            ) {
        this.kind = kind
        this.owner = owner
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
    }

    override fun get(): Any {
        // Only kind 0 builds anything; any other kind throws IllegalArgumentException.
        return when (kind) {
            // The dialog comes from the holder's instance field rather than a get call; every cast
            // here throws ClassCastException if the providers are wired in another order.
            0 -> { val fragment = (firstProvider as FragmentHolder).instance as RemovePlaylistDialog
                val uiScheduler = secondProvider.get() as Scheduler
                val playlistsDao = thirdProvider.get() as PlaylistsDao
                val videoPlaylistsDao = fourthProvider.get() as PlaylistRepository

                // Bundle.getLong yields 0 when the key is absent.
                val playlistId = fragment.requireArguments().getLong("playlist_id")
                val playlistType = BundleCompat.getSerializable(fragment.requireArguments(),
                        "extra_playlist_type",
                        PlaylistType::class.java)!!

                // MUSIC passes the PlaylistsDao and VIDEO the PlaylistRepository; both are fetched
                // above whichever type is used.
                when (playlistType) {
                    PlaylistType.MUSIC -> {
                        PlaylistObservables(uiScheduler, playlistId, playlistsDao)
                    }
                    PlaylistType.VIDEO -> {
                        PlaylistObservables(uiScheduler, playlistId, videoPlaylistsDao)
                    }
                }
            }
            else -> throw IllegalArgumentException("RemovePlaylistProvider kind $kind")
        }
    }
}
