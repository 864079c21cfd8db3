/*
 * Lists the steps for one song and plays the chosen step's mini video in an overlay. The presenter
 * feeds items to the adapter. The progress view shows until sollaRo emits, and failures go to an
 * error consumer. Clicking a step calls openVideo; each step from presenter.subject is loaded into
 * the single ExoPlayer. overlayVisible drives the overlay, the back callback and stopping
 * playback. closeVideo is triggered by back, by a click on the overlay or by a player error. The
 * player is created in onCreate and released in onDestroy.
 */
package com.qualarel.zumba.view.music.sollaro

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.adapters.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.either.ObservableExtensions
import app.image.ImageLoader
import app.feed.ToolbarOffsetDecoration
import app.feed.AppUtils
import app.lifecycle.connect
import app.main2.BaseActivity
import app.dispatch5.SollaRoPresenter
import app.adapters.createSollaRoAdapter
import app.style.applyDefaultStyle
import app.ui.binding.PlayerToolbarBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.MyLinearLayoutManager
import app.binding.factory.ViewBindingFactory
import app.exoplayer.ExoPlayers
import javax.inject.Inject
import app.analytics2.ScreenView
import androidx.media3.common.MediaItem
import playback.listeners.BasePlayerListener
import playback.listeners.PlayerEventsLogger
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import androidx.media3.exoplayer.ExoPlayer

class SollaRoActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 24)() as PlayerToolbarBinding }
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var presenter: SollaRoPresenter
    @Inject
    lateinit var analytics: AnalyticsTracker

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { AdapterFactory.createSollaRoAdapter(imageLoader) { step -> presenter.openVideo(step) } }
    /**
     * It starts disabled and is enabled only while the overlay shows, so otherwise back falls
     * through to the default handling.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            presenter.closeVideo()
        }
    }

    /**
     * It is assigned in onCreate; onDestroy relies on that having run.
     */
    private lateinit var exoPlayer: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()
        setContentView(binding.root)
        analytics.trackScreenView(ScreenView(this, AnalyticsAction.CHOREO_STEPS_LIST))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        binding.recyclerContent.apply {
            layoutManager = MyLinearLayoutManager(this@SollaRoActivity, 1)
            adapter = this@SollaRoActivity.adapter
            binding.toolbar.let {
                val offset = this@SollaRoActivity.resources.getDimensionPixelSize(R.dimen.collapsing_title_helper_dimen)
                // This throws if no layout manager is set, which the assignment above prevents.
                checkNotNull(layoutManager)
                addItemDecoration(ToolbarOffsetDecoration(it, offset))
            }
        }

        // Back press is intercepted only while the overlay is shown.
        backCallback.isEnabled = binding.containerContent.isVisible
        // With this activity as lifecycle owner, the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        exoPlayer = ExoPlayers.newPlayer(this)
        // 2 is media3's Player.REPEAT_MODE_ALL, so a single step video loops until stopped.
        exoPlayer.repeatMode = 2
        binding.playerView.player = exoPlayer
        // The logger wraps the player; its isLoading and errors streams are used below.
        val playerListener: BasePlayerListener = PlayerEventsLogger(exoPlayer, "Choreo steps")
        subscribeOnCreate(presenter.items, adapter)
        // startWithItem(true) shows the progress view at once, and any first sollaRo emission,
        // success or failure, maps to false and hides it.
        bindUntilDestroy(
                presenter.sollaRo.map { false }
                        .startWithItem(true)
                        .observeOn(presenter.uiScheduler),
                binding.include.baseProgress.visibility()
        )
        // Only failed results reach the error consumer, on the UI scheduler because it touches
        // views.
        subscribeOnCreate(
                ObservableExtensions.failures(presenter.sollaRo)
                        .observeOn(presenter.uiScheduler),
                AppUtils.createErrorConsumer(this)
        )

        val overlayChanges = presenter.overlayVisible
                .map { visible -> visible && !isFinishing }
        connect(overlayChanges) { visible ->
            binding.containerContent.isVisible = visible
            backCallback.isEnabled = visible
        }
        connect(binding.containerContent.clicks()) { presenter.closeVideo() }

        // A selected step plays its video in the overlay; closing the overlay stops it.
        connect(presenter.subject) { step ->
            exoPlayer.setMediaItem(MediaItem.fromUri(step.miniVideo))
            // setMediaItem replaces any earlier step, so only the last chosen video plays.
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }
        // Hiding the overlay by any route stops playback.
        connect(presenter.overlayVisible) { visible -> if (!visible) exoPlayer.stop() }

        // This drives the same progress view as the sollaRo binding, so either source can change
        // it.
        connect(playerListener.isLoading) { isLoading ->
            binding.include.baseProgress.isVisible = isLoading as Boolean
        }

        connect(playerListener.errors) { presenter.closeVideo() }
    }

    override fun onDestroy() {
        // The player is released before super so its resources are freed while the view still
        // exists.
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @dagger.Module
    class Module {
        companion object {
            /** The song whose steps are shown; -1 when the extra is absent. */
            fun provideSongId(activity: SollaRoActivity): Long = activity.intent.getLongExtra("extra_song_id", -1)
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * The extra key must stay equal to the one in provideSongId, or the id falls back to -1.
         */
        fun newIntent(context: android.content.Context, songId: Long): android.content.Intent =
            android.content.Intent(context, SollaRoActivity::class.java).putExtra("extra_song_id", songId)
    }
}
