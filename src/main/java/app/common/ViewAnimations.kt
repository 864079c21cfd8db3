package app.common

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.ImageView

/**
 * Click feedback of the player and header control buttons: their icons are animated drawables,
 * and each helper plays the icon's animation.
 */
object AppUtils {

    /**
     * Plays the animated icon of [view] from its start. Throws if the ImageView has no drawable
     * or the drawable isn't Animatable.
     */
    @JvmStatic
    fun animateClick(view: ImageView) {
        val icon = view.drawable as Animatable
        if (icon.isRunning) icon.stop()
        icon.start()
    }

    /** Plays the animated icon of [view] again from its start. */
    @JvmStatic
    fun resetAnimation(view: ImageView) = animateClick(view)

    /** Plays the animated icon of [view] after it was swapped. */
    @JvmStatic
    fun animateView(view: ImageView) = animateClick(view)

    /** Plays the animated arrow icon of a previous/next button when it is clicked. */
    @JvmStatic
    fun hide(view: ImageView) = animateClick(view)

    @JvmStatic
    fun hideView(view: ImageView) = animateClick(view)

    /** The dimension resource [id] of [context], in pixels. */
    @JvmStatic
    fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)

    /** Two lower-case hex digits per byte. */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder(2 * bytes.size)
        for (x in bytes) {
            val b = x.toInt() and 0xFF
            sb.append("0123456789abcdef"[b / 16])
            sb.append("0123456789abcdef"[b % 16])
        }
        return sb.toString()
    }
}
