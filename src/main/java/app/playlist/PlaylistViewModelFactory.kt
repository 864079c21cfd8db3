/*
 * Supplies PlaylistViewModel instances to Dagger from eleven stored providers. Each get() call
 * asks every provider for one value, casts it to the type of the matching view model parameter and
 * passes the values in the same order. The result is a new view model per call, because the
 * factory itself caches nothing.
 */
package app.playlist

import com.qualarel.zumba.utils.NetworkStatusManager
import app.di2.MusicFavoriteRepository
import app.home.PlaylistRepository
import app.player.PlayerSessionController
import app.player.ProviderFactory
import app.player.SongAvailabilityChecker
import rating.cache.MusicRatingSource
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

class PlaylistViewModelFactory : Factory<Any> {
            // Selects which object get() builds
            private val kind: Int
            /**
             * The providers follow the view model's parameter order: first gives the repository,
             * second to fourth the UI, network and computation schedulers, and fifth to eleventh
             * the remaining arguments in order.
             */
            private val first: Provider<*>
            private val eleventh: Provider<*>
            private val second: Provider<*>
            private val third: Provider<*>
            private val eighth: Provider<*>
            private val fourth: Provider<*>
            private val fifth: Provider<*>
            private val sixth: Provider<*>
            private val seventh: Provider<*>
            private val ninth: Provider<*>
            private val tenth: Provider<*>

            constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, fifth: Provider<*>, sixth: Provider<*>, seventh: Provider<*>, eighth: Provider<*>, ninth: Provider<*>, tenth: Provider<*>, eleventh: Provider<*>) {
                // The only constructor sets kind to 0, and get() has just an else branch, so every
                // call builds a PlaylistViewModel.
                kind = 0
                this.first = first
                this.second = second
                this.third = third
                this.fourth = fourth
                this.fifth = fifth
                this.sixth = sixth
                this.seventh = seventh
                this.eighth = eighth
                this.ninth = ninth
                this.tenth = tenth
                this.eleventh = eleventh
            }

            override fun get(): Any {
                return when (kind) {
                    else -> {
                        val playlistsDao = first.get() as PlaylistRepository
                        val uiScheduler = second.get() as Scheduler
                        val networkScheduler = third.get() as Scheduler
                        val computationScheduler = fourth.get() as Scheduler
                        val audioSession = fifth.get() as PlayerSessionController
                        val musicFavoritesDao = sixth.get() as MusicFavoriteRepository
                        val networkStatusManager = seventh.get() as NetworkStatusManager
                        val accessibilityChecker = eighth.get() as SongAvailabilityChecker
                        // ninth must yield a boxed Long and tenth a String; a mismatch throws
                        // ClassCastException here, when get() runs, rather than at construction.
                        val playlistId = ninth.get() as Long
                        val playlistSessionId = tenth.get() as String
                        val ratingsProvider = eleventh.get() as MusicRatingSource
                        PlaylistViewModel(playlistsDao, uiScheduler, networkScheduler, computationScheduler, audioSession, musicFavoritesDao, networkStatusManager, accessibilityChecker, playlistId, playlistSessionId, ratingsProvider)
                    }
                }
            }
}
