/*
 * Binds the audio player screen to an AudioPlayerViewModel and a set of cast and media-session
 * helpers. onCreate inflates the layout, pads it for system insets, and creates a media session
 * operation for this activity. It sets up an initially hidden queue list and then adds a long list
 * of Rx subscriptions to one CompositeSubscription. Presenter streams write track text, times,
 * cover art, progress, cast and repeat state into the views, and view clicks and seek-bar changes
 * are sent back to the presenter. A ScrollTicker drives progress updates: it starts on resume and
 * when playback starts, and its task is removed on pause, on destroy and when the track is not
 * seekable. Every lateinit dependency must be set before onCreate reads it.
 */
package com.qualarel.zumba.player

import interop.toV1Observable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.passIfFalse
import com.qualarel.zumba.extensions.passIfTrue
import app.audio.AudioPlayerViewModel
import app.audio.PlayerBindingHandler
import app.audio.PlayerViewUpdater
import androidx.core.view.isVisible
import audioplayer.CustomAdapter
import app.main2.BaseNavigationActivity
import app.cast.CastButtonBinder
import cast.session.CastSessionRepository
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import databinding.AudioPlayerBinding
import insets.applyInsetsPadding
import app.remote.RemoteRoutes
import mediasession.MediaSessionOperationFactory
import app.cast.listener.PlaybackController
import com.qualarel.zumba.preferences.UserPreferences
import rx.Observable
import rx.subscriptions.CompositeSubscription
import rxhelpers.subscribePair
import seekbar.SeekBarChangesOnSubscribe
import ticker.ScrollTicker
import io.reactivex.rxjava3.core.BackpressureStrategy

class AudioPlayerActivity : BaseNavigationActivity() {

    lateinit var presenter: AudioPlayerViewModel
    lateinit var playbackController: PlaybackController
    lateinit var castHelper: CastSessionRepository
    lateinit var mediaRoutes: RemoteRoutes
    lateinit var currentMediaSessionManagerFactory: MediaSessionOperationFactory
    lateinit var userPreferences: UserPreferences
    /** Image loaders for the player's cover art and sound-effect icons (app/audio PlayerBindingHandler). */
    lateinit var imageLoaderProvider: javax.inject.Provider<*>

    val disposables = CompositeSubscription()
    /**
     * Shared by the play-state, seekability and lifecycle callbacks, which start it or remove its
     * task from its handler.
     */
    val progressUpdater = ScrollTicker()

