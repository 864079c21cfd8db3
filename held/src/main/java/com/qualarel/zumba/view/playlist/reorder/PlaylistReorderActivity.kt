package com.qualarel.zumba.view.playlist.reorder

import app.analytics2.AnalyticsEvent
import app.shared.core.analytics.PlaylistAnalytics
import app.shared.core.analytics.ScreenViewEvent
import app.shared.core.error.ErrorDisplay
import app.shared.core.ui.base.ToolbarActivity
import app.shared.core.ui.playlist.drag.ReorderCallback
import app.playlist.reorder.PlaylistReorderAdapter
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderPresenter
import a.g.a.c.g.q.h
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

class PlaylistReorderActivity : ToolbarActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context,
                         playlistId: Long,
                         sessionId: String?,
                         showAnimations: Boolean): Intent {
            // ReorderArgs reads "playlist_id" and "session_id" under the same keys.
            return Intent(context, PlaylistReorderActivity::class.java)
                    .putExtra("playlist_id", playlistId)
                    .putExtra("session_id", sessionId)
                    .putExtra("show_animations", showAnimations)
        }
    }

    @Inject
    lateinit var presenter: PlaylistReorderPresenter

    @Inject
    lateinit var analytics: PlaylistAnalytics

    private val subscriptions = CompositeSubscription()

    private lateinit var adapter: PlaylistReorderAdapter
    private lateinit var dragTouchHelper: ItemTouchHelper


    override fun isFullScreen(): Boolean = false

    override fun isTransparentBackground(): Boolean = false

    override fun useCustomToolbar(): Boolean = false

    object ReorderArgs {
        fun getPlaylistId(activity: PlaylistReorderActivity): Long {
            // This returns -1 when the extra is absent.
            return activity.intent.getLongExtra("playlist_id", -1L)
        }

        /**
         * A missing session id becomes an empty string, so callers never get null.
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

        analytics.track(ScreenViewEvent(this, AnalyticsEvent.REARRANGE_SONGS))

        val topBarView = findViewById<View>(R.id.top_bar)
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.toolbar_elevation)
        ViewCompat.setElevation(topBarView, bottomPadding.toFloat())

        // The adapter must be created before the subscriptions below, since presenter.items
        // subscribes it. Reading it earlier would throw on the uninitialized lateinit.
        adapter = PlaylistReorderAdapter(presenter)

        val recyclerView = findViewById<RecyclerView>(R.id.data_recycler_view)

        val context = recyclerView.context

        val layoutManager = MyLinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        val listAdapter = adapter
        recyclerView.adapter = listAdapter

        val swipeCallback = ReorderCallback(this)
        val touchHelper = ItemTouchHelper(swipeCallback)
        touchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.data_recycler_view))
        // The helper is kept in a field so that presenter.dragStarts can start a drag on the
        // emitted holder. It is attached to the same recycler view, looked up again by id.
        dragTouchHelper = touchHelper

        // The done tap pushes an empty placeholder object into presenter.doneSubject, because only
        // the event matters. Every subscription here is cleared in onDestroy, so nothing reaches a
        // destroyed activity.
        subscriptions.addAll(

                presenter.items.subscribe(adapter),
                presenter.errors.subscribe(
                        ErrorDisplay.createErrorAction(this, false, 2)),

                presenter.progress.subscribe(h.d(findViewById<FrameLayout>(R.id.base_progress))),

                presenter.dragStarts.subscribe { holder -> dragTouchHelper.startDrag(holder) },

                h.a(findViewById<TextView>(R.id.done))
                        .subscribe { aVoid -> presenter.doneSubject.onNext(Any()) },

                presenter.closeEvents.subscribe { finish() })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
    }


}
