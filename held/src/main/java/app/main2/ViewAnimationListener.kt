package app.main2

import android.view.View
import android.view.animation.Animation
import app.ui.binding.OverlayBinding

class ViewAnimationListener(private val target: Any, val id: Int) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    fun onAnimationDone(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        when(id) {
            0 -> {
                (target as AnimatedFragment).view?.apply {
                    this.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            }
            else -> {
                // Any id other than 0 hides the overlay container when the animation ends.
                onAnimationDone(animation)
                (target as OverlayBinding).container.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
