/*
 * Builds one of three objects from the same seven providers, chosen by kind: 1 gives a
 * UserRepository, 2 a MusicSearchStore and any other value a FirebaseAudioSessionManager. Each
 * branch calls get() on the first through seventh provider in order and casts each result to the
 * type its slot expects. Only then does it construct the object, so a provider that yields another
 * type throws ClassCastException before anything is built. The same provider position holds a
 * different type for each kind, and callers receive Any and must cast it.
 */
package video

// Kinds of ViewModelProvider.get() that no injector builds (the graph builds kind 0 only; moved verbatim; out of the build).

import app.util.BackpressureStrategy
import app.util.RxScheduler
import qualarel.com.zumbacommons.extensions.TaggedCallback
import audio.session.FirebaseAudioSession
import service.DataSource

internal fun viewModelProviderUncalledKinds(kind: Int): Any {
        when (kind) {
            1 -> {
                // The DataSource read from the first provider fills the constructor parameter
                // named user.
                val user = firstProvider.get() as DataSource
                val scheduler = secondProvider.get() as RxScheduler
                val userPreferences = thirdProvider.get() as UserPreferences
                val repeatModeLogger = fourthProvider.get() as RepeatModeLogger
                val analyticsTracker = fifthProvider.get() as AnalyticsTracker
                val apiStoresManager = sixthProvider.get() as StoresManager
                val rxApiStoresManager = seventhProvider.get() as RxStoresManager
                // The constructor takes the RxStoresManager before the StoresManager, so the
                // seventh provider's value goes in as the sixth argument and the sixth provider's
                // value as the seventh.
                return UserRepository(
                    user, scheduler, userPreferences, repeatModeLogger, analyticsTracker,
                    rxApiStoresManager, apiStoresManager
                )
            }
            // The providers are read in the same order as MusicSearchStore's parameters, so the
            // first provider fills the first argument and so on through the seventh.
            2 -> {
                val musicFavoriteRepository = firstProvider.get() as MusicFavoriteRepository
                val playerSessionController = secondProvider.get() as PlayerSessionController
                val bpmRepository = thirdProvider.get() as BpmRepository
                val networkStatusManager = fourthProvider.get() as NetworkStatusManager
                val musicRatingSource = fifthProvider.get() as MusicRatingSource
                val navigationHub = sixthProvider.get() as NavigationHub
                val scheduler = seventhProvider.get() as RxScheduler
                return MusicSearchStore(
                    musicFavoriteRepository, playerSessionController, bpmRepository,
                    networkStatusManager, musicRatingSource, navigationHub, scheduler
                )
            }
            else -> {
                // Any other kind builds an FirebaseAudioSessionManager. The fifth, sixth and seventh
                // providers all yield RxScheduler and are passed by position, so their order
                // decides which scheduler fills which parameter.
                val appPreferences = firstProvider.get() as Preferences
                val mediaSessionHolder = secondProvider.get() as MediaSessionHolder
                val networkStatusManager = thirdProvider.get() as NetworkStatusManager
                val firebaseAudioSession = fourthProvider.get() as FirebaseAudioSession
                val scheduler = fifthProvider.get() as RxScheduler
                val scheduler2 = sixthProvider.get() as RxScheduler
                val scheduler3 = seventhProvider.get() as RxScheduler
                return FirebaseAudioSessionManager(
                    appPreferences,
                    mediaSessionHolder,
                    networkStatusManager,
                    firebaseAudioSession,
                    scheduler,
                    scheduler2,
                    scheduler3
                )
            }
        }
}
