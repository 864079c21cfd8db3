package com.qualarel.zumba.view.music.sollaro

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.adapters.AdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.either.toEither
import app.environment.AppEnvironment
import app.feed.ToolbarOffsetDecoration
import app.feed.createErrorConsumer
import app.lifecycle.connect
import app.main2.BaseActivity
import app.presentation.SollaRoPresenter
import app.rx.asObservable
import app.style.applyDefaultStyle
import app.ui.binding.PlayerToolbarBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.bumptech.glide.d_2
import app.exoplayer.ExoPlayers
import javax.inject.Inject
import app.shared.J_2
import playback.listeners.BasePlayerListener
import playback.listeners.PlayerEventsLogger
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import androidx.media3.exoplayer.ExoPlayer

class SollaRoActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { PlayerToolbarBinding.inflate(layoutInflater) }
    @Inject
    lateinit var environment: AppEnvironment
    @Inject
    lateinit var presenter: SollaRoPresenter
    @Inject
    lateinit var analytics: AnalyticsTracker

    private val adapter = AdapterFactory.createSollaRoAdapter { step -> presenter.openVideo(step) }
    /**
     * The callback starts disabled. Back closes the video only while the overlay is visible and
     * otherwise keeps its default behaviour.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            presenter.closeVideo()
        }
    }

    private lateinit var exoPlayer: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()
        setContentView(binding.root)
        analytics.sendScreen(J_2(this, AnalyticsAction.CHOREO_STEPS_LIST))
        setSupportActionBar(binding.sollaRoToolbar)
        supportActionBar?.apply {
            m(true)
            p()
        }

        binding.sollaRoRecyclerView.apply {
            layoutManager = MyLinearLayoutManager(1)
            adapter = this@SollaRoActivity.adapter
            binding.sollaRoToolbar.let {
                val offset = this@SollaRoActivity.resources.getDimensionPixelSize(2131165972)
                // This throws IllegalStateException if no layout manager is set, so it must come
                // after the assignment above.
                checkNotNull(layoutManager)
                h(ToolbarOffsetDecoration(it, offset))
            }
        }

        // Back press is intercepted only while the overlay is shown.
        backCallback.isEnabled = binding.sollaRoOverlay.isVisible
        onBackPressedDispatcher.addCallback(this, backCallback)

        // The player is created here and released in onDestroy, so no access is valid before
        // onCreate.
        exoPlayer = ExoPlayers.newPlayer(this)
        exoPlayer.f(2)
        binding.sollaRoPlayerView.player = exoPlayer
        val playerListener: BasePlayerListener = PlayerEventsLogger(exoPlayer, "Choreo steps")
        subscribeOnCreate(presenter.items, adapter)
        subscribeOnCreate(
                d_2.L(presenter.steps)
                        .A(true)
                        .observeOn(presenter.uiScheduler),
                binding.progressLayout.baseProgress.visibility()
        )
        // Errors from the steps stream are wrapped as Either values and passed to the shared error
        // consumer on the UI scheduler.
        subscribeOnCreate(
                presenter.steps
                        .toEither()
                        .observeOn(presenter.uiScheduler),
                createErrorConsumer()
        )

        val overlayChanges = presenter.overlayVisible
                .map { visible -> visible && !isFinishing }
        connect(overlayChanges) { visible ->
            binding.sollaRoOverlay.isVisible = visible
            backCallback.isEnabled = visible
        }
        connect(binding.sollaRoOverlay.clicks()) { presenter.closeVideo() }

        // Player loading also drives the progress view that the steps loading shows, so the latest
        // emission from either one wins.
        connect(playerListener.isLoading.asObservable()) { isLoading ->
            binding.progressLayout.baseProgress.isVisible = isLoading
        }

        // Any playback error closes the video instead of leaving a broken player in the overlay.
        connect(playerListener.errors.asObservable()) { presenter.closeVideo() }
    }

    override fun onDestroy() {
        exoPlayer.a()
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

        fun newIntent(context: android.content.Context, songId: Long): android.content.Intent =
            android.content.Intent(context, SollaRoActivity::class.java).putExtra("extra_song_id", songId)
    }
}
