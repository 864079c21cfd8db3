package services

import android.content.Context
import app.factory.CoreServiceProvider
import app.video2.VideoPlayerQueueStore
import com.google.gson.Gson
import dagger.internal.Provider
import app.music.list.ServiceFactory as ImageLoaderFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none) push token (the image loader over the OkHttp client: app.music.list.ServiceFactory's module form builds
 * it), 1 messaging scope (VideoPlayerQueueStore). A kind with no built class here throws IllegalStateException naming
 * it.
 */
class ServiceModuleFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any) : this(-1, arrayOf(d0, d1, d2))
    constructor(d0: Any, d1: Any, kind: Int) : this(kind, arrayOf(d0, d1))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (kind) {
        -1 -> ImageLoaderFactory(deps[0] as ServiceModule, deps[1] as CoreServiceProvider, deps[2] as Provider<Any>).get()
        1 -> VideoPlayerQueueStore(dep(0) as Context, dep(1) as Gson)
        else -> throw IllegalStateException("ServiceModuleFactory kind $kind: no class is bound to this kind")
    }
}
