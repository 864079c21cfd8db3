/*
 * Holds a kind-1 constructor and one branch of get() for RemovePlaylistProvider. The constructor
 * stores its providers into numbered fields, and the else branch builds a LoginUseCase from those
 * fields, casting each one to LazyProvider and its result to a module type. The main-thread
 * scheduler is taken from SchedulerProvider.
 */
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
import playlists.PlaylistRepository

// Parts of RemovePlaylistProvider that no caller reaches (the kind-1 constructor and kinds 1 and else of get()), moved verbatim.
    constructor(
            dataSource: DependencyProvider,
            userPreferences: DependencyProvider,
            mainThreadScheduler: DependencyProvider,
            authConfig: Lazy<*>,
            networkStatusManager: DependencyProvider
    ) {
        // kind decides which branch of get() runs, so it must match the fields filled below.
        this.kind = 1
        this.secondProvider = dataSource
        this.thirdProvider = userPreferences
        this.fourthProvider = mainThreadScheduler
        this.owner = authConfig
        // The last parameter goes into firstProvider, so field order is not parameter order; get()
        // depends on this exact mapping.
        this.firstProvider = networkStatusManager
    }

            // Kind 1 (AuthRepository) moved verbatim to storage.StorageFactory (the graph's factory of this binding).
            else -> { LoginUseCase((owner as LazyProvider).get() as ServerModuleHolder,
                    (firstProvider as LazyProvider).get() as ClientModuleHolder,
                    (secondProvider as LazyProvider).get() as ResultMapper,
                    (thirdProvider as LazyProvider).get() as AnalyticsTracker,
                    (fourthProvider as LazyProvider).get() as ConfigModuleHolder,
                    SchedulerProvider.mainThread())
            }
