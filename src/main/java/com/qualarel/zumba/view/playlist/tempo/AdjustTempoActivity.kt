/*
 * Shows a tempo dial for one injected playlist item and plays a preview whose speed follows the
 * dial. On OK it returns the model's result intent. onCreate first starts an audio session under
 * an id unique to this opening, then binds the model's streams to labels, the progress bar and the
 * dial, and then wires the buttons, the preview bar and the dial. Every dial change goes through
 * play(), which feeds the model and updates that same session. Cancel, or any speedLabel emission,
 * closes the screen without a result, and onDestroy mutes the session.
 */
package com.qualarel.zumba.view.playlist.tempo

import android.app.Activity
import android.os.Bundle
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import animation.AnimationParams
import app.audio.session.PlaySongOrInitAction
import app.dispatch5.MultiAdapter
import app.main2.BaseNavigationActivity
import app.player.toPlayerMedia
import app.player2.PlayerControls
import lifecyclebinding.bindToLifecycle
import app.rx.widget.changes
import app.tempo.PlaylistTempoModel
import app.player.PlayerMediaMapper.toAudioTrack
import app.analytics2.ScreenView
import app.ui.binding.TempoSliderBinding
import mapping.remap
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getSpeedOption
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import app.audio.session.UpdateSingleSongSessionOrInitAction
import com.qualarel.zumba.audio.model.updateSpeedOption
import kotlin.math.roundToInt
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

class AdjustTempoActivity : BaseNavigationActivity() {

    /**
     * The mini player is not shown on this screen.
     */
    override fun supportsMiniPlayer(): Boolean =
        false

    @Inject lateinit var presenter: PlaylistTempoModel
    @Inject lateinit var playlistItem: PlaylistItem
    @Inject lateinit var helper: PlayerControls
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var animationParams: AnimationParams
    @Inject lateinit var screenshotUtils: MultiAdapter

    /**
     * This is set in onCreate before any dial change can reach play(), which reads it; reading it
     * earlier throws.
     */
    lateinit var audioSessionId: String

