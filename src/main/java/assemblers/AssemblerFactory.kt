package assemblers

import app.music.list.NavigationHub
import app.music.list.VideoPlaylistsState
import app.video2.VideoPlayerQueueStore
import dagger.internal.Provider
import playlists.FavoriteVideoRepository
import rating.cache.VideoRatingSource

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 1 video player controller (VideoPlaylistsState: queue store, navigator, favourite videos, video ratings). A kind with no built class here throws IllegalStateException naming it.
 */
class AssemblerFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, kind: Int) : this(kind, arrayOf(d0, d1, d2, d3))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        1 -> VideoPlaylistsState(dep(0) as VideoPlayerQueueStore, dep(1) as NavigationHub, dep(2) as FavoriteVideoRepository,
            dep(3) as VideoRatingSource)
        else -> throw IllegalStateException("AssemblerFactory kind $kind: no class is bound to this kind")
    }
}
