/*
 * Dispatches the details fragment's callbacks through one Function1 class, with each instance
 * fixed at construction to one branch by caseId. The fragment creates instances for toolbar setup
 * (0), the favorite-toggle stream (1), cover loading (2), menu visibility (3), starting playback
 * (4) and the three bottom sheets (6, 7, and 8 through else). Case 0 creates a case-5 instance to
 * supply the menu click listeners. Each branch casts p1 to the type it expects, so pairing a
 * caseId with the wrong input fails with ClassCastException. Every branch returns Unit except case
 * 5, which returns a list.
 */
package app.playback2

import android.os.Bundle
import app.image.ImageLoader as ImageRequestBuilder
import app.lambdas.CommonLambdas
import app.playlists2.MenuItemClickListener
import app.playlist.sheet2.PlaylistActionsBottomSheet
import app.playlist3.PlaylistActionSupplier
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.text.Strings
import app.video.bottomsheet.PlaylistVideoBottomSheet
import app.video.bottomsheet.VideoUnavailableBottomSheet
import notes.ChoreoNotes
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.UnavailableVideo

// caseId selects which of the fragment's callbacks this instance handles
class PlaylistDetailsHandler(
    val fragment: VideoPlaylistDetailsFragment,
    private val caseId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val fragment = fragment
        // Any caseId other than 0 to 7 falls through to else; the fragment uses 8 for the refresh
        // stream.
        when (caseId) {
            0 -> {
                // Fills in the builder that createToolbarBuilder pre-sets with -1 ids and empty
                // lists; the click listeners come from a second instance with caseId 5.
                val builder = p1 as FragmentToolbarBuilder.Toolbar
                builder.withId(CommonLambdas(24) as FragmentToolbarBuilder.Toolbar.() -> Int)
                builder.withMenu(CommonLambdas(25) as FragmentToolbarBuilder.Toolbar.() -> Int)
                builder.withMenuItemsId(CommonLambdas(26) as FragmentToolbarBuilder.Toolbar.() -> List<Int>)
                builder.withMenuItemsClicks(PlaylistDetailsHandler(fragment, 5) as FragmentToolbarBuilder.Toolbar.() -> List<android.view.MenuItem.OnMenuItemClickListener>)
            }
            1 -> {
                // Expects a Pair whose first value is the playlist id and whose second is its
                // name.
                val (playlistId, playlistName) = p1 as Pair<Long, String>
                fragment.navController.addFragment(PlaylistActionSupplier(playlistId, playlistName))
            }
            2 -> {
                val url = p1 as String?
                val binding = fragment.binding
                // A null or empty URL loads nothing, so the cover keeps whatever it showed before.
                if (!url.isNullOrEmpty()) {
                    val request = (fragment.imageLoaderProvider.get() as ImageRequestBuilder).load(url)
                    request.resize(480, 300)
                    request.centerCrop()
                    request.into(binding.playlistCover)
                }
            }
            3 -> {
                // The flag is only stored here. Invalidating the options menu makes
                // onPrepareOptionsMenu apply it. If the fragment has no activity, the stored value
                // waits for the next menu preparation.
                fragment.menuItemVisible = p1 as Boolean
                fragment.activity?.invalidateOptionsMenu()
            }
            4 -> {
                val data = p1 as PlayerScreenInitData
                val activity = fragment.activity
                val playlistId = data.playlistId
                val playlistName = data.playlistName
                val playerSessionId = data.sessionId
                // Starts the player for the whole playlist with the session id from the
                // presenter's data; the trailing argument is always false here.
                fragment.startActivity(
                    VideoPlayerIntents.createIntent(
                        activity,
                        VideoPlayerInitData.Playlist(playlistId, playlistName, playerSessionId, false)
                    )
                )
            }
            5 -> {
                // p1 is ignored; the single listener returned is what withMenuItemsClicks installs
                // for the toolbar menu.
                return listOf(MenuItemClickListener(fragment, 3))
            }
            6 -> {
                val playlistInfo = p1 as BasicPlaylistInfo?
                val fragmentManager = fragment.getWrapperFragmentManager()
                // A null playlist info throws NullPointerException before any sheet is created.
                val info = playlistInfo!!
                val sheet = PlaylistActionsBottomSheet()
                sheet.arguments = Bundle().apply {
                    putParcelable("extra_basic_playlist_info", info)
                }
                // The sheet gets the fragment as its callback, in addition to the info it receives
                // through its arguments bundle.
                sheet.callback = fragment
                fragmentManager.beginTransaction()
                    .add(sheet, "VideoPlaylistActionsBottomSheet")
                    .commit()
            }
            7 -> {
                val playlistVideo = p1 as PlaylistVideo?
                val fragmentManager = fragment.getWrapperFragmentManager()
                // Both the item and its id must be non-null, or the branch throws before the sheet
                // is built.
                val playlistVideoId = playlistVideo!!.id!!
                val video = playlistVideo.video
                val sheet = PlaylistVideoBottomSheet()
                sheet.arguments = Bundle().apply {
                    putString("playlist_video_id", playlistVideoId)
                    putParcelable("extra_video", video)
                    // The choreography notes are built from the video alone, with null as the
                    // first argument.
                    putString("extra_choreo_notes", ChoreoNotes.build(null, video))
                }
                fragmentManager.beginTransaction()
                    .add(sheet, PlaylistVideoBottomSheet.TAG)
                    .commit()
            }
            else -> {
                val unavailableVideo = p1 as UnavailableVideo?
                val fragmentManager = fragment.getWrapperFragmentManager()
                // The transaction is begun before the null check, but a null input throws before
                // commit, so nothing is added.
                val transaction = fragmentManager.beginTransaction()
                val video = unavailableVideo!!
                val sheet = VideoUnavailableBottomSheet()
                sheet.arguments = Bundle().apply {
                    putParcelable("unavailable_video", video)
                }
                transaction.add(sheet, VideoUnavailableBottomSheet.TAG).commit()
            }
        }
        // Case 5 returns early with its list; every other branch ends here.
        return Unit
    }
}
