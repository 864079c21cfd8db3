/*
 * Builds each adapter item view via the ItemView constructor that takes this factory and reads its
 * imageLoader.
 */
package app.music.list

import android.content.Context
import app.adapter.AdapterItemView
import app.adapter.ExtendedPanelViewFactory
import app.image.ImageLoader

internal class ImageLoaderViewFactoryImpl(
    val imageLoader: ImageLoader,
) : ExtendedPanelViewFactory {
    override fun createView(context: Context): AdapterItemView {
        return ItemView(this, context)
    }
}
