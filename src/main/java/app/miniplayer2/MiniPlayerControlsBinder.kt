/*
 * Applies one kind of presenter value to the bound mini player views, with the kind chosen by the
 * mode fixed at construction.
 */
package app.miniplayer2

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding.MiniPlayerBinding2
import com.qualarel.zumba.R

// Modes 0 and 1 update the play/pause icon, any other mode updates the progress bar.
class MiniPlayerControlsBinder(private val binding: MiniPlayerBinding2, private val mode: Int) :  (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                // Modes 0 and 1 expect a Boolean; true picks the first drawable of each pair.
                val b: Boolean = obj as Boolean
                val iv = binding.miniPlayerPlayPauseIv
                val drawablePlayDrawable: Int = if (b) R.drawable.mini_player_playing_icon else R.drawable.mini_player_paused_icon
                iv.setImageDrawable(AppCompatResources.getDrawable(iv.context, drawablePlayDrawable))
            }
            1 -> {
                val b2: Boolean = obj as Boolean
                val iv2 = binding.miniPlayerPlayPauseIv
                val drawablePlayWhiteDrawable: Int = if (b2) R.drawable.drawable_play_white_drawable else R.drawable.drawable_play_white_drawable_2
                iv2.setImageDrawable(AppCompatResources.getDrawable(iv2.context, drawablePlayWhiteDrawable))
                // Unlike mode 0, mode 1 also sets the button to GONE right after swapping its
                // icon.
                iv2.visibility = View.GONE
            }
            else -> {
                // A null progress passes the cast but throws NullPointerException at !!; a value
                // such as 40 becomes the bar's progress as is, with no scaling.
                val i: Int = (obj as Int?)!!
                binding.progressBar.progress = i
            }
        }
        // Returns Unit in every mode, so the class fits the (Any?) -> Any? function type.
        return Unit
    }
}
