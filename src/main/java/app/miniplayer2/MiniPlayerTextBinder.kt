/*
 * Applies values and clicks to the mini player's subtitle and next button for MiniPlayerFragment.
 * The order of the constructor arguments sets the mode: binding first gives mode 1, and fragment
 * first gives mode 0. The fragment supplies the context, resources, strings and presenter that
 * invoke uses.
 */
package app.miniplayer2

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import app.common.AppUtils
import com.qualarel.zumba.R
import player.getItemCache
import app.ui.binding.MiniPlayerBinding2

// Mode 0 shows the subtitle (with an icon when flagged), mode 1 handles clicks on the next button.
class MiniPlayerTextBinder : (Any?) -> Any? {
    constructor(binding: MiniPlayerBinding2, fragment: MiniPlayerFragment) {
        this.mode = 1
        this.binding = binding
        this.fragment = fragment
    }

    constructor(fragment: MiniPlayerFragment, binding: MiniPlayerBinding2) {
        this.mode = 0
        this.binding = binding
        this.fragment = fragment
    }

    private val mode: Int
    private val binding: MiniPlayerBinding2
    private val fragment: MiniPlayerFragment
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val pair: Pair<*, *> = obj as Pair<*, *>
                // Mode 0 expects Pair(String, Boolean); other element types throw
                // ClassCastException.
                val subtitle: String = pair.first as String
                val subtitleWithIcon: Pair<String, Drawable?>
                if (pair.second as Boolean) {
                    val drawable: Drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.mini_player_subtitle_icon)!!
                    val resources = fragment.resources
                    // 12sp icon size
                    val iconSize: Int = Math.round(TypedValue.applyDimension(2, 12.0f, resources.displayMetrics))
                    // Compound drawables are drawn only within explicit bounds; for example, at a
                    // scaled density of 2.0, 12sp rounds to 24, which gives a 24x24 box.
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    // With the icon, the subtitle is formatted through mini_player_subtitle_format
                    // instead of being shown as is.
                    subtitleWithIcon = Pair(fragment.getString(R.string.mini_player_subtitle_format, subtitle), drawable)
                } else {
                    subtitleWithIcon = Pair(subtitle, null)
                }
                val text: String = subtitleWithIcon.first
                val icon: Drawable? = subtitleWithIcon.second
                binding.subtitleTv.text = text
                // A null icon clears any icon left over from an earlier flagged subtitle.
                binding.subtitleTv.setCompoundDrawables(icon, null, null, null)
            }
            else -> {
                // The next button is hidden as soon as it is clicked, even when there is no
                // session to skip.
                AppUtils.hide(binding.miniPlayerNextIv)
                val session = fragment.presenter.sessionHolder.getMediaSession()
                // Skipping needs both a session and its item cache; if either is missing, the
                // click only hides the button.
                if (session != null) {
                    session.getItemCache()?.next()
                }
            }
        }
        return Unit
    }
}
