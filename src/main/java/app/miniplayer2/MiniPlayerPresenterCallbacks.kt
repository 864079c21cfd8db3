/*
 * Builds presenter-side pieces of the mini player, selected by mode. Modes 0, 8 and any unlisted
 * mode fold a MediaSession into an Observable through foldSession, and the other modes serve as
 * the branches those folds use. Instances nest: mode 0 passes VideoSession values to mode 7, mode
 * 8 delegates to modes 5 and 6, and the default delegates to modes 3 and 4. Modes 1 and 2 emit an
 * open-player request and return Unit, which is how MiniPlayerNavigation uses them.
 */
package app.miniplayer2

import app.either.ObservableExtensions
import app.either.foldSession
import app.apprate.PlaybackCombiner
import app.ui.player.SwitchFunction
import app.common.ThemeEffect
import app.factory2.VideoSession
import app.feed.MiniPlayerPresenter
import com.qualarel.zumba.session.MediaSession
import rx.Observable

class MiniPlayerPresenterCallbacks(private val presenter: MiniPlayerPresenter, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = when (mode) {
        0 -> {
            // obj must be a MediaSession or null; any other type throws ClassCastException.
            ObservableExtensions.foldSession<Any?>(
                obj as MediaSession?,
                SwitchFunction(10),
                MiniPlayerPresenterCallbacks(presenter, 7),
                ThemeEffect(28)
            ) as Observable<*>
        }
        1 -> {
            // obj is ignored, and the request carries no data.
            presenter.openAudioPlayerRequests.onNext(Unit)
            Unit
        }
        2 -> {
            presenter.openVideoPlayerRequests.onNext(Unit)
            Unit
        }
        3 -> {
            // Modes 3 to 5 differ only in the mapping applied to the presenter's cast state.
            presenter.castState.map(SwitchFunction(11)::invoke)
        }
        4 -> {
            presenter.castState.map(SwitchFunction(14)::invoke)
        }
        5 -> {
            presenter.castState.map(SwitchFunction(15)::invoke)
        }
        6 -> {
            // A missing device name becomes an empty string; Observable.just emits the pair once
            // and then completes.
            val deviceName: String = presenter.castRepositoryProvider.get().currentDeviceName() ?: ""
            Observable.just(Pair(deviceName, true))
        }
        7 -> {
            val videoSession: VideoSession = obj as VideoSession
            // obj must be a VideoSession, whose track selector supplies both the video status and
            // the remote routes.
            val bindings = videoSession.videoPlayer.trackSelector
            val videoStatus = bindings.videoStatusStream as Observable<Any?>
            val mapped = bindings.remoteRoutesRef as Observable<Any?>
            val castState = mapped.map(SwitchFunction(13))
            // combineLatest emits only after both streams have emitted, then again on each new
            // value from either one; distinctUntilChanged drops consecutive equal results.
            Observable.combineLatest(videoStatus, castState, PlaybackCombiner(19)::invoke).distinctUntilChanged()
        }
        8 -> {
            val miniPlayerPresenter: MiniPlayerPresenter = presenter
            ObservableExtensions.foldSession<Any?>(
                obj as MediaSession?,
                MiniPlayerPresenterCallbacks(miniPlayerPresenter, 5),
                MiniPlayerPresenterCallbacks(miniPlayerPresenter, 6),
                ThemeEffect(26)
            ) as Observable<*>
        }
        else -> {
            val miniPlayerPresenter2: MiniPlayerPresenter = presenter
            ObservableExtensions.foldSession<Any?>(
                obj as MediaSession?,
                MiniPlayerPresenterCallbacks(miniPlayerPresenter2, 3),
                MiniPlayerPresenterCallbacks(miniPlayerPresenter2, 4),
                ThemeEffect(24)
            ) as Observable<*>
        }
    }
}
