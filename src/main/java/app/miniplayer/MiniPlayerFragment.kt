/*
 * Shows a small video player in a bottom-sheet layout, forwards its buttons, seek bar and player
 * view to a presenter, and draws the presenter's state streams back onto the views. On view
 * creation it binds the layout, runs injection, and wires all Rx subscriptions into one
 * CompositeSubscription. It then attaches the player view and hands the session a one-item queue
 * built from the presenter's video. The subscriptions last until onDestroyView clears them.
 * Pausing the fragment pauses the session's player, and destroying it stops the session.
 */
package app.miniplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.common.createViewBinding
import app.events.ViewEventOnSubscribe
import app.factory2.VideoPlayerController
import app.home.mappers.queueItem
import app.player.events.PlayerViewEventOnSubscribe
import com.qualarel.zumba.R
import com.qualarel.zumba.view.video.VideoPlayerQueue
import rx.Observable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class MiniPlayerFragment() : BaseFragment() {

    companion object {
        val TAG: String = MiniPlayerFragment::class.java.name
    }

    /**
     * In RxJava 1, clear() unsubscribes every member but leaves the composite usable, so a
     * recreated view can add to it again.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Invoked on every emission of stateObservable whatever its value; when it is null, nothing
     * happens.
     */
    var onCloseCallback: (() -> Unit)? = null

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so nothing in
     * onViewCreated may touch it before injectFragment.
     */
    lateinit var presenter: MiniPlayerPresenter


        /**
         * Built by BINDER, which throws if any required child view is missing from the layout.
         */
        val binding by createViewBinding(VideoMiniPlayerBindingFactory.BINDER)

    lateinit var videoPlayer: VideoPlayerController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_video_mini_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading binding here creates it before injectFragment and super.onViewCreated run.
        binding
        injectFragment()
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            playPauseButton.setOnClickListener { presenter.playPauseClick() }
            previousButton.setOnClickListener { presenter.previousClick() }
            closeButton.setOnClickListener { presenter.closeClick() }

            // Every subscription goes into one composite, so one clear() in onDestroyView ends all
            // of them. That includes the nested group, where throttleLast saves the playback
            // position at most once per two seconds.
            subscriptions.addAll(
                    Observable.create(ViewEventOnSubscribe(seekBar, 11))
                            .map { it.view().progress * 1000_000 / it.view().max }
                            .flatMap {
                                // flatMap keeps every value rather than only the latest; each one
                                // arrives 100 ms later on the computation scheduler, so seekTo is
                                // called from that thread.
                                Observable.just(it)
                                        .delay(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                            }
                            .subscribe { presenter.seekTo(it) },

                    Observable.create(PlayerViewEventOnSubscribe(miniPlayerView, 1))
                            .map { it.view().player }
                            .subscribe { videoPlayer.setPlayer(it) },

                    presenter.playbackState.subscribe { progressBar.isIndeterminate = it.isBuffering },
                    presenter.stateObservable.subscribe {
                        // Any emission counts as a close; the emitted value is ignored.
                        onCloseCallback?.invoke()
                    },
                    presenter.positionState.subscribe { progressBar.progress = it },
                    presenter.trackSubject.subscribe {
                        // titleState below writes the same view, so whichever stream emits last
                        // sets the title.
                        titleTextView.text = it.title
                    },
                    presenter.queueState.subscribe {
                        // Previous works only with earlier items: an empty history disables the
                        // button.
                        previousButton.isEnabled = it.history.count() > 0
                    },
                    presenter.isPlayingState.subscribe {
                        // The button's selected state mirrors playback, so the layout can show a
                        // play or pause look.
                        playPauseButton.isSelected = it
                    },
                    presenter.errorState.subscribe { showError() },
                    presenter.titleState.subscribe {
                        titleTextView.text = it.text
                    },
                    presenter.sessionState.subscribe {
                        // Both this stream and the player-view event above call setPlayer,
                        // whichever fires.
                        videoPlayer.setPlayer(it.player)
                    },
                    // Subscriptions that feed the presenter's own state
                    CompositeSubscription(
                            presenter.seekSubject.subscribe { presenter.onSeek(it) },
                            presenter.playbackStateSubject
                                    .throttleLast(2L, TimeUnit.SECONDS, Schedulers.computation())
                                    .map { it.position }
                                    .subscribe { presenter.savePosition(it) },
                            presenter.playbackState
                                    .map { it.position }
                                    .subscribe { presenter.onPositionChanged(it) }
                    )
            )

            // The player view is attached before the queue, so the view exists when playback of
            // the queue begins.
            videoPlayer.attachPlayerView(miniPlayerView)
            // The queue is keyed by the video's mediaId as a string and holds just that video.
            val queue = VideoPlayerQueue(presenter.video.mediaId.toString(), listOf(presenter.video.queueItem()))
            presenter.session.attachQueue(queue)
        }
    }

    /** An error of the player: the error dialog of the app. */
    private fun showError() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        com.qualarel.zumba.utils.ErrorHandler.showError(requireActivity(), null)
    }

    override fun onPause() {
        // Playback stops whenever the fragment leaves the foreground, before the base class
        // handles the pause.
        presenter.session.videoPlayer.player.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching the player before the view goes keeps the PlayerView from holding it past the
        // view's life.
        binding.miniPlayerView.player = null
        subscriptions.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The session is stopped only when the fragment itself is destroyed, not when just its
        // view is.
        presenter.session.stopSession(true)
        super.onDestroy()
    }
}
