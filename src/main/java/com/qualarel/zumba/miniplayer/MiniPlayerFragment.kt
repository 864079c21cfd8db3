/*
 * Shows a compact player bar that mirrors the current audio session and lets the user toggle
 * playback, skip ahead, open the full player or swipe the bar away. Once the view exists, every
 * presenter stream is wired to a widget and every click stream to a presenter call, and all of
 * these subscriptions are held in one composite. The composite is cleared when the view is
 * destroyed. The swipe handler is attached later from a posted task, and a dismiss ends the audio
 * session and removes this fragment.
 */
package com.qualarel.zumba.miniplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.passIfTrue

import com.qualarel.zumba.R
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.extensions.fragmentFM
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.player.AudioPlayerPresenter
import com.qualarel.zumba.utils.drawable
import com.qualarel.zumba.utils.SwipeDismissTouchListener
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class MiniPlayerFragment : DaggerFragment() {
    @Inject
    lateinit var audioSession: AudioSession
    @Inject
    lateinit var miniPlayerVisibilityManager: MiniPlayerVisibilityManager
    @Inject
    lateinit var presenter: AudioPlayerPresenter

    private val categories: TextView by bindView(R.id.mini_player_categories_tv)
    private val title: TextView by bindView(R.id.mini_player_title_tv)
    private val next: ImageView by bindView(R.id.mini_player_next_iv)
    private val playPause: ImageView by bindView(R.id.mini_player_play_pause_iv)
    private val playbackProgressbar: ProgressBar by bindView(R.id.mini_player_playback_progressbar)
    private val swipeableView: View by bindView(R.id.mini_player_swipable_view)
    private val songLoadingProgressbar by bindView<ProgressBar>(R.id.mini_player_progressbar)

    /**
     * Holds both this fragment's subscriptions and the presenter's own subscriptions, so clearing
     * it stops all of them together.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mini_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter's subscriptions are added here too, so they share this view's lifetime.
        subscriptions.addAll(
                presenter.subscriptions,
                presenter.titleObservable()
                        .subscribe(RxTextView.text(title)),
                presenter.subTitleObservable()
                        .subscribe(RxTextView.text(categories)),
                presenter.isPlayingObservable
                        .subscribe(Action1 {
                            // The stop icon is shown while playing and the play icon otherwise.
                            playPause.setImageDrawable(context.drawable(if (it) R.drawable.ic_stop_player else R.drawable.ic_play_player))
                        }),
                presenter.playbackProgressObservable()
                        .subscribe { progress -> playbackProgressbar.progress = progress },
                presenter.songLoadingObservable
                        .subscribe(RxView.visibility(songLoadingProgressbar)),
                presenter.isMultipleSongsSession
                        .subscribe(Action1 { isPlaylist ->
                            next.imageAlpha = if (isPlaylist) 255 else 128
                        }),
                RxView.clicks(playPause)
                        .subscribe(Action1 {
                            presenter.playPause()
                        }),
                RxView.clicks(next)
                        .mapToLatestFrom(presenter.isMultipleSongsSession)
                        .passIfTrue()
                        .subscribe(Action1 { presenter.next() }),
                RxView.clicks(swipeableView)
                        .subscribe {
                            // After the full player opens, the slide-up animation replaces the
                            // default transition.
                            startActivity(AudioPlayerActivity.newIntent(activity!!))
                            activity?.apply {
                                overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                            }
                        })

        // Posting to the view's queue attaches the swipe listener only after the current layout
        // pass finishes.
        swipeableView.post { this.addSwipeToDismiss() }
    }

    private fun addSwipeToDismiss() {
        if (swipeableView == null) {
            return
        }
        // TAG is passed as the token, and onDismiss checks for that same token.
        swipeableView.setOnTouchListener(SwipeDismissTouchListener(swipeableView, TAG, object : SwipeDismissTouchListener.DismissCallbacks {
            override fun canDismiss(token: Any): Boolean {
                return true
            }

            override fun onDismiss(view: View, token: Any) {
                // The isAdded check keeps the fragment manager from being used once this fragment
                // is detached.
                if (TAG == token && isAdded) {
                    audioSession.stopSession()
                    if (swipeableView != null) {
                        swipeableView.visibility = View.GONE
                    }
                    // commitAllowingStateLoss lets the removal go through even if the host's state
                    // was already saved.
                    this@MiniPlayerFragment.fragmentFM()
                            .beginTransaction()
                            .remove(this@MiniPlayerFragment)
                            .commitAllowingStateLoss()
                    // The visibility manager is told only after the session is stopped and the
                    // fragment removal is queued.
                    miniPlayerVisibilityManager.onMiniPlayerHidden()
                }
            }
        }))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // clear() unsubscribes everything but leaves the composite usable, so a recreated view can
        // add fresh subscriptions.
        subscriptions.clear()
    }

    companion object {
        /**
         * The same string serves as the swipe-dismiss token.
         */
        val TAG = "MiniPlayerFragment"

        fun newInstance(): Fragment {
            return MiniPlayerFragment()
        }
    }
}
