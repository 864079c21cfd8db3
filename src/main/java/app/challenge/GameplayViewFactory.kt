/*
 * Builds a confetti view on the host's root view: SingleBitmapConfetti for index 0 and
 * BitmapConfetti for any other index.
 */
package app.challenge

import ui.confetti.BitmapConfetti
import ui.confetti.SingleBitmapConfetti

class GameplayViewFactory(private val host: GameplayScoreViews, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when(index){
            0 -> SingleBitmapConfetti(host.binding.rootView)
            else -> BitmapConfetti(host.binding.rootView)
        }
    }
}
