/*
 * Builds each item view via the ItemView constructor taking this factory, which hands imageLoader
 * to a VideoViewHolder.
 */
package app.music.list

import android.content.Context
import app.adapter.AdapterItemView
import app.adapter.SwipeExtendedViewFactory
import app.image.ImageLoader

class ImageLoaderViewFactory(
    val imageLoader: ImageLoader,
) : SwipeExtendedViewFactory {
    override fun createView(context: Context): AdapterItemView {
        return ItemView(this, context)
    }
}
