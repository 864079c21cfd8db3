package wrappers

import android.content.res.Resources
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.bpm.CodecSelector
import app.download.SyncDependencies
import app.image.ImageLoader
import app.player.SongAvailabilityChecker
import app.player5.WorkManagerWrapper
import app.worker.AppWorkerFactory
import dagger.internal.Provider
import okhttp3.Cache
import java.io.File

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 0 build scope = the BPM analyzer's CodecSelector, 4 download state = the SongAvailabilityChecker it is given
 * (bound as the music accessibility of its readers), 5 serializer = the HTTP cache of the user API's client,
 * 6 worker factory = AppWorkerFactory over the worker map, 8 share helper = ImageLoader over the app resources,
 * 12 media session = WorkManagerWrapper. A kind with no built class here throws IllegalStateException naming it.
 */
class WrappingFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, kind: Int) : this(kind, arrayOf(d0))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (kind) {
        // CodecSelector takes no configuration: the remote config the graph hands in is not read.
        0 -> CodecSelector()
        4 -> dep(0) as SongAvailabilityChecker
        // The OkHttp cache gets its own folder under the cache directory (it may clear its folder whole), at most
        // HTTP_CACHE_SIZE bytes.
        5 -> Cache(File(dep(0) as File, "http_cache"), HTTP_CACHE_SIZE)
        6 -> AppWorkerFactory(dep(0) as Map<Class<out ListenableWorker>, javax.inject.Provider<SyncDependencies>>)
        8 -> ImageLoader(dep(0) as Resources)
        12 -> WorkManagerWrapper(dep(0) as WorkManager)
        else -> throw IllegalStateException("WrappingFactory kind $kind: no class is bound to this kind")
    }

    companion object {
        /** 10 MiB for the user API's HTTP responses. */
        const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
    }
}
