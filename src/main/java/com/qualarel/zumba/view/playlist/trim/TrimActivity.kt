/*
 * Shows a trim screen for one playlist song. It reads the PlaylistItem from the intent, starts a
 * playback session for it, and places the trim slider over a screenshot loaded from a temporary
 * file. Slider moves go to TrimPresenter.onTrimChange, and the presenter's streams then drive the
 * rest: the loading indicator, the active ranges and maximum on the progress view, when the slider
 * and OK button are enabled, and closing after a save. Player streams feed position, duration and
 * state to the progress view. If the item has a saved trim range, it is drawn onto the slider
 * before any subscription starts.
 */
package com.qualarel.zumba.view.playlist.trim

import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import animation.AnimationParams
import app.player2.PlayerControls
import app.main2.BaseNavigationActivity
import app.ui.binding.TrimBinding
import app.image.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.camera.getParcelableExtraCompat
import app.player.toPlayerMedia
import app.main.NavigationState as Navigator
import com.qualarel.zumba.R
import io.reactivex.rxjava3.core.Observable as Stream
import app.util.AppUtils.Companion.combineSessionStreams
import app.dispatch5.MultiAdapter
import app.audio.session.PlaySongOrInitAction as SessionAction
import interop.toV3Observable as toStream
import subscriptions.subscribeUntilDestroyed
import app.analytics2.ScreenView
import trim.TrimPresenter
import trimstate.selectActive
import trimstate.selectMax
import insets.applyWindowInsets
import androidx.core.view.updatePadding
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getTrimOption
import com.bumptech.glide.Glide
import android.os.Bundle
import com.qualarel.zumba.extensions.filterNonNull
import java.util.UUID
import javax.inject.Inject
import com.meldetor.player.audio.model.AudioTrack
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

class TrimActivity : BaseNavigationActivity() {

    /**
     * Inflated on first access. LazyThreadSafetyMode.NONE means there is no locking, so it must
     * only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { TrimBinding.inflate(layoutInflater) }

    lateinit var playlistItem: PlaylistItem
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var presenter: TrimPresenter
    @Inject lateinit var audioController: PlayerControls
    @Inject lateinit var animationParams: AnimationParams
    @Inject lateinit var screenshotUtils: MultiAdapter
    @Inject lateinit var navigator: Navigator

    /**
     * Set only when presenter.trimReady emits; nothing in this class sets it back to false.
     */
    var isTrimReady = false

    override fun supportsMiniPlayer(): Boolean =
        false

    /**
     * Counts the index steps between the two thumbs, so leftIndex 10 and rightIndex 30 give 20.0.
     */
    fun trimLength(): Float =
        (binding.trimLayout.rightIndex - binding.trimLayout.leftIndex).toFloat()

    override fun onCreate(savedInstanceState: Bundle?) {
        val views = binding
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.root.applyWindowInsets { view, insets -> view.updatePadding(left = insets.left, right = insets.right) }
        binding.trimHeaderContainer.applyWindowInsets { view, insets -> view.updatePadding(top = insets.top) }
        binding.trimButtonsContainer.applyWindowInsets { view, insets -> view.updatePadding(bottom = insets.bottom) }

        // The intent must carry a PlaylistItem under this key, as newIntent puts it there; if it
        // is absent, the !! throws and onCreate fails.
        playlistItem = intent.getParcelableExtraCompat("extras_playlist_song", PlaylistItem::class.java)!!
        analytics.trackScreenView(ScreenView(this, AnalyticsAction.TRIM))

        // Stays disabled until presenter.trimReady emits, so the thumbs cannot be dragged before
        // then.
        views.trimLayout.isEnabled = false

        // The random UUID suffix gives each opening of the screen its own session id, and the same
        // id is used to combine the session streams below.
        val sessionId = playlistItem.id + "_" + UUID.randomUUID()
        val maxTime = playlistItem.musicItem.duration

        binding.screenshot.translationY = animationParams.translationY

        // Both Glide caches are skipped, so each load reads the file as it is now rather than a
        // cached copy.
        Glide.with(this)
            .load(screenshotUtils.tempCellFile())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.screenshot)

        views.trimLayout.apply {
            max = maxTime
            // Every drag reports the new min and max straight to the presenter.
            listener = { min, max ->
                presenter.onTrimChange(min, max)
            }
            // post defers the call until the view has been laid out, when its size is known.
            post { postProcessView(views.screenshot) }
        }

        // Starts or initialises this song in the session keyed by sessionId.
        audioSession.handleSessionAction(SessionAction(playlistItem.toPlayerMedia(), sessionId))

