/*
 * Handles the song sheet's button clicks and favourite results, with kind choosing the handler.
 * Kinds 0, 3 and 4 open another screen for the song, kind 1 starts a favourite request through the
 * presenter's subject, kind 2 shows an error snackbar, kind 5 shows a message, and any other kind
 * only closes the sheet. Every kind except 1 and 2 dismisses the sheet at the end.
 */
package app.music.sheet

import app.playlist2.SongOptionEvent
import android.content.Intent
import com.qualarel.zumba.R
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import com.google.android.material.snackbar.Snackbar as MessageBar
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import app.ui3.UiViewHelpers as UiHelpers

class SongSheetActions(
    val owner: SongBottomSheetFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val b = owner
        when (kind) {
            0 -> {
                val unit = p1 as Unit
                val activity = b.activity
                val intent = AddToPlaylistActivity.newIntent(activity, b.music)
                b.startActivity(intent)
                // dismissAllowingStateLoss lets the sheet close even after the host has saved its
                // state, such as once the new activity has started.
                b.dismissAllowingStateLoss()
                return Unit
            }
            1 -> {
                val unit = p1 as Unit
                val e1 = b.presenter.subject
                val a1 = Unit
                // This only starts the request; the loading state and the result arrive through
                // the streams the fragment subscribed to.
                e1.accept(a1)
                return a1
            }
            2 -> {
                val e1 = p1 as Throwable
                val snackBar = UiHelpers.makeErrorSnackbar(b.snackBarView, e1)
                snackBar.show()
                return Unit
            }
            3 -> {
                val unit = p1 as Unit
                val f = b.music
                if (f.hasRelatedVideo()) {
                    // hasRelatedVideo guards the !! here, and only the first related video is
                    // played.
                    val videoId = b.music.allRelatedVideos!![0]
                    b.analytics.trackSongOption(SongOptionEvent.PLAY_RELATED_VIDEO, b.music.name)
                    val i = VideoPlayerIntents.createIntent(
                        b.activity,
                        VideoPlayerInitData.SingleVideoId(videoId)
                    )
                    b.startActivity(i)
                }
                // The sheet closes whether or not a video was found.
                b.dismissAllowingStateLoss()
                return Unit
            }
            4 -> {
                val unit = p1 as Unit
                val activity = b.requireActivity()
                // The song id goes to the new screen as a Long extra.
                val songId = b.music.mediaId.toLong()
                val intent = Intent(activity, SollaRoActivity::class.java).putExtra("extra_song_id", songId)
                b.startActivity(intent)
                b.dismissAllowingStateLoss()
                return Unit
            }
            5 -> {
                val b1 = p1 as Boolean
                val textRes =
                    if (b1) {
                        R.string.song_removed_from_favorites
                    } else {
                        R.string.favorites_video_error
                    }
                // -1 is the short display duration
                val snackBar = MessageBar.make(b.snackBarView, textRes, -1)
                snackBar.show()
                b.dismissAllowingStateLoss()
                return Unit
            }
            else -> {
                // Used for favourite failures, whose error is already shown upstream, so this only
                // closes the sheet.
                val e1 = p1 as Throwable
                b.dismissAllowingStateLoss()
                return Unit
            }
        }
    }
}