    val binding by lazy(LazyThreadSafetyMode.NONE) { AudioPlayerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading binding here inflates the layout through layoutInflater before super.onCreate
        // runs.
        val views = binding

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The root, close button and playing-from label take top inset padding, and the bottom bar
        // takes bottom inset padding.
        binding.root.applyInsetsPadding { top = true }
        binding.closeImageView.applyInsetsPadding { top = true }
        binding.playingFromTextView.applyInsetsPadding { top = true }
        binding.bottomBarBinding.root.applyInsetsPadding { bottom = true }

        currentMediaSessionManagerFactory.create(this)

        val customAdapter = CustomAdapter()
        // The queue starts empty and hidden; the queue stream fills it and the queue button
        // toggles it.
        customAdapter.items = emptyList()
        views.playlistRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        views.playlistRecyclerView.adapter = customAdapter
        views.playlistRecyclerView.isVisible = false

        disposables.addAll(
            presenter.subscriptions,

            presenter.currentTrack.map { it.mediaItem.name }.subscribe {
                views.titleTextView.text = it
            },

            presenter.playerService.state().errors.filterNonNull().map { it.message }.subscribe {
                views.errorTextView.text = it
            },

            presenter.viewState.map { it.isPlaying }.subscribe { isPlaying ->
                views.playerPlay.isSelected = isPlaying
                // Only a true value starts the ticker; a false one leaves it alone, so stopping
                // relies on pause, destroy or a non-seekable state.
                if (isPlaying) progressUpdater.start()
            },

            presenter.viewState.map { it.remainingTimeText }.subscribe {
                views.remainingTimeTextView.text = it
            },

            presenter.viewState.map { it.durationText }.subscribe {
                views.durationTextView.text = it
            },

            // Keeps the playback connection alive while the screen is shown
            toV1Observable(presenter.playbackConnection.events, BackpressureStrategy.BUFFER).subscribe(),

            presenter.coverUrl.subscribe {
                Glide.with(this).load(it).into(views.coverImageView)
            },

            presenter.trackArtist.subscribe {
                views.titleTextView2.text = it
            },

            presenter.albumName.subscribe {
                views.albumTextView.text = it
            },

            presenter.favorite.subscribe {
                views.favoriteImageView.isSelected = it
            },

            presenter.run { viewState.map { it.queue }.map { toQueueItems(it) } }.subscribe { items ->
                customAdapter.items = items
                // The playlist button is enabled only for a non-empty queue while the activity is
                // not finishing.
                views.playlistsGrid.isEnabled = items.isNotEmpty() && !isFinishing
            },

            presenter.closeEvents.subscribe {
                finish()
            },

            presenter.viewState.map { it.isSeekable }.subscribe { seekable ->
                views.playerProgress.isEnabled = seekable
                // A non-seekable track disables the bar and cancels the pending tick; becoming
                // seekable again does not restart it here.
                if (!seekable) progressUpdater.handler.removeCallbacks(progressUpdater.task)
            },

            presenter.playerService.state().metadata.filterNonNull().map { it.subtitle }.subscribe {
                views.subtitleTextView.text = it
            },

            presenter.playerService.run {
                // The max is the duration only when metadata exists and playback is prepared,
                // otherwise 0. Because the duration stream drops nulls, nothing is emitted until
                // non-null metadata has arrived once. Later null metadata gives a max of 0 even
                // though a duration is still cached.
                Observable.combineLatest(
                    state().playbackState,
                    state().metadata.filterNonNull().map { it.duration },
                    state().metadata.map { it != null }
                ) { playback, duration, hasMedia -> if (hasMedia && playback.isPrepared) duration else 0 }
            }.subscribe {
                // The bar takes a float, so the duration value is converted with toFloat.
                views.playerProgress.setMax(it.toFloat())
            },

            subscribePair(
                presenter.progress,
                { views.playerProgress.setProgress(it.toFloat()) },
                { views.positionTextView.text = it }
            ),

            presenter.nextEnabled.subscribe(views.playerNext::setEnabled),

            presenter.playerService.state().playbackState
                .filter { it.isPrepared }
                .map { it.isShuffleEnabled }
                .subscribe {
                    // Only prepared playback states update the shuffle icon, so unprepared states
                    // keep the last shown value.
                    views.shuffleImageView.isSelected = it
                },

            presenter.loadingVisible.subscribe(RxView.visibility(views.progressBar, View.INVISIBLE)),

            Observable.unsafeCreate(SeekBarChangesOnSubscribe(views.playerProgress))
                .distinctUntilChanged()
                .subscribe {
                    // distinctUntilChanged keeps the same seek position from being sent to the
                    // presenter twice in a row.
                    presenter.onSeek(it)
                },

            presenter.shareEvents.subscribe {
                startActivity(it)
            },

            presenter.viewState.map { it.isCompleted }.passIfTrue()
                .doOnNext { views.playerProgress.setProgress(0f) }
                .subscribe(presenter.completedObserver),

            presenter.viewState.map { it.isCompleted }.subscribe {
                // While completed the replay button is activated; the chain just above also resets
                // the progress bar to 0 and forwards each true value to completedObserver.
                views.replayImageView.isActivated = it
            },

            presenter.errorMessages.subscribe {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            },

            presenter.castDeviceName.subscribe {
                // A null device name falls back to the activity title.
                views.castDeviceTextView.text = it ?: title
            },

            Observable.combineLatest(presenter.castConnected, presenter.castDeviceName) { connected, deviceName ->
                if (connected) deviceName else null
            }.subscribe {
                // The description names the device only while connected, e.g. connected false with
                // any name gives the title.
                views.castButton.contentDescription = it ?: title
            },

            presenter.playingFrom.subscribe {
                views.playingFromTextView.text = it
            },

            RxView.clicks(views.forwardImageView).subscribe(presenter.forwardClicks),

            RxView.clicks(views.replayImageView).subscribe(presenter.replayClicks),

            RxView.clicks(views.backwardImageView).subscribe(presenter.backwardClicks),

            RxView.clicks(views.playerPlay).subscribe {
                presenter.onPlayPauseClick()
            },

            RxView.clicks(views.playerNext).subscribe {
                // The button is disabled at once so repeated taps do nothing until nextEnabled
                // emits true again.
                views.playerNext.isEnabled = false
                presenter.onNextClick()
            },

            RxView.clicks(views.repeatImageView).subscribe {
                // The presenter receives the button's selected state as it stands at the moment of
                // the click.
                presenter.onRepeatClick(views.repeatImageView.isSelected)
            },

            RxView.clicks(views.closeImageView).subscribe {
                finish()
            },

            RxView.clicks(views.playlistsGrid).mapToLatestFrom(presenter.currentTrack).subscribe {
                // Each click is paired with the latest current track; clicks before any track has
                // been emitted have nothing to pair with.
                presenter.onQueueClick(it)
            },

            // The queue button shows or hides the queue, at the track it was pressed on.
            presenter.queueClicks.subscribe { track ->
                views.playlistRecyclerView.isVisible = !views.playlistRecyclerView.isVisible
                // indexOf gives -1 when the track is not in the queue, and coerceAtLeast(0) turns
                // that into a scroll to the top.
                views.playlistRecyclerView.scrollToPosition(customAdapter.items.indexOf(track).coerceAtLeast(0))
            },

            RxView.clicks(views.playerPrevious).subscribe { PlayerBindingHandler(views, this, 6)(it) },

            // The seek bar measures touches over the track it is given; the repeat button shows the mode.
            presenter.currentTrack.subscribe { PlayerBindingHandler(views, this, 2)(it) },
            presenter.repeatModeObservable.subscribe { PlayerViewUpdater(views, 10)(it) },

            // Keeps the love button's requests going to the server while the screen is shown
            toV1Observable(presenter.favoriteResults, BackpressureStrategy.BUFFER).subscribe(),

            RxView.clicks(views.favoriteImageView).mapToLatestFrom(presenter.currentTrack).subscribe {
                // The favourite click sends the latest current track, in the same way as the queue
                // click.
                presenter.onFavoriteClick(it)
            },

            RxView.clicks(views.shuffleImageView).subscribe {
                presenter.onShuffleClick()
            },

            RxView.clicks(views.castButton).subscribe {
                presenter.onCastClick()
            },

            presenter.castConnected.distinctUntilChanged().skip(1).passIfFalse().subscribe {
                // Reacts only to disconnections: skip(1) drops the state the screen opens with, passIfFalse the
                // connected events.
                presenter.onCastDisconnected()
            }
        )

        // Posting defers the selection until the view's queue runs, and it is skipped if the
        // activity is finishing by then.
        views.titleTextView.post { views.titleTextView.isSelected = !isFinishing }
        CastButtonBinder.setupCastButtons(castHelper, mediaRoutes, userPreferences, views.castButton, null)
    }

    override fun onDestroy() {
        // Clearing ends every screen subscription, including the presenter's own, and removing the
        // callbacks keeps the ticker from firing after destroy.
        disposables.clear()
        progressUpdater.handler.removeCallbacks(progressUpdater.task)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels any pending progress tick, and onResume starts the ticker again.
        progressUpdater.handler.removeCallbacks(progressUpdater.task)
    }

    override fun onResume() {
        super.onResume()
        progressUpdater.start()
    }

    companion object {
        /** Opens the audio player screen. */
        @JvmStatic
        fun newIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, AudioPlayerActivity::class.java)
    }
}
