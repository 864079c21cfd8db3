package app.player.support

import com.qualarel.zumba.extensions.toData
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.api.model.Category
import com.meldetor.shared.api.model.ToggleVideoType
import com.meldetor.shared.api.model.Video
import app.either.Either
import either.Eithers
import app.either.Success
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder
import java.net.UnknownHostException
import lists.ListUtils
import navigation.NavOptionsBuilder
import routes.NavigationBlocks
import routes.StartRoute
import app.text.NullSafeStrings
import text.StringUtils
import app.video.VideoTrack

// The kind of VideoPlayerMapper that nothing in the build constructs (VideoPlayerController builds 26, 27 and 28,
// VideoPlayerActivity 0 to 3, which are back in VideoPlayerMapper). Moved verbatim; this file stays out of the build.
private fun VideoPlayerMapperUncalledBranches(index: Int, value: Any?): Any? {
        return when (index) {
            else -> {
                (value as NavOptionsBuilder).popUpTo(NavigationBlocks(1), StartRoute)
                Unit
            }
        }
}
