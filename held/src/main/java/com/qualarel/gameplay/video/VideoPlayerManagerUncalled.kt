/*
 * Wraps a video player that draws into the given PlayerView and exposes its state, download
 * progress and a once-per-second playback pipeline. Construction builds the pipeline, giving each
 * stage this manager so it can read the shared fields, then creates the player and registers a
 * listener on it. Once added as a lifecycle observer, destruction stops the player, unbinds it and
 * hides both views.
 */
package com.qualarel.gameplay.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.qualarel.gameplay.view.camera.GameplayActivity
import com.google.android.exoplayer2.ui.PlayerView
import es.c_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.download.DownloadState
import app.feed.PlayerListener
import playback.PlayerProvider
import qualarel.com.zumbacommons.audio.players.PlayerState
import playback.ProgressCheck
import playback.ProgressTransform
import playback.TickCheck
import playback.TickTransform
import playback.VideoDownloader
import rr.k_2
import rr.p0_2
import rr.u_2
import rr.z_2

class VideoPlayerManager(context: GameplayActivity,
                         val playerView: PlayerView,
                         container: FrameLayout,
                         val videoDownloader: VideoDownloader) : LifecycleObserver {

    /**
     * The activity is kept here only as a Context, and container only as a ViewGroup.
     */
    val context: Context = context

    val container: ViewGroup = container

    /**
     * Volatile so a write on one thread is seen by reads on any other.
     */
    @Volatile
    var isVisible = false

    @Volatile
    var isInForeground: Boolean = false

    var timestamp = 0L

    val stateSubject = c_2<PlayerState>()
    /**
     * The same object as stateSubject, not a separate stream.
     */
    val stateObservable = stateSubject

    /**
     * Read once at construction and never refreshed afterwards.
     */
    val downloadState: gr.e_2<DownloadState> = videoDownloader.downloadState

    var started = AtomicBoolean(false)

    // Ticks every second, observed on the main thread, then checked and transformed twice
    val playbackState = run {
        val ticks = z_2(gr.e_2.m(1L, 1L, TimeUnit.SECONDS, gs.a_2.b)).p(ir.a_2.a())
        val tickCheck = TickCheck(this)
        val checkedTicks = p0_2(ticks) { tickCheck(it) }
        val tickTransform = TickTransform(this)
        val transformedTicks = k_2(checkedTicks) { tickTransform(it) }
        val progressCheck = ProgressCheck(this)
        val checkedProgress = u_2(transformedTicks) { progressCheck(it) }
        val progressTransform = ProgressTransform(this)
        k_2(checkedProgress) { progressTransform(it) }
    }

    /**
     * This must stay above the init block, because initializers and init blocks run in declaration
     * order and reading player earlier would find its delegate unset.
     */
    val player: com.google.android.exoplayer2.j_2 by lazy(PlayerProvider(this))

    init {
        // Reading player here runs the lazy provider during construction, so the player exists as
        // soon as the manager does.
        player.J(PlayerListener(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        player.stop()
        // The player is detached from the view before the final call on it.
        playerView.player = null
        container.visibility = View.GONE
        playerView.visibility = View.GONE
        player.a()
    }
}
