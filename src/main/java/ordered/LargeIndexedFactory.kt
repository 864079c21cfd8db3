package ordered

import app.analytics2.AnalyticsTracker
import app.di2.MusicFavoriteRepository
import app.home.BpmRepository
import app.music.list.MusicSearchStore
import app.music.list.NavigationHub
import app.player.PlayerSessionController
import com.qualarel.zumba.utils.NetworkStatusManager
import rating.cache.MusicRatingSource
import app.api.ContentApiService
import app.home.UserRepository
import app.text.CacheExpiry
import app.zumba.providers.RxStoresManager
import cast.session.RepeatModeLogger
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.firebase.FirebaseAudioSessionNodeDao
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.rx.android.MyAndroidSchedulers
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 1 sync coordinator (the UserRepository that GetUserInfoUseCase, RepositoryFactory kind 23, reads), 2 audio player
 * controller (the MusicSearchStore of the music rows: favourites, session, BPM, network, ratings, navigator), 4 playlist
 * repository (the media admin, FirebaseAudioSessionManager, that AudioPlayer and VideoPlayerController read). A kind with no built class here throws
 * IllegalStateException naming it.
 */
class LargeIndexedFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, d6: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4, d5, d6))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        1 -> UserRepository(dep(0) as ContentApiService, dep(1) as Scheduler, dep(2) as UserPreferences,
            dep(3) as RepeatModeLogger, dep(4) as AnalyticsTracker, dep(5) as RxStoresManager, dep(6) as CacheExpiry)
        // The store's ui scheduler is RxJava 2's main thread, made here (dep(6) is RxJava 3's io scheduler).
        2 -> MusicSearchStore(dep(0) as MusicFavoriteRepository, dep(1) as PlayerSessionController, dep(2) as BpmRepository,
            dep(3) as NetworkStatusManager, dep(4) as MusicRatingSource, dep(5) as NavigationHub,
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The manager runs on RxJava 1's io and main-thread schedulers, made here (deps 4 and 5 are RxJava 3's); dep(6) is
        // not read by this version of the manager.
        4 -> FirebaseAudioSessionManager(dep(0) as com.qualarel.zumba.preferences.AppPreferences, dep(1) as MediaSessionHolder,
            dep(2) as NetworkStatusManager, dep(3) as FirebaseAudioSessionNodeDao, rx.schedulers.Schedulers.io(),
            MyAndroidSchedulers.mainThread())
        else -> throw IllegalStateException("LargeIndexedFactory kind $kind: no class is bound to this kind")
    }
}
