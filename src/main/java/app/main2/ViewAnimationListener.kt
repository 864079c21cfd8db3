package app.main2

import databinding.NavigationHelper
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
                (target as BaseFragment2).view?.apply {
                    this.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            }
            2 -> {
                // The playlist tips swipe hint is gone once it has faded out.
                (target as NavigationHelper).tipsHint.visibility = View.GONE
            }
            else -> {
                // Any id other than 0 and 2 hides the overlay container when the animation ends.
                onAnimationDone(animation)
                (target as OverlayBinding).container.visibility = View.GONE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
