/*
 * Scrolls the add-break list horizontally by a fixed pixel distance. Index 0 scrolls back to the
 * left and returns Unit. Any other index scrolls forward and returns its input, so it fits inside
 * an Rx map.
 */
package app.addbreak

import android.view.animation.AccelerateInterpolator
import com.qualarel.zumba.databinding.DialogAddBreakBinding

class ScrollToPositionAction(inputBinding: DialogAddBreakBinding,
                             inputPosition: Int,
                             inputActionIndex: Int) : (Any?) -> Any? {

    private val actionIndex = inputActionIndex
    private val binding: DialogAddBreakBinding = inputBinding
    /**
     * A distance in pixels, not a list position.
     */
    private val position: Int = inputPosition

    override operator fun invoke(p1: Any?): Any? {
        when(actionIndex) {
            0 -> {
                binding.addBreakPlaylistRecycler.smoothScrollBy(-position, 0, AccelerateInterpolator())
                return Unit
            }
            else -> {
                val recycler = binding.addBreakPlaylistRecycler
                val interpolator = AccelerateInterpolator()
                recycler.smoothScrollBy(position, 0, interpolator)
                // Passing the value through lets the next debounce in the stream see it.
                return p1
            }
        }
    }
}
