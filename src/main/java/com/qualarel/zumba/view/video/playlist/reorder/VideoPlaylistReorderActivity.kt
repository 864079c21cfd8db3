/*
 * Builds the drag-sort screen's adapter from the injected reorder data source and image loader.
 */
package com.qualarel.zumba.view.video.playlist.reorder

import app.dragsort.DragSortAdapter
import app.dragsort.DragSortFragment
import app.image.ImageLoader
import javax.inject.Inject
import app.playlist.reorder.PlaylistReorderAdapter
import app.playlist.reorder.PlaylistReorderDataSource

class VideoPlaylistReorderActivity : DragSortFragment() {

    @Inject
    lateinit var presenter: PlaylistReorderDataSource

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Both fields are lateinit, so calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun createAdapter(): DragSortAdapter {
        return PlaylistReorderAdapter(imageLoader, presenter)
    }
}
