/*
 * Wraps one of two fragment-bound actions as a no-argument function, chosen by kind: closing the
 * screen, or reading the required playlist action argument.
 */
package addmusic

import ui.controllers.ScreenController
import androidx.core.os.BundleCompat as BundleUtils

class FragmentActionProvider(
    val owner: AddMusicFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = owner.getActivity()
            // Hosts implementing ScreenController handle the close; otherwise the fragment
            // dismisses itself.
            if (activity is ScreenController) {
                (activity as ScreenController).onClose()
            } else {
                owner.dismissSelf()
            }
            Unit
        }

        else -> {
            BundleUtils.getSerializable(
                owner.requireArguments(),
                "playlist_action",
                PlaylistAction::class.java
            )!!
        }
    }
}
