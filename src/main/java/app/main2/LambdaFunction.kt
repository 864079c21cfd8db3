/*
 * Packs many small callbacks into one class and picks the behaviour by the id given at
 * construction. Ids that receive an InsetsBuilder register another LambdaFunction as its listener.
 * That nested id then receives an InsetsTypeBuilder and applies a margin or padding with a fixed
 * argument. For example, AnimatedActivity passes id 17, which registers id 19, which applies
 * padding with 111. The remaining ids test or map session, survey, permission, activity-result,
 * playlist and connection values, or return fixed resource ids. Each branch casts its argument
 * without a check, so a value of the wrong type throws ClassCastException.
 */
package app.main2

import app.either.ObservableExtensions
import app.feedback.ConnectionType
import mediasession.AudioMediaSession
import com.qualarel.zumba.shared.activitycallbacks.ActivityResult
import com.qualarel.zumba.shared.activitycallbacks.RequestedPermissions
import app.ui.bind.ViewHelpers
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.Playlist
import com.userleap.SurveyState

class LambdaFunction(val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(3))
                // Builder branches return Unit because the shared signature must return a value.
                Unit
            }

            1 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(5))
                Unit
            }

            2 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(6))
                Unit
            }

            3 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.applyMargin(p1, 125)
                Unit
            }

            4 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.applyMargin(p1, 109)
                Unit
            }

            5 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.applyMargin(p1, 125)
                Unit
            }

            6 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.padding(p1, 119)
                Unit
            }

            7 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(9))
                Unit
            }

            8 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(10))
                Unit
            }

            9 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.padding(p1, 109)
                Unit
            }

            10 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.padding(p1, 119)
                Unit
            }

            // Returns the session's stream of id changes without subscribing to it.
            11 -> (p1 as AudioMediaSession).getSessionIdChanges()

            12 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(14))
                Unit
            }

            // True only for READY. A null argument fails the cast.
            13 -> SurveyState.READY == p1 as SurveyState
            14 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.applyMargin(p1, 15)
                Unit
            }

            // Matches only permission results whose request code is 13.
            15 -> (p1 as RequestedPermissions).requestCode == 13
            // Matches only activity results whose request code is 444.
            16 -> (p1 as ActivityResult).requestCode == 444
            17 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(19))
                Unit
            }

            18 -> {
                p1 as app.ui.insets.InsetsBuilder
                ViewHelpers.setListener(p1, LambdaFunction(20))
                Unit
            }

            19 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.padding(p1, 111)
                Unit
            }

            20 -> {
                p1 as app.ui.insets.InsetsTypeBuilder
                app.ui.insets.InsetsTypeBuilder.padding(p1, 125)
                Unit
            }

            // Ids 21 to 23 ignore the argument and return resource ids.
            21 -> R.id.multi_function_id

            22 -> R.menu.menu_info
            23 -> listOf(R.id.info_layout)
            // Returns the Boolean half of the pair and ignores the second element.
            24 -> {
                val pair = p1 as Pair<*, *>
                pair.first as Boolean
            }

            25 -> false
            // Example: (true, PLAYLIST_CREATED) gives false, and (true, any other type) gives
            // true.
            26 -> {
                p1 as Pair<*, *>
                val first = p1.first as Boolean
                val second = p1.second as ConnectionType
                first && second != ConnectionType.PLAYLIST_CREATED
            }

            27 -> (p1 as Pair<*, *>).second as ConnectionType
            // True when the playlist has an image.
            28 -> (p1 as Playlist).image != null
            else -> {
                p1 as Pair<*, *>
                val first = p1.first as Boolean
                val second = p1.second as ConnectionType;
                !(first && second != ConnectionType.PLAYLIST_CREATED)
            }
        }
    }
}
