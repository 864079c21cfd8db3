package video

import dagger.internal.Provider
import rating.cache.MusicRatingCache
import rating.cache.RatingStoreManager
import rating.cache.VideoRatingCache

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 audio player (MusicRatingCache, read by MusicRatingSource), 1 video player (VideoRatingCache, read by
 * VideoRatingSource), both over the one rating store manager. A kind with no built class here throws IllegalStateException naming it.
 */
class VideoFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, kind: Int) : this(kind, arrayOf(d0))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        0 -> MusicRatingCache(dep(0) as RatingStoreManager)
        1 -> VideoRatingCache(dep(0) as RatingStoreManager)
        else -> throw IllegalStateException("VideoFactory kind $kind: no class is bound to this kind")
    }
}
