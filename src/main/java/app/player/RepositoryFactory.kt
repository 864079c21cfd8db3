/*
 * Builds one of many app objects on demand, picked by the switchingField integer fixed at
 * construction, from a single provider whose value is cast to whatever type the chosen branch
 * needs. Each get() call reads dependencyProvider again and builds a new object around the result.
 * Results taken from Retrofit or a database pass through Dagger's provides null check, which
 * throws on null. A provider holding the wrong type makes the cast throw ClassCastException. Some
 * branches return null instead of an object.
 */
package app.player

import valdedex.ValdeDexApi
import android.content.Context
import api.error.Logger2
import app.api.ContentApi
import app.api.ContentApiService
import app.binding.factory.SwitchingFunction0
import cast.session.CastSessionRepository
import app.cast4.CastPlayerForwarder
import app.cast4.CastPlayerHolder
import app.category.CategoryErrorParser
import app.coroutine3.SearchHistoryStore
import app.di2.MusicFilterRepository
import app.download.PlaylistSyncManager
import app.feed.DeviceInfo
import com.qualarel.zumba.utils.FileHelper
import app.home.ApiServiceHolder
import app.home.CachedApiHolder
import app.home.LocalMusicRepository
import com.qualarel.zumba.dao.PlaylistsDao
import app.home.SoundEffectsRepository
import app.home.UserRepository
import app.interceptor.MaintenanceInterceptor
import app.main.NavigationState
import com.qualarel.zumba.shared.MaintenanceManager
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import core.CoreModule
import app.music.list.GetUserInfoUseCase
import app.music.list.MiniPlayerVisibilityObserver
import app.music.list.MusicBpmFetcher
import app.music.list.NavigationEventSender
import app.playlist.PlaylistViewModel
import app.playlist4.PlaylistPreferences
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.rating.RatedMedia
import common.MappedStateHolder
import common.TokenPreferences
import app.store2.LocalStore
import app.toolbar.ToolbarPresenter
import com.qualarel.zumba.database.FenmeLioDb
import com.google.gson.Gson
import com.meldetor.appcompose.database.AppDatabase
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import network.http.HttpClientHolder
import network.http.HttpDataSourceFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Each instance has exactly one dependency, so the index decides both which type the provider must
 * hold and which type get() returns.
 */
class RepositoryFactory(
    private val dependencyProvider: Provider<*>,
    private val switchingField: Int
) : Factory<Any> {

    /**
     * The module argument is unused; this form always builds TokenPreferences (index 20).
     */
    constructor(module: CoreModule, dependencyProvider: Provider<*>) : this(dependencyProvider, 20)

    /**
     * Integers with no branch, such as 11, 25 or anything above 28, reach the else branch and
     * build CachedApiHolder.
     */
    override fun get(): Any? = when (switchingField) {
        0 -> SongAvailabilityChecker(
            dependencyProvider.get() as PlaylistSyncManager
        )
        1 -> {
            val presenter = dependencyProvider.get() as PlaylistViewModel
            // Throws NullPointerException if the provider yields null, instead of returning it.
            Preconditions.checkNotNullFromProvides(presenter)
            presenter
        }
        2 -> ToolbarPresenter(
            dependencyProvider.get() as LocalMusicRepository
        )
        3 -> DeviceInfo(
            dependencyProvider.get() as Preferences
        )
        4 -> FileHelper(
            dependencyProvider.get() as Context
        )
        5 -> CategoryErrorParser(
            dependencyProvider.get() as Gson
        )
        6 -> PlaylistPreferences(
            dependencyProvider.get() as Preferences
        )
        7 -> {
            // Retrofit.create generates an implementation of the interface from its annotations;
            // branches 7 to 9 differ only in the interface they create.
            val api: ValdeDexApi = (dependencyProvider.get() as Retrofit).create(ValdeDexApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        8 -> {
            val api: ContentApi = (dependencyProvider.get() as Retrofit).create(ContentApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        9 -> {
            val api: ContentApiService = (dependencyProvider.get() as Retrofit).create(ContentApiService::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        // Returns null instead of a forwarder when castContext is null; otherwise a CastPlayer is
        // built on that context and wrapped.
        10 -> (dependencyProvider.get() as CastSessionRepository).castContext?.let {
            CastPlayerForwarder(
                androidx.media3.cast.CastPlayer(it)
            )
        }
        // Same null rule as index 10, but the holder receives the cast context itself.
        12 -> (dependencyProvider.get() as CastSessionRepository).castContext?.let {
            CastPlayerHolder(
                it
            )
        }
        13 -> MappedStateHolder(
            dependencyProvider.get() as PlaylistsDao
        )
        14 -> {
            val musicItem = dependencyProvider.get() as MusicItem
            // Only this subtype is read for the rating fields; any other MusicItem makes get()
            // return null.
            if (musicItem is ZinMusic) {
                RatedMedia(
                    musicItem.mediaId,
                    musicItem.rating,
                    musicItem.userRating,
                    musicItem.categories,
                    musicItem.name
                )
            } else {
                null
            }
        }
        15 -> {
            val musicItem = dependencyProvider.get() as Video
            RatedMedia(
                musicItem.mediaId.toString(),
                musicItem.rating,
                musicItem.userRating,
                musicItem.categories,
                musicItem.name
            )
        }
        16 -> {
            val api = (dependencyProvider.get() as FenmeLioDb).fenmeLioDao()
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        17 -> {
            val api = (dependencyProvider.get() as AppDatabase).searchHistoryDao()
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        // Takes nothing from the provider.
        18 -> MediaSessionHolder(
        )
        19 -> MaintenanceInterceptor(
            dependencyProvider.get() as MaintenanceManager
        )
        20 -> TokenPreferences(
            dependencyProvider.get() as UserPreferences
        )
        // Indexes 21 and 23 pass their dependency, together with a fixed number, to
        // SwitchingFunction0 rather than to the built type directly.
        21 -> HttpDataSourceFactory(
            SwitchingFunction0(
                dependencyProvider.get() as HttpClientHolder,
                19
            )
        )
        22 -> SearchHistoryStore(
            dependencyProvider.get() as LocalStore
        )
        23 -> GetUserInfoUseCase(
            SwitchingFunction0(
                dependencyProvider.get() as UserRepository,
                21
            )
        )
        24 -> MiniPlayerVisibilityObserver(
            dependencyProvider.get() as MiniPlayerVisibilityManager
        )
        26 -> MusicBpmFetcher(
            dependencyProvider.get() as MusicFilterRepository
        )
        27 -> NavigationEventSender(
            dependencyProvider.get() as NavigationState
        )
        // Index 28 and the else branch both read a ContentApiService but build different holders.
        28 -> ApiServiceHolder(
            dependencyProvider.get() as ContentApiService
        )
        else -> CachedApiHolder(
            dependencyProvider.get() as ContentApiService
        )
    }
}
