/*
 * Reads the playlist item passed to the add-break dialog from the fragment's arguments under a
 * fixed key.
 */
package app.addbreak

import com.qualarel.zumba.audio.model.PlaylistItem
import app.ui.indicator.TabIndicatorHelper
import dagger.internal.Factory

abstract class PlaylistItemArgs : Factory<PlaylistItem> {
    companion object {
        @JvmStatic
        fun TabIndicatorHelper.getPlaylistItem(fragment: AddBreakDialogFragment): PlaylistItem {
            // requireArguments throws when the fragment has no arguments, and a missing entry
            // comes back null, which !! turns into an exception.
            val item = androidx.core.os.BundleCompat.getParcelable(
                fragment.requireArguments(),
                "extras_playlist_song",
                PlaylistItem::class.java,
            )!!
            dagger.internal.Preconditions.checkNotNullFromProvides(item)
            return item
        }
    }
}
