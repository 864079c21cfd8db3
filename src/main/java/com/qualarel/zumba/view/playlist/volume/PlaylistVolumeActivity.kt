/*
 * Shows an editable list of song volumes for one playlist and leaves the decisions to
 * PlaylistVolumePresenter. Row changes go to onVolumeChange. The presenter's items, errors and
 * loading streams drive the list, an error view with retry, and a progress indicator, while cancel
 * and done call cancel and save. A save only sets RESULT_OK; the screen closes when finished
 * emits. Volume sync, song volumes into applyVolumes and player events into onPlayerEvent are
 * grouped and passed to addDisposable.
 */
package com.qualarel.zumba.view.playlist.volume

import adapters.VolumeAdapterFactory
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.main2.AnimatedActivity
import callbacks.Callbacks
import disposables.Disposal
import disposables.DisposableGroup
import listadapter.ItemsAdapter
import observers.CallbackObserver
import subscriptions.subscribeUntilDestroyed
import app.analytics2.ScreenView
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumePresenter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualarel.zumba.R
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

class PlaylistVolumeActivity : AnimatedActivity() {

    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var presenter: PlaylistVolumePresenter
    /**
     * Assigned in onCreate before the list uses it; reading it earlier throws.
     */
    lateinit var adapter: ItemsAdapter

    override fun supportsMiniPlayer(): Boolean =
        false

    override fun supportsPlaybackBar(): Boolean =
        false

    override fun isNavigationActivity(): Boolean =
        false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.trackScreenView(ScreenView(this, AnalyticsAction.VOLUME_SETTINGS))

        // The dimension is resolved to whole pixels and then converted, because elevation takes a
        // float.
        viewBinding.header.elevation = resources.getDimensionPixelSize(R.dimen.default_elevation).toFloat()

        // Each volume change in a row is passed straight to the presenter.
        adapter = VolumeAdapterFactory.create { presenter.onVolumeChange(it) }

        with(viewBinding.recyclerView) {
            val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager = lm
            // The qualifier is needed because inside with(recyclerView) a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@PlaylistVolumeActivity.adapter
        }
        bindStream(presenter.items, adapter)

        // Errors are shown on the activity's content view
        val onRetry = { presenter.retry() }
        // android.R.id.content is the container that holds the activity's layout. Errors are shown
        // there, and retry goes to presenter.retry.
        val contentView = window.decorView.findViewById<View>(android.R.id.content)
        bindStream(presenter.errors) { showError(contentView, it, onRetry) }

        bindStream(presenter.loading, viewBinding.progressLayout.baseProgress.visibility())

        subscribeUntilDestroyed(this, presenter.finished) {
            finishWithAnimation()
        }

        subscribeUntilDestroyed(this, presenter.saved) {
            // Only sets the result; closing waits for presenter.finished.
            setResult(RESULT_OK)
        }

        subscribeUntilDestroyed(this, viewBinding.cancel.clicks()) {
            presenter.cancel()
        }

        subscribeUntilDestroyed(this, viewBinding.done.clicks()) {
            presenter.save()
        }

        // The local val shadows the field with the same object and is used by the observers below.
        val presenter = presenter
        val scheduler = presenter.ioScheduler
        // Runs volumeSync on the IO scheduler; the returned handle is grouped below.
        val volumeSubscription = presenter.volumeSync.subscribeOn(scheduler).start()
        val missingErrorHandler = Callbacks.missingErrorHandler
        // Both observers share one error handler. songVolumes is subscribed on the IO scheduler,
        // while playerEvents is subscribed without a scheduler.
        val volumesObserver = CallbackObserver<com.qualarel.zumba.audio.model.PlaylistItem>({ presenter.applyVolumes(it) }, missingErrorHandler)
        presenter.songVolumes.subscribeOn(scheduler).subscribe(volumesObserver)
        val eventsObserver = CallbackObserver<Any>({ presenter.onPlayerEvent(it) }, missingErrorHandler)
        presenter.playerEvents.subscribe(eventsObserver)
        // The three handles are grouped into one disposable, so they are handed to the activity
        // together.
        addDisposable(DisposableGroup(arrayOf<Disposal>(volumeSubscription, volumesObserver, eventsObserver)))
    }

    companion object {
        /**
         * The activity reads "playlist_id" and "show_animations" from these extras.
         */
        fun newIntent(context: android.content.Context, playlistId: Long): android.content.Intent =
            android.content.Intent(context, PlaylistVolumeActivity::class.java)
                .putExtra("playlist_id", playlistId)
                .putExtra("show_animations", true)
    }
}
