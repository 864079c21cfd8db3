/*
 * Shared UI helpers, kept as static members of an abstract class's companion: a Compose
 * section-heading label, debug logging gated by a flag, opening a video player bottom sheet, and
 * finding views in a fragment's host activity. The player helper puts the video, a notes string
 * and a session id into the fragment's arguments and commits at once, so the sheet is attached
 * when the call returns.
 */
package app.support

import android.os.Bundle
import com.qualarel.zumba.R
import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meldetor.shared.api.model.Video
import config.DebugFlags
import java.util.Locale
import notes.ChoreoNotes
import app.theme.PaletteColors as Palette
import app.theme.TextStyles
import app.video.bottomsheet.PushVideoBottomSheet
import androidx.compose.ui.res.stringResource

abstract class UiUtils {

    companion object {

        @Composable
        fun SectionHeader() {
            // Clipping comes before the background so the fill follows the rounded corners, and
            // padding after it sits inside the fill.
            Text(
                stringResource(R.string.header_size_1).uppercase(Locale.getDefault()),
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Palette.headerBackground)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Palette.label2,
                style = TextStyles.lightSubtitle2
            )
        }

        fun logDebug(tag: String, message: String) {
            if (DebugFlags.loggingEnabled) {
                Log.d(tag, message)
            }
        }

        fun showPlayerFragment(
            fragmentManager: FragmentManager,
            video: Video,
            playerSessionId: String?,
            clientChoreoNotesToken: String?
        ) {
            // If a sheet with this tag already exists, nothing is added, so repeated calls open
            // only one.
            if (fragmentManager.findFragmentByTag(PushVideoBottomSheet.TAG) != null) return
            val transaction = fragmentManager.beginTransaction()

            val fragment: Fragment = PushVideoBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("extra_video", video)
            bundle.putString("extra_choreo_notes", ChoreoNotes.build(clientChoreoNotesToken, video))
            bundle.putString("extra_player_session_id", playerSessionId)
            fragment.arguments = bundle

            transaction.add(0, fragment, PushVideoBottomSheet.TAG)
            // The synchronous commit means a later call's tag check already finds this sheet.
            transaction.commitNowAllowingStateLoss()
        }

        /**
         * The JVM name avoids a signature clash with the two-argument overload below, since both
         * compile to (Fragment, int).
         */
        @JvmName("findActivityViewByIdOf")
        fun Fragment.findActivityViewById(id: Int): View? {
            // requireActivity throws if the fragment is not attached to an activity.
            return requireActivity().findViewById(id)
        }

        /** The same lookup for callers that pass the fragment explicitly. */
        fun findActivityViewById(fragment: Fragment, id: Int): View? = fragment.findActivityViewById(id)
    }
}
