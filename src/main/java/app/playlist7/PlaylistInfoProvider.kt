/*
 * Supplies the two lazy values of MusicPlaylistBottomSheet. Index 0 returns the playlist info from
 * the fragment arguments, and any other index returns the host activity's snackbar container.
 */
package app.playlist7

import android.os.Parcelable
import app.navigation.FragmentArguments
import app.main2.BaseNavigationActivity
import com.qualarel.zumba.api.model.BasicPlaylistInfo

internal class PlaylistInfoProvider(
    private val fragment: MusicPlaylistBottomSheet,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val sheet = fragment
        // For the other index, the host activity must be a BaseNavigationActivity, or the cast
        // throws ClassCastException.
        return when (index) {
            0 -> {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and a missing key makes the !! below throw NullPointerException.
                val parcelable = androidx.core.os.BundleCompat.getParcelable(
                    sheet.requireArguments(),
                    "extra_basic_playlist_info",
                    BasicPlaylistInfo::class.java
                ) as Parcelable?
                parcelable!! as BasicPlaylistInfo
            }
            else -> sheet.requireActivity().let { activity ->
                (activity as BaseNavigationActivity).getSnackbarContainer()
            }
        }
    }
}
