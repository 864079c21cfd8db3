/*
 * Turns one argument into a result chosen by kind. Some kinds add inset types to a builder and
 * return Unit. Some return the argument unchanged, or true. Some copy an add-video state with
 * loading on, and one resolves a break-time option to a device. Every other kind asks a media
 * session for its token.
 */
package app.prefs

import addmusic.AddMusicState
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.audio2.LoadMoreResponse
import app.effects.AddVideoState
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.home.PagedSongsRepository
import app.home.PlaybackEvent
import app.insets.InsetsTypeBuilder
import app.media.MusicItem2
import app.media2.ItemEvent
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.video.VideoTrack
import cast.session.MediaSession
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.firebase.model.DeviceMeta
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.meldetor.shared.api.model.Video
import db.sqlite.SqlStatement
import java.util.Locale

/** Kinds of [LambdaDispatcher] that nothing constructs. */
class LambdaDispatcherUncalled(private val kind: Int) : Function1<Any?, Any?> {
   /**
    * The cast in each branch is the only check on arg, so a mismatched type throws
    * ClassCastException.
    */
   override fun invoke(arg: Any?): Any? {
      return when (kind) {
         0 -> {
            InsetsTypeBuilder.addTypes(arg as InsetsTypeBuilder, 111)
            Unit
         }
         1 -> {
            InsetsTypeBuilder.addTypes(arg as InsetsTypeBuilder, 125)
            Unit
         }
         2 -> {
            InsetsTypeBuilder.addTypes(arg as InsetsTypeBuilder, 125)
            Unit
         }
         // arg is returned unchanged once it is confirmed to be a MusicItem2.
         11 -> arg as MusicItem2
         // The event only has its type checked, and the answer is always true.
         13 -> {
            arg as ItemEvent
            true
         }
         24 -> VideoPlayerQueue.describeTrack(arg as VideoTrack)
         25 -> (arg as AddVideoState).copy(isLoading = true)
         26 -> (arg as AddVideoState).copy(isLoading = true)
         28 -> {
            val deviceOption = arg as BreakTimeOption
            // NoDeviceOption gives the shared no-device instance and BreakTimeValue gives its
            // wrapped value. Any other subtype throws NoWhenBranchMatchedException.
            val device = when (deviceOption) {
               is NoDeviceOption -> DeviceMeta.noDeviceInstance()
               is BreakTimeValue -> deviceOption.value
               else -> throw NoWhenBranchMatchedException()
            }
            // This cast checks that the wrapped value really is a DeviceMeta.
            device as DeviceMeta
         }
         else -> (arg as MediaSession).sessionToken()
      }
   }
}