        playlistItem.getTrimOption()?.let { trimOption ->
            // Place both thumbs and the shaded areas on the saved trim range
            val trimLayout = binding.trimLayout
            val start = trimOption.start
            // The end is stored as a string. value must be non-null and numeric, otherwise !! or
            // Integer.valueOf throws.
            val end: Int = Integer.valueOf(trimOption.value!!)
            trimLayout.addThumbs()
            val thumbs = trimLayout.thumbs
            thumbs[0].translationX = trimLayout.positionOf(start).toFloat()
            thumbs[1].translationX = trimLayout.positionOf(end).toFloat()
            // A thumb at either end of the track is dimmed. A start of 0 or 1 gives alpha 0.3, and
            // with max 200 an end of 199 or 200 does too.
            thumbs[0].alpha = if (start <= 1) 0.3f else 1.0f
            thumbs[1].alpha = if (end >= trimLayout.max - 1) 0.3f else 1.0f
            val width = trimLayout.trackWidth
            // Left padding is the start position, and right padding is the track width minus the
            // end position. For example, width 1000 with positions 100 and 700 gives paddings 100
            // and 300.
            trimLayout.selection?.setPadding(
                trimLayout.positionOf(start),
                trimLayout.selection!!.paddingTop,
                width - trimLayout.positionOf(end),
                trimLayout.selection!!.paddingBottom
            )
            // Using the same numbers with thumbWidth 40, the right padding is 1000 − 100 − 40 =
            // 860.
            trimLayout.leftShade?.setPadding(
                0,
                trimLayout.leftShade!!.paddingTop,
                (width - trimLayout.positionOf(start) - trimLayout.thumbWidth).toInt(),
                trimLayout.leftShade!!.paddingBottom
            )
            // With the same numbers, the left padding is 700 + 40 = 740, just past the end thumb.
            trimLayout.rightShade?.setPadding(
                (trimLayout.positionOf(end) + trimLayout.thumbWidth).toInt(),
                trimLayout.rightShade!!.paddingTop,
                0,
                trimLayout.rightShade!!.paddingBottom
            )
            // Raised after the padding changes, so the thumbs draw above the selection and the
            // shades.
            thumbs[0].bringToFront()
            thumbs[1].bringToFront()
            trimLayout.refreshSelection()
        } ?: run {
            // With no saved range, only the thumbs are added; no position or padding is set here.
            binding.trimLayout.addThumbs()
        }

        // Only non-null emissions whose AudioTrack id matches this item reach the progress view.
        // The cast throws if a different non-null type arrives.
        subscribeUntilDestroyed(
            this,
            audioSession.combineSessionStreams(sessionId)
                .filterNonNull()
                .filter { (it as AudioTrack).id == playlistItem.id }
                .toStream()
        ) {
            views.progress.handlePlayerState(it)
        }

        subscribeUntilDestroyed(this, audioSession.player().playback.positions.toStream()) {
            binding.progress.progress = it.toFloat()
        }

        subscribeUntilDestroyed(this, audioSession.player().durations.toStream()) {
            views.progress.duration = it.toFloat()
        }

        // The maximum comes from the presenter's trim state and is applied on its UI scheduler.
        subscribeUntilDestroyed(
            this,
            selectMax(presenter.trimState).observeOn(presenter.uiScheduler)
        ) {
            binding.progress.max = it
        }

        // One visibility switch: loading shows the spinner, while a save or any new trim state
        // hides it (rxbinding's visibility() uses GONE for false).
        subscribeUntilDestroyed(
            this,
            Stream.mergeArray(
                presenter.loading.map { true },
                presenter.saving.map { false },
                presenter.trimState.map { false }
            ).observeOn(presenter.uiScheduler),
            views.loadingProgress.baseProgress.visibility()
        )

        // saving is merged in, so its emissions also replace the active ranges. Both streams must
        // therefore carry what setActiveRanges accepts.
        val activeRanges = selectActive(presenter.trimState)
        subscribeUntilDestroyed(
            this,
            Stream.merge(presenter.saving, activeRanges).observeOn(presenter.uiScheduler)
        ) {
            binding.progress.setActiveRanges(it)
        }

        subscribeUntilDestroyed(this, presenter.trimReady) {
            isTrimReady = true
            views.trimLayout.isEnabled = true
        }

        subscribeUntilDestroyed(this, presenter.saveEnabled) {
            // The OK button follows saveEnabled, and each emission overwrites the previous state.
            views.trimOk.isEnabled = it
        }

        subscribeUntilDestroyed(this, views.trimOk.clicks()) {
            presenter.onTrimSave()
        }

        // A saved trim closes the screen with its notice (R.string.trim_saved).
        subscribeUntilDestroyed(this, presenter.saving.observeOn(presenter.uiScheduler)) {
            android.widget.Toast.makeText(this, R.string.trim_saved, android.widget.Toast.LENGTH_SHORT).show()
            finish()
        }

        subscribeUntilDestroyed(this, views.trimCancel.clicks()) {
            finishWithAnimation()
        }
    }

    /** Closes the screen (the cancel button), as AnimatedActivity.finishWithAnimation does for the other edit screens. */
    fun finishWithAnimation() = finish()

    override fun onDestroy() {
        // Mutes the session before the base class tears down, so this screen leaves playback
        // muted.
        audioSession.setMuted(true)
        super.onDestroy()
    }

    companion object {
        /**
         * Puts the item under the key that onCreate reads with getParcelableExtraCompat.
         */
        fun newIntent(context: android.content.Context, playlistItem: PlaylistItem, playlistId: Long): android.content.Intent =
            android.content.Intent(context, TrimActivity::class.java)
                .putExtra("extras_playlist_song", playlistItem)
                .putExtra("extras_playlist_id", playlistId)
    }
}
