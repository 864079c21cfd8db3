package app.playlist.remove

import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.dao.PlaylistsDao
import app.injection2.ClientModuleHolder
import app.injection2.ConfigModuleHolder
import app.injection2.ResultMapper
import app.injection2.ServerModuleHolder
import app.playlist2.PlaylistType
import app.playlists.PlaylistObservables
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler
import args.requireArgs
import auth.AuthConfig
import auth.AuthRepository
import compat.getSerializableCompat
import com.qualarel.zumba.api.cache.DataSource
import dagger.internal.Provider as DependencyProvider
import app.inject.FragmentHolder
import app.inject.Provider2
import injection.LazyProvider
import login2.LoginUseCase
import com.qualarel.zumba.utils.NetworkStatusManager
import app.scheduling.SchedulerProvider
import app.lazy.Lazy
import video.VideoPlaylistsDao

// kind selects which object this provider builds
class RemovePlaylistProvider : Provider2 {

    private val firstProvider: DependencyProvider
    private val secondProvider: DependencyProvider
    private val thirdProvider: DependencyProvider
    private val fourthProvider: DependencyProvider
    private val kind: Int
    private val owner: Any

    /**
     * What each slot holds depends on kind; get() casts them to the types that kind expects.
     */
    constructor(
            owner: Any,
            firstProvider: DependencyProvider,
            secondProvider: DependencyProvider,
            thirdProvider: DependencyProvider,
            fourthProvider: DependencyProvider,
            kind: Int
            ) {
        this.kind = kind
        this.owner = owner
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
    }

    /**
     * Fixes kind 1 and stores arguments in shifted slots, e.g. dataSource in secondProvider and
     * networkStatusManager in firstProvider, so get() reads them back in AuthRepository's order.
     */
    constructor(
            dataSource: DependencyProvider,
            userPreferences: DependencyProvider,
            mainThreadScheduler: DependencyProvider,
            authConfig: Lazy<*>,
            networkStatusManager: DependencyProvider
    ) {
        this.kind = 1
        this.secondProvider = dataSource
        this.thirdProvider = userPreferences
        this.fourthProvider = mainThreadScheduler
        this.owner = authConfig
        this.firstProvider = networkStatusManager
    }

    override fun get(): Any {
        return when (kind) {
            // The first provider's get() is never called here; the held fragment is read directly
            // and must already carry its arguments.
            0 -> { val fragment = (firstProvider as FragmentHolder).instance as RemovePlaylistDialog
                val uiScheduler = secondProvider.get() as Scheduler
                val playlistsDao = thirdProvider.get() as PlaylistsDao
                val videoPlaylistsDao = fourthProvider.get() as VideoPlaylistsDao

                // getLong yields 0 when playlist_id is absent.
                val playlistId = fragment.requireArgs().getLong("playlist_id")
                val playlistType = getSerializableCompat(fragment.requireArgs(),
                        "extra_playlist_type",
                        PlaylistType::class.java)!!

                // Only the DAO differs between music and video, yet both DAOs are resolved before
                // this choice.
                when (playlistType) {
                    PlaylistType.MUSIC -> {
                        PlaylistObservables(uiScheduler, playlistId, playlistsDao)
                    }
                    PlaylistType.VIDEO -> {
                        PlaylistObservables(uiScheduler, playlistId, videoPlaylistsDao)
                    }
                }
            }
            // owner is a Lazy here and is resolved only when get() runs.
            1 -> { AuthRepository(secondProvider.get() as DataSource,
                    thirdProvider.get() as UserPreferences,
                    fourthProvider.get() as Scheduler,
                    (owner as Lazy<*>).get() as AuthConfig,
                    firstProvider.get() as NetworkStatusManager
            ) }
            else -> { LoginUseCase((owner as LazyProvider).get() as ServerModuleHolder,
                    (firstProvider as LazyProvider).get() as ClientModuleHolder,
                    (secondProvider as LazyProvider).get() as ResultMapper,
                    (thirdProvider as LazyProvider).get() as AnalyticsTracker,
                    (fourthProvider as LazyProvider).get() as ConfigModuleHolder,
                    SchedulerProvider.mainThread())
            }
        }
    }
}
