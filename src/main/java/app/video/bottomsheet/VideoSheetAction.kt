/*
 * Runs one sheet action per click, chosen by kind. Kind 0 forwards the click to the presenter's
 * favourite stream, and kind 1 opens the add-to-playlist screen. Kind 2 plays the video's related
 * song through the audio session, and any other kind opens the choreo-notes PDF viewer. Kinds 1, 2
 * and the else branch dismiss the sheet themselves, and kinds 1 and else start their intent
 * through the fragment's launch.
 */
package app.video.bottomsheet

import app.analytics2.AnalyticsAction
import android.content.Intent
import app.analytics2.AnalyticsAction as AnalyticsScreen
import playermedia.PlayerMediaMapper
import com.qualarel.zumba.R
import com.qualarel.zumba.view.webview.PdfViewerActivity
import app.analytics2.ScreenView as ScreenViewEvent
import fragments.addToPlaylistIntent
import analytics.events.VideoAnalyticsEvent as VideoOption
import app.audio.session.PlaySongOrInitAction
import java.util.UUID
import kotlin.Unit
import kotlin.jvm.functions.Function1

class VideoSheetAction(
    val fragment: VideoBottomSheetFragment,
    val kind: Int,
) : Function1<Unit, Unit> {

    override fun invoke(o: Unit) {
        when (kind) {
            // No dismiss here: the sheet closes when SnackbarCallback handles the resulting
            // favoriteChanged or errors event.
            0 -> fragment.presenter.favoriteClicks.emit(Unit)
            1 -> {
                val intent = addToPlaylistIntent(
                    fragment.requireContext(),
                    fragment.video,
                )
                fragment.launch(intent)
                fragment.dismiss()
            }

            2 -> {
                val analytics = fragment.analytics
                analytics.trackVideoOption(VideoOption.PLAY_RELATED_SONG, fragment.video.name)

                // The fragment shows this row only when relatedMusic is non-null, so the !! relies
                // on that.
                val relatedMusic = fragment.video.relatedMusic!!
                // Passes the song's mediaId together with a one-element list holding the song.
                val media = PlayerMediaMapper.toPlayerMedia(relatedMusic.mediaId, listOf(relatedMusic))
                val audioSession = fragment.audioSession
                // For mediaId 42 the id becomes "Video42_" plus a fresh random UUID, so each click
                // sends a distinct id.
                val uniqueIndex = "Video" + fragment.video.mediaId
                audioSession.handleSessionAction(PlaySongOrInitAction(media, "${uniqueIndex}_${UUID.randomUUID()}"))
                fragment.dismiss()
            }

            else -> {
                val analytics = fragment.analytics
                analytics.trackScreenView(ScreenViewEvent(fragment.requireActivity(), AnalyticsScreen.CHOREO_NOTES))
                val context = fragment.requireContext()
                // The choreo-notes row is hidden when the argument is absent, so the !! relies on
                // that.
                val url = fragment.choreoNotes!!
                val name = fragment.getString(R.string.menu_video_choreoNotes)
                val pdfIntent = Intent(context, PdfViewerActivity::class.java)
                    .putExtra("extra_url", url)
                    .putExtra("extra_name", name)
                // Goes through launch, so inside a player activity the start is handed to its
                // setPipCallbacks.
                fragment.launch(pdfIntent)
                fragment.dismiss()
            }
        }
    }
}
