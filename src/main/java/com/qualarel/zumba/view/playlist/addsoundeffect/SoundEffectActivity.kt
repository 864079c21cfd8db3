/*
 * Screen for placing a sound effect on a playlist song. onCreate reads the song and an optional
 * effect from intent extras. It sizes the effect bar to the song's duration and shades the areas
 * outside each trim range. It then connects the view model's streams and the OK and Cancel clicks
 * to small handler objects, registering each subscription with the activity through autoDisposed
 * or bindUntilDestroy. Every lateinit field that onCreate reads must be assigned before onCreate
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect

import app.factory.SoundEffectsActionHandler
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updatePadding
import animation.AnimationParams
import app.player2.PlayerControls
import app.main2.BaseNavigationActivity
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.getTrimOption
import com.qualarel.zumba.utils.SoundEffect
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import consumers.PlaybackStateConsumer
import databinding.SoundEffectBinding as ActivitySoundEffectBinding
import app.ui.binding.FrameContainerBinding
import app.image.ImageLoader
import insets.applyWindowInsets
import app.camera.getParcelableExtraCompat
import io.reactivex.rxjava3.core.Observable
import interop.toV3Observable
import subscriptions.subscribeUntilDestroyed as autoDisposed
import app.network.ConnectionHelper
import requests.successValues
import requests.toObservable
import app.dispatch5.MultiAdapter
import app.soundeffect2.PlaylistSoundEffectsViewModel
import app.soundeffect2.SoundEffectBarBinder
import app.soundeffect2.SoundEffectEvents
import app.soundeffect2.SoundEffectUpdater
import app.soundeffect.SoundEffectItem as SoundEffectMarker
import app.android.compat.TaskRunnable
import java.util.UUID
import kotlin.math.max
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

class SoundEffectActivity : BaseNavigationActivity() {
    /**
     * Inflated on first access with no locking, so it should only be touched from the main thread;
     * onCreate reads it before super.onCreate, which forces inflation early.
     */
    val binding: ActivitySoundEffectBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySoundEffectBinding.inflate(layoutInflater)
    }

    /**
     * Source of every stream wired in onCreate, along with the UI scheduler used to observe them.
     */
    lateinit var presenter: PlaylistSoundEffectsViewModel
    lateinit var screenshotUtils: MultiAdapter

    lateinit var audioController: PlayerControls

    lateinit var animationParams: AnimationParams

    lateinit var imageLoader: ImageLoader

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var playlistItem: PlaylistItem

    /**
     * Null when the intent carried no effect extra.
     */
    var soundEffect: SoundEffect? = null


    companion object {
        const val defaultValue = 0

        /**
         * Extras read in onCreate: the song is required, the sound effect may be null (the edit entry).
         */
        fun newIntent(context: android.content.Context, playlistItem: PlaylistItem, playlistId: Long, soundEffect: SoundEffect?): android.content.Intent =
            android.content.Intent(context, SoundEffectActivity::class.java)
                .putExtra("extras_playlist_song", playlistItem)
                .putExtra("extras_playlist_id", playlistId)
                .putExtra("extras_sound_effect", soundEffect)
    }

    override fun supportsMiniPlayer(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val views = binding
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.root.applyWindowInsets { view, insets ->
            view.updatePadding(left = insets.left, right = insets.right)
        }
        binding.soundEffTimerContainer.applyWindowInsets { view, insets ->
            view.updatePadding(top = insets.top)
        }
        binding.soundEffButtonsContainer.applyWindowInsets { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }

        // The !! throws if the song extra is absent, so this screen cannot start without one.
        playlistItem = intent.getParcelableExtraCompat("extras_playlist_song", PlaylistItem::class.java)!!
        soundEffect = intent.getParcelableExtraCompat("extras_sound_effect", SoundEffect::class.java)


        val soundEffectsBar = views.soundEffectsBar
        soundEffectsBar.setSoundEffectState(imageLoader)

        // Combines the song id with a fresh random UUID, for example "42_" followed by a UUID, so
        // each onCreate gets a new id shared by the controller and the posted task.
        val uniqueId = "${playlistItem.id}_${UUID.randomUUID()}"
        // seekToStart divides by this same duration, so bar positions and seek fractions share one
        // scale.
        soundEffectsBar.setMax(playlistItem.musicItem.duration)

        // Shade the parts of the bar that lie outside the trimmed range
        val item = playlistItem
        // Both the trim lookup and the raw options list must be present before any overlays are
        // drawn.
        if (item.getTrimOption() != null && item.options != null) {
            val trimOptions = item.options.orEmpty().filter { it.isTrim() }

            // Each trim option adds its own pair of overlay views, so two trims add four children
            // to the bar.
            trimOptions.forEach { option ->
                val frameContainerBindingLeft by lazy(LazyThreadSafetyMode.NONE) {
                    FrameContainerBinding.inflate(
                        LayoutInflater.from(soundEffectsBar.context), soundEffectsBar
                    )
                }
                val frameContainerBindingRight by lazy(LazyThreadSafetyMode.NONE) {
                    FrameContainerBinding.inflate(
                        LayoutInflater.from(soundEffectsBar.context), soundEffectsBar
                    )
                }

                val leftView = frameContainerBindingLeft.root
                val rightView = frameContainerBindingRight.root

                val maxWidth = FrameLayout.LayoutParams.MATCH_PARENT
                val wrapContent = FrameLayout.LayoutParams.WRAP_CONTENT
                val gravity = Gravity.BOTTOM

                // One params object is shared by both overlays: full width, content height, pinned
                // to the bar's bottom.
                val params = FrameLayout.LayoutParams(maxWidth, wrapContent, gravity)

                leftView.layoutParams = params
                rightView.layoutParams = params

                soundEffectsBar.addView(leftView)
                soundEffectsBar.addView(rightView)

                // Example: start 30000 with maxProgress 120000 gives 0.25. On a 1000 px bar the
                // right padding becomes 750, leaving the leftmost 250 px as this overlay's content
                // area.
                val start = option.start.toDouble() / soundEffectsBar.maxProgress
                val screenWidth = soundEffectsBar.screenWidth
                leftView.setPadding(
                    0,
                    leftView.paddingTop, screenWidth - (screenWidth * start).toInt(),
                    leftView.paddingBottom
                )

                // Example: a value of 90000 out of 120000 gives 0.75, so the left padding is 750
                // px and the right overlay's content covers the last 250 px. The !! throws if a
                // trim option has no value.
                val end = option.value!!.toDouble() / soundEffectsBar.maxProgress
                rightView.setPadding(
                    (soundEffectsBar.screenWidth * end).toInt(), rightView.paddingTop, 0,
                    rightView.paddingBottom
                )
            }
        }

        binding.animatedView.translationY = animationParams.translationY

        // Disk and memory caching are both turned off, so Glide reads the file freshly on each
        // load.
        Glide.with(this)
            .load(screenshotUtils.tempCellFile())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.animatedView)

        soundEffectsBar.controller = ConnectionHelper(this, views, uniqueId)

        // View.post queues the task on the bar's message queue, so it runs after this onCreate
        // pass has finished.
        soundEffectsBar.post(TaskRunnable(this, views, uniqueId))

        autoDisposed(
            this,
            presenter.playlistItemObservable,
            SoundEffectUpdater(views, this)::invoke
        )

        // Only successful results reach handler 3, and they are delivered on the UI scheduler.
        autoDisposed(
            this,
            presenter.soundEffectsObservable.successValues()
                .observeOn(presenter.uiScheduler),
            SoundEffectEvents(this, 3)::invoke
        )

        // The spinner is shown when the fingers stream emits and hidden when any of the other
        // three emits; the most recent emission decides. RxBinding's visibility consumer maps
        // false to GONE by default.
        bindUntilDestroy(
            Observable.merge(
                presenter.myFingersObservable.map { true },
                presenter.soundEffectsDao.soundEffects.map { false },
                presenter.playlistSongsObservable.map { false },
                presenter.soundEffectsObservable.map { false }
            )
                .observeOn(presenter.uiScheduler),
            views.progressBinding.baseProgress.visibility()
        )

        autoDisposed(
            this,
            Observable.merge(
                presenter.soundEffectsObservable.toObservable(),
                presenter.playlistSongsObservable,
                presenter.soundEffectsDao.soundEffectsRefCount
            )
                .observeOn(presenter.uiScheduler),
            SoundEffectEvents(this, 0)::invoke
        )

        autoDisposed(
            this,
            presenter.playlistItemSongsObservable.successValues(),
            SoundEffectUpdater(this, views, 2)::invoke
        )


        autoDisposed(
            this,
            presenter.soundFileObservable.successValues(),
            SoundEffectBarBinder(views, 1)::invoke
        )


        // doOnNext runs event handler 1 before updater 3 receives the same click, so that order is
        // kept on every tap.
        autoDisposed(
            this,
            views.soundEffOk.clicks()
                .doOnNext(SoundEffectEvents(this, 1)::invoke),
            SoundEffectUpdater(this, views, 3)::invoke
        )

        // Cancel follows the same pattern: event handler 2 runs first, then handler 3.
        autoDisposed(
            this,
            views.soundEffCancel.clicks()
                .doOnNext(SoundEffectEvents(this, 2)::invoke),
            SoundEffectEvents(this, 3)::invoke
        )




        // distinctUntilChanged passes only real play/pause changes, so repeating the same state
        // does not call the consumer again.
        autoDisposed(
            this,
            presenter.audioSession.isPlayingObservable.toV3Observable()
                .distinctUntilChanged()
                .observeOn(presenter.uiScheduler),
            PlaybackStateConsumer(this)
        )

        // switchMap drops the previous position stream on every play/pause change. Each position
        // passes only if binder 0 returns true, and the cast throws if it returns anything other
        // than a Boolean.
        autoDisposed(
            this,
            presenter.audioSession.isPlayingObservable.toV3Observable()
                .distinctUntilChanged()
                .switchMap(presenter::playbackPositions)
                .observeOn(presenter.uiScheduler)
                .filter { SoundEffectBarBinder(views, 0)(it) as Boolean },
            SoundEffectBarBinder(views, 2)::invoke
        )

    }

    override fun onDestroy() {
        // Clears the holder's disposables before the base class runs its own teardown.
        dispatchHolder.disposables.clear()
        super.onDestroy()
    }

    /** The view model SoundEffectUpdater's save hands the pointers to. */
    val viewModel get() = presenter

    /**
     * Example: a marker at 12 on a 200-long song seeks to 7/200 = 0.035. Any position below 5
     * clamps to 0, and a null position throws on the !!.
     */
    fun seekToStart(marker: SoundEffectMarker) {
        // Start a little before the marker, but never before the beginning of the song
        val seekStart = max(0, marker.position!! - 5).toFloat()
        audioController
            .seekToFraction(seekStart / playlistItem.musicItem.duration)
    }
}
