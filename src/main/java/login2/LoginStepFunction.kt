package login2

import app.ui.binding.SwipeExtendedBinding
import app.video.section.VideoItemViewModel

/**
 * Kind 11: the swipe action of a video row (app.video4.VideoViewHolder): closes the row's swipe layout and hands the
 * video to the row's onSwipeAction, as the playlist rows' swipe action does (LambdaDispatcher 15).
 */
class LoginStepFunction(private val kind: Int, private val binding: Any, private val target: Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        11 -> {
            (binding as SwipeExtendedBinding).swipeLayout.close(true, true)
            val item = target as VideoItemViewModel
            item.onSwipeAction(item.video)
            Unit
        }
        else -> throw IllegalArgumentException("LoginStepFunction kind $kind")
    }
}
