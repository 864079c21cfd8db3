/*
 * Runs one of several unrelated actions chosen by an integer code: building a background stream
 * from a file URI, replacing a media server's file index, turning a playlist into per-song item
 * view models, picking urgent-message text for the device language, testing fragments, forwarding
 * a bitmap, returning a video queue, and logging an analytics event. Both the captured receiver
 * and the selector are fixed at construction, so one instance always takes the same branch.
 * Side-effect branches return Unit; the others return observables, lists, optionals or booleans.
 */
package app.apprate


import app.analytics2.AnalyticsCategory

import android.graphics.Bitmap

import androidx.fragment.app.Fragment






import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.view.video.VideoPlayerQueue


import core.BitmapTarget
import core.UrgentMessageSource
import com.qualarel.zumba.firebase.model.UrgentMessage
import common.CommonExtensions.toOptional
import java.util.Locale







import kotlin.reflect.KClass




import app.player.LocalMediaServer
import app.player.MusicStreamFactory
import app.player.SongAvailabilityChecker
import app.player.TaskCallable
import app.player.currentTrackForGivenSession
import app.player.progressWithCurrentSongId
import interop.toV3Observable

import app.dispatch3.AddToPlaylistViewModel




import io.reactivex.rxjava3.core.Observable


import app.playlist.PlaylistItemViewModel
import app.playlist.PlaylistViewModel




/**
 * Runs one of several lambdas chosen by selector. Each branch casts captured and p1 to the types
 * it expects, so a mismatched selector throws ClassCastException. A selector without a branch
 * throws IllegalArgumentException.
 */
class DispatchFunction(
    val captured: Any,
    val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The result type is Any?, so each caller must know which type its selector yields.
        return when (selector) {
            7 -> {
                val fileUri = p1 as String
                val musicStreamFactory = captured as MusicStreamFactory
                val t1 = TaskCallable(0, fileUri, musicStreamFactory)
                // fromCallable defers running TaskCallable until subscription, and subscribeOn
                // moves that work onto the factory's ioScheduler.
                val singleSwitchMap = Observable.fromCallable(t1 as java.util.concurrent.Callable<Any>)
                val observable = singleSwitchMap
                val singleObservable = observable
                singleObservable.subscribeOn(musicStreamFactory.ioScheduler)
            }
            8 -> {
                // Generic types are erased, so this cast checks only that p1 is a Map; set then
                // replaces the whole index at once.
                val m = p1 as Map<*, *>
                (captured as LocalMediaServer).fileIndex.set(m as MutableMap<String, List<app.player.LocalMediaInfo>>)
                Unit
            }
            9 -> {
                val playlist = p1 as Playlist
                // songs!! throws NullPointerException when the playlist has no song list; each
                // song maps to one view model, in playlist order.
                playlist.songs!!.map { playlistItem ->
                    val playlistViewModel = captured as PlaylistViewModel
                    val musicItem = playlistItem.musicItem
                    val stateObservable = playlistViewModel.accessibilityChecker
                        .observeAvailability(musicItem, playlistViewModel.networkScheduler).replay(1).refCount() as Observable<Boolean>
                    val checkAvailableIndicator = playlistViewModel.networkStatus
                    val availabilityObservable = SongAvailabilityChecker
                        .combineAvailability(playlistItem, checkAvailableIndicator, stateObservable).replay(1).refCount() as Observable<Boolean>
                    val mediaId = playlistItem.musicItem.mediaId
                    val favoriteObservable = playlistViewModel.musicFavoritesDao.observeFavorite(mediaId)
                    val executorC = playlistViewModel.audioSession
                    val uiC = playlistViewModel.playlistSessionId
                    // Both progress streams are scoped to the playlist's session id and converted
                    // to RxJava 3 observables.
                    val observableOnProgress = executorC.progressWithCurrentSongId(uiC).toV3Observable()
                    val observableOnProgressFullProgress = executorC.currentTrackForGivenSession(uiC).toV3Observable()
                    val user = playlistViewModel.ratingsProvider.observeMusicRating(playlistItem.musicItem)
                    val progressButtonConfig = playlistViewModel.playlistsSubject
                    PlaylistItemViewModel(playlistItem, favoriteObservable, observableOnProgress, checkAvailableIndicator, observableOnProgressFullProgress, stateObservable, availabilityObservable, progressButtonConfig, user)
                }
            }
            10 -> {
                val urgentMessage = p1 as UrgentMessage
                // First supported language matching the device language, English otherwise
                val element = (captured as UrgentMessageSource).languages.firstOrNull {
                    // The match ignores case. For example, with languages [fr, de] and device
                    // language de, the branch reads urgentMessage.de; with device language ja it
                    // falls back to en.
                    it.equals(Locale.getDefault().language, true)
                } ?: "en"
                // A listed language without a branch below yields null, which is passed to
                // toOptional.
                toOptional(
                    when (element) {
                        "de" -> urgentMessage.de
                        "es" -> urgentMessage.es
                        "fr" -> urgentMessage.fr
                        "it" -> urgentMessage.it
                        "ko" -> urgentMessage.ko
                        "pt" -> urgentMessage.pt
                        "en" -> urgentMessage.en
                        else -> null
                    }
                )
            }
            11 -> {
                val fragmentClass = (captured as KClass<*>)
                // This yields true for fragments that are not instances of the captured class; a
                // null p1 makes the cast throw.
                !fragmentClass.isInstance(p1 as Fragment)
            }
            12 -> {
                // The check uses identity (!==), not equals, so only the captured instance itself
                // yields false.
                val fragment = captured as Fragment
                (p1 as Fragment) !== fragment
            }
            17 -> {
                val bitmap3 = p1 as Bitmap
                (captured as BitmapTarget).onBitmapReady(bitmap3)
                Unit
            }
            19 -> {
                // The captured queue is returned as is, p1 is ignored, and the cast only checks
                // its type.
                captured as VideoPlayerQueue
            }
            21 -> {
                val eventTracker = (captured as AddToPlaylistViewModel).analytics
                // This event is sent on every call, whatever p1 holds.
                eventTracker.trackFirebaseEvent(AnalyticsCategory.PLAYLIST, "add_song_to_existing_playlist")
                Unit
            }
            else -> throw IllegalArgumentException("Unknown selector: $selector")
        }
    }
}
