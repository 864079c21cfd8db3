package app.videoplaylist

import app.ui.binding.SwipeItemBinding

// Closes the swiped-open item (smoothly, notifying its listeners) whenever a Unit event arrives.
class PlaylistRefreshHandler(val binding: SwipeItemBinding, val kind: Int) : Function1<Any, Any> {
    /**
     * Both kinds act the same way. A non-Unit input throws at the cast, and the input is returned
     * unchanged so the handler can sit inside a chain.
     */
    public operator override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                input as Unit
                this.binding.swipeLayout.close(true, true)
                return input
            }
            else -> {
                input as Unit
                this.binding.swipeLayout.close(true, true)
                return input
            }
        }
    }
}
