/*
 * Provides a drag-and-sort screen for rearranging a playlist's songs. The injected
 * PlaylistViewModel backs the PlaylistAdapter that the base class requests through createAdapter,
 * and each onCreate logs a REARRANGE_SONGS screen view.
 */
package com.qualarel.zumba.view.music.playlist.reorder

import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import app.dragsort.DragSortAdapter
import app.dragsort.DragSortFragment
import javax.inject.Inject
import app.playlist.PlaylistAdapter
import app.playlist.PlaylistViewModel
import app.analytics2.ScreenView

class MusicPlaylistReorderActivity : DragSortFragment() {
    @Inject
    lateinit var presenter: PlaylistViewModel

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun createAdapter(): DragSortAdapter {
        return PlaylistAdapter(this@MusicPlaylistReorderActivity.presenter)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        analytics.trackScreenView(ScreenView(this, AnalyticsAction.REARRANGE_SONGS))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
