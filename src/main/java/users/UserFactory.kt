package users

import app.api.ApiService
import app.api.DataSource
import app.di2.MusicFavoriteRepository
import app.di2.MusicFilterRepository
import app.home.LocalMusicRepository
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import dagger.internal.Provider
import favorites.MusicFavoritesRepository
import favorites.VideoFavoritesRepository
import io.reactivex.rxjava3.core.Scheduler
import playlists.FavoriteVideoRepository
import stores.StoresManager

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 music track sync (MusicFavoriteRepository), 1 VelveTec (MusicFilterRepository), 2 video sync
 * (FavoriteVideoRepository). A kind with no built class here throws IllegalStateException
 * naming it.
 */
class UserFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any, d5: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3, d4, d5))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        0 -> MusicFavoriteRepository(dep(0) as LocalMusicRepository, dep(1) as DataSource, dep(2) as MusicFavoritesRepository, dep(3) as UserPreferences, dep(4) as Scheduler, dep(5) as StoresManager)
        1 -> MusicFilterRepository(dep(0) as DataSource, dep(1) as Preferences, dep(2) as LocalMusicRepository, dep(3) as UserPreferences, dep(4) as Scheduler, dep(5) as StoresManager)
        2 -> FavoriteVideoRepository(dep(0) as ApiService, dep(1) as VideoFavoritesRepository, dep(2) as UserPreferences, dep(3) as Preferences, dep(4) as Scheduler, dep(5) as StoresManager)
        else -> throw IllegalStateException("UserFactory kind $kind: no class is bound to this kind")
    }
}
