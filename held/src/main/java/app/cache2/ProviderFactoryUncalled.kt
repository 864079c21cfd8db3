/*
 * Builds an object from the context that contextProvider supplies, with id choosing the kind: 0
 * gives RewindPrefs, 1 an OkHttp Cache in the cache directory, and any other value a
 * ContextHolder. The module constructor fixes id to 1, and each get() call builds a new instance.
 */
package app.cache2

import android.content.Context
import app.factory.CoreServiceProvider
import app.images.ContextHolder
import app.music.list.ImageCacheModule
import okhttp3.Cache
import java.io.File
import dagger.internal.Factory

class ProviderFactory(@JvmField val contextProvider: CoreServiceProvider, @JvmField val id: Int) : Factory {

    // The module instance only selects the image cache binding
    constructor(module: ImageCacheModule, contextProvider: CoreServiceProvider) : this(contextProvider, 1)

    override fun get(): Any {
        when (id) {
            0 -> {
                val context = contextProvider.get() as Context
                return RewindPrefs(context)
            }
            1 -> {
                val context = contextProvider.get() as Context
                val file = File(context.cacheDir, "images_cache")
                // OkHttp takes the maximum size in bytes: 419430400 = 400 × 1024 × 1024.
                return Cache(file, 419430400L)
            }
            else -> {
                val context = contextProvider.get() as Context
                return ContextHolder(context)
            }
        }
    }
}
