/*
 * Shows a playlist's songs in a vertical list that the user reorders by dragging, with the
 * presenter supplying the rows and deciding when a drag begins. createIntent stores the playlist
 * id, session id and animation flag, and ReorderArgs reads the first two back with fallbacks.
 * onCreate sets up the adapter and an ItemTouchHelper on the recycler view, then binds the
 * presenter's streams for items, errors, progress visibility, drag start and completion. The done
 * button hands off to the presenter, and the activity finishes once reorderSucceed emits.
 */
package com.qualarel.zumba.view.playlist.reorder

import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.WrapperActivity
import com.qualarel.zumba.view.playlist.details.PlaylistItemTouchHelperCallback
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderPresenter
import com.jakewharton.rxbinding.view.RxView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.meldetor.zinplay.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class PlaylistReorderActivity : WrapperActivity() {

    /**
     * The extra keys written here must match the ones ReorderArgs reads, or the lookups fall back
     * to their defaults.
     */
    companion object IntentFactory {
        fun createIntent(context: Context,
                         playlistId: Long,
                         sessionId: String?,
                         showAnimations: Boolean): Intent {
            return Intent(context, PlaylistReorderActivity::class.java)
                    .putExtra("playlist_id", playlistId)
                    .putExtra("session_id", sessionId)
                    .putExtra("show_animations", showAnimations)
        }
    }

    @Inject
    lateinit var presenter: PlaylistReorderPresenter

    @Inject
    lateinit var analytics: Analytics

    private val subscriptions = CompositeSubscription()

    private lateinit var adapter: ReorderAdapter
    /**
     * Kept as a field because the startDragObservable handler calls startDrag on it. It is
     * assigned in onCreate before that subscription is made.
     */
    private lateinit var dragTouchHelper: ItemTouchHelper


    override fun isFullScreenActivity(): Boolean = false

    fun isTransparentBackground(): Boolean = false

    fun useCustomToolbar(): Boolean = false

    object ReorderArgs {
        fun getPlaylistId(activity: PlaylistReorderActivity): Long {
            // Returns -1 when no id was supplied, for example when the activity was started
            // without createIntent.
            return activity.intent.getLongExtra("playlist_id", -1L)
        }

        /**
         * createIntent accepts a null session id, so a missing extra is turned into an empty
         * string to keep the return type non-null.
         */
        fun getSessionId(activity: PlaylistReorderActivity): String {
            val stringExtra = activity.intent.getStringExtra("session_id")
            if (stringExtra == null) {
                return ""
            }
            return stringExtra
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_reorder)

        // Runs on every creation, so a configuration change reports this screen again.
        analytics.sendScreen(ScreenName(this, Screen.REARRANGE_SONGS))

        val topBarView = findViewById<View>(R.id.top_bar)!!
        // The toolbar_elevation dimension is converted to pixels and used as the top bar's
        // elevation, not as padding.
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.toolbar_elevation)
        ViewCompat.setElevation(topBarView, bottomPadding.toFloat())

        adapter = ReorderAdapter(presenter)

        val recyclerView = findViewById<RecyclerView>(R.id.data_recycler_view)!!

        val context = recyclerView.context

        val layoutManager = MyLinearLayoutManager(context, RecyclerView.VERTICAL)
        recyclerView.layoutManager = layoutManager

        val listAdapter = adapter
        recyclerView.adapter = listAdapter

        // The callback gets the activity and decides the swipe and drag behaviour that the helper
        // applies.
        val swipeCallback = PlaylistItemTouchHelperCallback(this)
        val touchHelper = ItemTouchHelper(swipeCallback)
        // This finds the same recycler view as above, so the helper attaches to the list this
        // adapter fills.
        touchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.data_recycler_view))
        dragTouchHelper = touchHelper

        // The done tap only calls presenter.doneClicked(), because only the event matters. Every subscription here is cleared in onDestroy, so nothing reaches a
        // destroyed activity.
        subscriptions.addAll(

                presenter.adapterItems.subscribe(adapter),
                presenter.errorObservable.subscribe(
                        MessageHelper.error(this, false)),

                presenter.progressObservable.subscribe(RxView.visibility(findViewById<FrameLayout>(R.id.base_progress)!!)),

                presenter.startDragObservable.subscribe { holder -> dragTouchHelper.startDrag(holder) },

                RxView.clicks(findViewById<TextView>(R.id.done)!!)
                        .subscribe { aVoid -> presenter.doneClicked() },

                presenter.reorderSucceed.subscribe { finish() })
    }

    /**
     * clear unsubscribes every stream from onCreate, including the done-button clicks and the
     * finish on success.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
    }


}
