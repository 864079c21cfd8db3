package components

import android.content.Context
import app.bpm.BpmAnalyzer
import app.bpm.CodecSelector
import app.player.LocalMediaServer
import dagger.internal.Provider
import okhttp3.Cache
import okhttp3.OkHttpClient
import player.source.AudioTrackSource
import player.source.ExoSourceFactory

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses
 * (the same kinds as app.main.ModuleProviderFactory, the graph's other version of this factory):
 * 1 download access (ExoSourceFactory), 2 offline storage (BpmAnalyzer), 4 session component (unbound: the
 * ExoPlayer of ModuleProviderFactoryUncalled kind 4, still in minified names), 5 messaging service (the
 * OkHttpClient over the cache). A kind with no built class here throws IllegalStateException naming it.
 */
class ComponentFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, kind: Int) : this(kind, arrayOf(d0, d1))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    /** The provider the built class draws on: the graph passes it second (kinds 1 and 5). */
    private val secondary: javax.inject.Provider<*> get() = deps[1] as javax.inject.Provider<*>

    override fun get(): Any {
        when (kind) {
            1 -> return ExoSourceFactory(dep(0) as AudioTrackSource, dep(1) as LocalMediaServer)
            // The context comes first here, the codec selector second.
            2 -> return BpmAnalyzer(dep(0) as Context, dep(1) as CodecSelector)
            5 -> {
                // The client only gets this cache set; everything else uses OkHttp builder
                // defaults.
                val cache = this.secondary.get() as Cache
                val builder = OkHttpClient.Builder()
                builder.cache(cache)
                return builder.build()
            }
        }
        throw IllegalStateException("ComponentFactory kind $kind: no class is bound to this kind")
    }
}
