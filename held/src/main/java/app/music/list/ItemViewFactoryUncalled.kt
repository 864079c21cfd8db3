/*
 * Creates every item view in ItemView mode 0, which takes that constructor's non-2 branch.
 */
package app.music.list

import android.content.Context
import app.adapter.AdapterItemView
import app.adapter.BlockableItemViewFactory

class ItemViewFactory : BlockableItemViewFactory {

    override fun createView(
      context: Context
    ): AdapterItemView = ItemView(context, 0)
}