    /**
     * The binding is inflated on first access, at setContentView. It is only touched on the main
     * thread, so no lock is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { TempoSliderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The screen view is tracked on every onCreate, which includes recreation.
        analytics.trackScreenView(ScreenView(this, AnalyticsAction.ADJUST_TEMPO))

        // The item id plus a random UUID gives each opening its own session, even for the same
        // item. play() later updates the session under this id.
        audioSessionId = "${playlistItem.id}_${UUID.randomUUID()}"

        // The item starts at its stored speed, before any dial change has happened.
        audioSession.handleSessionAction(PlaySongOrInitAction(playlistItem.toPlayerMedia(), audioSessionId))

        binding.contentView.translationY = animationParams.translationY

        // The screenshot file is rewritten for every screen, so it must not be served from a cache
        Glide.with(this)
                .load(screenshotUtils.tempCellFile())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.contentView)

        binding.tempoSongPreviewBar.setAudioTrack(playlistItem.toAudioTrack())
        (presenter.combinedState as Observable<CharSequence>).subscribeUntilDestroy(
                binding.combinedLabel::setText
        )

        (presenter.progressStream as Observable<CharSequence>).subscribeUntilDestroy(
                binding.progressLabel::setText
        )
        bindToLifecycle(this, presenter.tempoFlow) {
            binding.tempoArcSeekbar.progress = it as Int
        }
        (presenter.tempoLabel as Observable<CharSequence>).subscribeUntilDestroy(
                binding.tempoLabelView::setText
        )
        // Only Long emissions seek the player; values of any other type are dropped by the safe
        // cast.
        bindToLifecycle(this, presenter.durationLabel) {
            (it as? Long)?.let { position -> helper.onSeekTime(playlistItem, position) }
        }
        // The playback state drives the visibility of the progress bar.
        presenter.playbackState.subscribeUntilDestroy(
                binding.baseProgressBinding.baseProgress.visibility()
        )

        (presenter.tempoOptions as Observable<Boolean>).subscribeUntilDestroy(
                binding.tempoOk::setEnabled
        )
        // Each click moves the dial one step from its current value, so 10 becomes 9 here, or 11
        // on the plus button below.
        bindToLifecycle(this, binding.tempoMinus.clicks().map { binding.tempoArcSeekbar.progress - 1 }) {
            binding.tempoArcSeekbar.progress = it
        }

        bindToLifecycle(this, binding.tempoPlus.clicks().map { binding.tempoArcSeekbar.progress + 1 }) {
            binding.tempoArcSeekbar.progress = it
        }

        // The model builds the result Intent. It is returned with RESULT_OK, and the screen
        // closes.
        bindToLifecycle(this, binding.tempoOk.clicks()) {
            val intent = presenter.getPlaylistItem(it, true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // setResult is never called on this path, so the caller gets Android's default
        // RESULT_CANCELED.
        bindToLifecycle(this, binding.tempoCancel.clicks().mergeWith((presenter.speedLabel as Observable<*>).map { Unit })) {
            finish()
        }

        // skip(1) drops the bar's first emission, so that value does not seek. Later moves seek
        // the player and send the position and the item's length to the model.
        bindToLifecycle(this, binding.tempoSongPreviewBar.changes().skip(1)) {
            helper.onSeekTime(playlistItem, it.toMillis())
            presenter.checkIfReady(it.toMillis(), playlistItem.duration.toMilliseconds())
        }

        // share() lets the four subscribers below use one subscription to the dial, rather than
        // each attaching its own.
        val tempoChanges = binding.tempoArcSeekbar.changes().share()
        bindToLifecycle(this, tempoChanges) {
            play(playlistItem, it)
        }
        // Once the dial has rested for 300 ms, the settled value plays again; skip(1) drops the
        // first such settled value.
        bindToLifecycle(this, tempoChanges.debounce(300, TimeUnit.MILLISECONDS).skip(1)) {
            play(playlistItem, it)
        }
        // Minus is enabled only above 0. distinctUntilChanged sets the state only when it flips,
        // not on every step.
        tempoChanges.map { it > 0 }
                .distinctUntilChanged()
                .subscribeUntilDestroy(
                        binding.tempoMinus::setEnabled
                )
        tempoChanges.map { it < binding.tempoArcSeekbar.maxProgress }
                .distinctUntilChanged()
                .subscribeUntilDestroy(
                        binding.tempoPlus::setEnabled
                )


        // Ten is the middle of the 0..20 range set just below.
        val defaultProgress = 10

        binding.tempoArcSeekbar.setMaxProgress(20)

        // If the item has no speed option, or the option has no value, the chain gives null and
        // the dial starts at defaultProgress, 10.
        val initialProgress = playlistItem.getSpeedOption()?.getSpeedValue()?.remap(
                from = 0.9f..1.1f,
                to = 0f..20f
        ) ?: defaultProgress.toFloat()

        // Rounded to the nearest whole step, so 14.2 becomes 14.
        val intProgress: Int = initialProgress.roundToInt()

        binding.tempoArcSeekbar.progress = intProgress

        // post queues this until after onCreate's setup, turning OK on even if tempoOptions
        // emitted false during setup; a later emission can still change it.
        binding.tempoArcSeekbar.post {
            binding.tempoOk.isEnabled = true
        }

    }

    /**
     * Hands the dial's tempo [progress] to the model (its label, time and save read progressSubject, which nothing
     * else feeds) and plays the preview of [item] at that tempo (0..20 -> 0.9..1.1, as the model saves it): the
     * screen's session updated with the item at the new speed, then play.
     */
    private fun play(item: PlaylistItem, progress: Int) {
        presenter.progressSubject.onNext(progress)
        val media = item.updateSpeedOption(PlaylistTempoModel.progressToTempo(progress)).toPlayerMedia()
        audioSession.handleSessionAction(UpdateSingleSongSessionOrInitAction(media, audioSessionId))
        helper.play()
    }

    override fun onDestroy() {
        // The session is muted before the activity is torn down, so the preview does not keep
        // sounding after the screen closes.
        audioSession.setMuted(true)
        super.onDestroy()
    }

    companion object {
        /**
         * Packs the item and the playlist id under these two string keys; whatever reads them must
         * use the same keys.
         */
        fun newIntent(context: android.content.Context, playlistItem: PlaylistItem, playlistId: Long): android.content.Intent =
            android.content.Intent(context, AdjustTempoActivity::class.java)
                .putExtra("adjust-tempo-playlist-item", playlistItem)
                .putExtra("adjust-tempo-playlist-id", playlistId)
    }
}
