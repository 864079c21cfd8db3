package gateway

import android.content.Context
import dagger.internal.Provider
import okhttp3.Cache
import java.io.File

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) messaging client (the HTTP cache of the image loader's OkHttp client, ComponentFactory kind 5), 0 messaging
 * handler (unbound: nothing in the tree fits a class built from the context alone in that role). A kind with no built class here throws IllegalStateException
 * naming it.
 */
class ServiceBindingFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any) : this(-1, arrayOf(d0, d1))
    constructor(d0: Any, kind: Int) : this(kind, arrayOf(d0))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        // The image loader's responses get their own folder under the cache directory, at most IMAGE_CACHE_SIZE bytes.
        -1 -> Cache(File((dep(1) as Context).cacheDir, "image_cache"), IMAGE_CACHE_SIZE)
        else -> throw IllegalStateException("ServiceBindingFactory kind $kind: no class is bound to this kind")
    }

    companion object {
        /** 50 MiB for the image loader's HTTP responses. */
        const val IMAGE_CACHE_SIZE = 50L * 1024 * 1024
    }
}
