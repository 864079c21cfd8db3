/*
 * Bottom sheet of actions for one playlist entry: once its view binding is ready it reads the
 * entry and its playlist from the arguments, decides which buttons show, and sends each button's
 * clicks to a TrackActionHandler with that action's number. The handlers read playlistItem,
 * playlist and callback back from this sheet, so those fields must be set here before any click
 * arrives. Click subscriptions go into disposables.
 */
package app.music.sheet

import app.ui.binding.BottomSheetSongBinding
import androidx.core.os.BundleCompat.getParcelable as getParcelableCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.breakOption
import features.FeatureFlag
import com.jakewharton.rxbinding4.view.clicks
import dimens.dpToPx
import androidx.core.content.ContextCompat.getDrawable as drawableOf
import app.ui3.setVisibilityOrHide as toggleVisibility

class TrackOptionsBottomSheet : SongBottomSheetFragment() {

    lateinit var playlistItem: PlaylistItem
    var callback: CallbackDialog? = null
    lateinit var playlist: Playlist


    override fun onBindingReady(binding: BottomSheetSongBinding) {
        // Both arguments are required: the !! throws if either is missing.
        playlistItem = getParcelableCompat(requireArguments(), "extra_platlist_item", PlaylistItem::class.java)!!
        playlist = getParcelableCompat(requireArguments(), "extra_playlist", Playlist::class.java)!!
        val item = playlistItem
        // Break, sound, trim, tempo, add-to-playlist and favourite show only for an accessible
        // entry; remove and replace always show.
        val hasInternet = item.accessible

        // show
        toggleVisibility(binding.trackBsRemove, 2, true)

        toggleVisibility(binding.trackBsReplace, 2, true)


        if (item.isZinSong && item.accessible && presenter.featuresManager.isFeatureEnabled(FeatureFlag.AI_MUSIC)) {
            // AI badge with a 14dp icon on its left
            val badge = binding.aiBadgeLayout.newWithAiBadge
            val drawable = drawableOf(badge.context, R.drawable.ai_badge_icon)!!
            // setCompoundDrawables draws with the bounds already set on the drawable, so the 14dp
            // size in pixels must be applied first.
            val size = dpToPx(14, badge.context.resources).toInt()
            drawable.setBounds(0, 0, size, size)
            badge.setCompoundDrawables(drawable, null, null, null)


            toggleVisibility(badge, 2, true)
        }
        toggleVisibility(binding.trackBsAddBreak, 2, hasInternet)
        toggleVisibility(binding.trackBsAddSound, 2, hasInternet)
        toggleVisibility(binding.trackBsTrim, 2, hasInternet)
        toggleVisibility(binding.trackBsTempo, 2, hasInternet)
        toggleVisibility(binding.trackBsAddToPlaylist, 2, hasInternet)
        toggleVisibility(binding.trackBsFavUnfav, 2, hasInternet)
        // An entry that already has a break option gets the edit label instead of the add label.
        binding.trackBsAddBreak.setText(if (item.breakOption != null) R.string.track_edit_break else R.string.track_add_break)

        // Numbers follow the handler's branches: 0 remove, 1 break, 2 replace, 3 trim, 4 tempo, 5
        // sound effect.
        disposables.addAll(
            binding.trackBsRemove.clicks()
                .subscribe(TrackActionHandler(this, 0)),

            binding.trackBsTrim.clicks()
                .subscribe(TrackActionHandler(this, 3)),

            binding.trackBsTempo.clicks()
                .subscribe(TrackActionHandler(this, 4)),

            binding.trackBsAddSound.clicks()
                .subscribe(TrackActionHandler(this, 5)),

            binding.trackBsAddBreak.clicks()
                .subscribe(TrackActionHandler(this, 1)),

            binding.trackBsReplace.clicks()
                .subscribe(TrackActionHandler(this, 2)),
        )
    }

    companion object {
        val TAG: String = TrackOptionsBottomSheet::class.java.name
    }
}
