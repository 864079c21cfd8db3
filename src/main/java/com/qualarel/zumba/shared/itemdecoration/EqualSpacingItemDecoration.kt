/*
 * Sets horizontal item offsets for a RecyclerView. The first item gets a left inset and spacing on
 * its right, and middle items get spacing on their right. The last item gets its own right inset.
 * A ViewHolderForFake holder gets only the left inset and no right offset.
 */
package com.qualarel.zumba.shared.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.shared.viewholder.ViewHolderForFake

class EqualSpacingItemDecoration(
        private val firstItemLeftSpacingPx: Int,
        private val spacingPx: Int,
        private val lastItemRightSpacingPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, recyclerView, state)

        val itemPosition = recyclerView.getChildAdapterPosition(view)
        // Requires an adapter to be attached; the !! throws if none is set.
        val adapter = recyclerView.adapter!!
        val itemCount = adapter.itemCount

        val layoutPosition = recyclerView.getChildLayoutPosition(view)
        // A view without a layout position keeps the offsets from the base call, which are all
        // zero.
        if (layoutPosition != RecyclerView.NO_POSITION) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            if (viewHolder is ViewHolderForFake) {
                outRect.left = firstItemLeftSpacingPx
                outRect.right = 0
                return
            }

            // With a single item, position 0 matches first, so it gets firstItemLeftSpacingPx and
            // spacingPx but never lastItemRightSpacingPx. Only position 0 and fake holders get a
            // left offset.
            when(itemPosition) {
                0 -> {
                    outRect.left = firstItemLeftSpacingPx
                    outRect.right = spacingPx
                }
                itemCount - 1 -> outRect.right = lastItemRightSpacingPx
                else -> outRect.right = spacingPx
            }
        }
    }
}
