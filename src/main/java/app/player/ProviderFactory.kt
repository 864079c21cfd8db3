/*
 * Dagger factory that builds a new object on each get(), choosing by kind among
 * MusicStreamFactory, CastSessionRepository, PlaylistsCache and RemoteRoutes. The three providers
 * are untyped, so what each slot must supply changes with kind. A mismatch shows up only as a
 * ClassCastException when get() runs.
 */
package app.player

import android.content.Context
import app.cache.PlaylistsCache
import cast.session.CastSessionRepository
import api.error.Logger2
import com.qualarel.zumba.session.MediaSessionHolder
import app.playlist.ExtraProvider
import app.remote.RemoteRoutes
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

class ProviderFactory(
    val contextProvider: Provider<*>,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val kind: Int,
) : Factory<Any> {

    /**
     * Each call builds a new instance. Any kind other than 0 to 3 builds a RemoteRoutes.
     */
    override fun get(): Any = when (this.kind) {
        0 -> {
            val context = this.contextProvider.get() as Context
            val ioScheduler = this.firstProvider.get() as Scheduler
            val uiScheduler = this.secondProvider.get() as Scheduler
            MusicStreamFactory(context, ioScheduler, uiScheduler)
        }
        // Unlike kinds 2 and 3, secondProvider here must supply the zumbacommons Logger, not
        // Logger2.
        1 -> {
            val context = this.contextProvider.get() as Context
            val mediaSessionHolder = this.firstProvider.get() as MediaSessionHolder
            val logger2 = this.secondProvider.get() as qualarel.com.zumbacommons.audio.utils.Logger
            CastSessionRepository(logger2, mediaSessionHolder, context)
        }
        2 -> {
            val context = this.contextProvider.get() as Context
            val gson = this.firstProvider.get() as Gson
            val logger2 = this.secondProvider.get() as Logger2
            PlaylistsCache(context, gson, logger2)
        }
        else -> {
            // Slot order here is Logger2 then MediaSessionHolder, the reverse of kind 1, and kind
            // 3 and every unmatched kind land here.
            val context = this.contextProvider.get() as Context
            val logger2 = this.firstProvider.get() as Logger2
            val mediaSessionHolder = this.secondProvider.get() as MediaSessionHolder
            RemoteRoutes(logger2, mediaSessionHolder, context)
        }
    }
}
