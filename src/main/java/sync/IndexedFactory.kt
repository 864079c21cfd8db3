package sync

import com.qualarel.zumba.preferences.Preferences
import app.inject.Provider2
import mediaplay.MediaPlayFactory
import api.error.Logger2
import app.coroutine3.SearchRepository
import app.search2.PlaylistFeedbackSaver
import cast.session.RepeatModeLogger
import io.reactivex.rxjava3.core.Scheduler
import rating.cache.RatingStoreManager
import stores.StoresManager

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses, with
 * the class their readers take: 1 scheduler = RatingStoreManager (VideoFactory's rating caches), 2 music dao = the
 * API stores' StoresManager (ApiStores, SearchRepository), 3 video dao = the local stores' StoresManager
 * (LocalStores), 4 config = MediaPlayFactory, 5 json adapter = RepeatModeLogger (UserRepository), 15 user data
 * cleaner = PlaylistFeedbackSaver (ValdeDexFeedbackHandler); 0 data snapshot, 6 background scheduler and 22 playback
 * history reader are read by nothing and stay unbound. The StoresManager takes no cache, so kinds 2 and 3 read
 * no dependency. A kind with no built class here throws IllegalStateException naming it.
 */
class IndexedFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider2 {
    constructor(d0: Any, kind: Int) : this(kind, arrayOf(d0))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        1 -> RatingStoreManager(dep(0) as Scheduler)
        2 -> StoresManager()
        3 -> StoresManager()
        4 -> MediaPlayFactory(dep(0) as Preferences)
        5 -> RepeatModeLogger(dep(0) as Logger2)
        15 -> PlaylistFeedbackSaver(dep(0) as SearchRepository)
        else -> throw IllegalStateException("IndexedFactory kind $kind: no class is bound to this kind")
    }
}
