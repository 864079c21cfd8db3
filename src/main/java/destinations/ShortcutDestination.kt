package destinations

import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment

/**
 * The screen an app shortcut opens, built when the navigation request is handled. Kind 0 is the
 * user playlist whose id the shortcut carries.
 */
class ShortcutDestination(private val kind: Int, private val shortcutId: Long) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PlaylistDetailsFragment.newInstance(shortcutId)
        else -> throw IllegalArgumentException("Unknown shortcut destination $kind")
    }
}
