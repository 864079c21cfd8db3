/*
 * Adapts four-argument calls to one of five behaviours, chosen by the kind given at construction.
 * The receiver is cast to whatever that behaviour needs. Kind 0 pads the offline banner, mini
 * player and snackbar wrappers of a BaseNavigationActivity. Kind 1 turns challenge scores into
 * leaderboard items, kind 2 clears a device reference, and kind 3 merges four Either values. Any
 * other kind builds an SQLiteCursor after binding a SupportSQLiteQuery's arguments. Arguments are
 * unchecked casts, so the wrong type for a kind throws ClassCastException.
 */
package app.main2

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.view.View
import androidx.core.graphics.Insets
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import obnoRix.leaderboard.ChallengeViewModel
import app.database3.NodeReference
import app.leaderboard.PlaceholderScoreItem
import app.leaderboard.UserScoreItem
import app.leaderboard.VideoScoreItem
import app.either.Either
import app.either.Left
import app.either.Success
import app.ui3.UiViewHelpers as UiHelpers
import app.util.DebugFlags
import qualarel.com.zumbacommons.api.model.UserResponse
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserScore
import insets.rootInsetsInnerPlusTop
import insets.topSafeInset

@Suppress("UNCHECKED_CAST")
class `LeaderboardFunction`(
    private val receiver: Any,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val e = p1 as Insets
                val vis1 = p2 as Int
                val vis2 = p3 as Int
                val vis3 = p4 as Int
                val ctx = receiver as BaseNavigationActivity
                // The first visibility that is not GONE decides which wrappers get the full root
                // insets. With vis1 GONE and vis2 visible, the offline banner gets only
                // topSafeInset and the other two wrappers get rootInsetsInnerPlusTop. With all
                // three GONE, only the snackbar wrapper gets topSafeInset and the others get
                // Insets.NONE.
                val triple = when {
                    vis1 != View.GONE -> {
                        Triple(e.rootInsetsInnerPlusTop(), e.rootInsetsInnerPlusTop(), e.rootInsetsInnerPlusTop())
                    }
                    vis2 != View.GONE -> {
                        val top = e.topSafeInset()
                        Triple(top, e.rootInsetsInnerPlusTop(), e.rootInsetsInnerPlusTop())
                    }
                    else -> {
                        val zero = Insets.NONE
                        if (vis3 != View.GONE) {
                            Triple(zero, e.topSafeInset(), e.rootInsetsInnerPlusTop())
                        } else {
                            Triple(zero, zero, e.topSafeInset())
                        }
                    }
                }
                val offlineInsets = triple.component1()
                val miniInsets = triple.component2()
                val bottomInsets = triple.component3()
                UiHelpers.applyInsetsPadding(ctx.binding.wrapperOfflineBanner, offlineInsets)
                UiHelpers.applyInsetsPadding(ctx.binding.wrapperMiniplayerContainer, miniInsets)
                UiHelpers.applyInsetsPadding(ctx.binding.wrapperSnackbarContainer, bottomInsets)
                Unit
            }
            1 -> {
                val scores = p1 as List<UserScore>
                val user = p2 as UserResponse
                val points = p3 as Long
                val challengeData = p4 as DetailedChallenge
                val challenge = challengeData.name
                val vm = receiver as ChallengeViewModel
                val pointsList = scores.map { it.points }
                // The user's points are ranked among the others. indexOf takes the first match, so
                // a tie ranks the user at the best tied place: scores 500, 300, 100 with 300
                // points sort to 500, 300, 300, 100, giving index 1 and rank 2.
                val rankedList = (pointsList + points).sortedDescending()
                val position = rankedList.indexOf(points)
                val userScore = UserScore(
                    user.avatarUrl,
                    "${user.firstName} ${user.lastName}",
                    position + 1,
                    points
                )
                // With 50 points against those three scores the rank is 4, which exceeds the list
                // size, so inTop is false.
                val inTop = userScore.rank <= scores.size
                val myHeader = VideoScoreItem(
                    userScore,
                    inTop,
                    challenge,
                    vm.pageSubject,
                    vm.refreshSubject
                )
                val scoreItems = scores.map { UserScoreItem(it, true) }
                buildList<Any> {
                    // Negative points leave out the user's header, and the placeholder goes
                    // between the header and the entries only when entries exist.
                    if (points >= 0L) {
                        add(myHeader)
                    }
                    if (scoreItems.isNotEmpty()) {
                        add(PlaceholderScoreItem())
                    }
                    addAll(scoreItems)
                }
            }
            2 -> {
                val b = p1 as Boolean
                val r = p2 as NodeReference
                val currentlyPlayingDeviceId = p3 as String
                val deviceId = p4 as String
                // The reference is written null only when the given device is the one currently
                // playing; otherwise nothing is written.
                if (deviceId == currentlyPlayingDeviceId) {
                    val message = "clearing active deviceId: $currentlyPlayingDeviceId"
                    val loggingEnabled = DebugFlags.enabled
                    r.write(null)
                }
                Unit
            }
            3 -> {
                val first = p1 as Either
                val second = p2 as Either
                val third = p3 as Either
                val fourth = p4 as Either
                // Checks run from first to fourth and return the first Left unchanged, so values
                // after a failure are never inspected.
                return when (first) {
                    is Left -> first
                    is Success -> {
                        when (second) {
                            is Left -> second
                            is Success -> {
                                when (third) {
                                    is Left -> third
                                    is Success -> {
                                        when (fourth) {
                                            is Left -> fourth
                                            is Success -> {
                                                val x = first.value
                                                val y = second.value
                                                val z = third.value
                                                val w = fourth.value
                                                // The receiver must itself be a LeaderboardFunction,
                                                // whose own kind decides what the four unwrapped
                                                // values mean.
                                                val fn = receiver as LeaderboardFunction
                                                val result = fn.invoke(x, y, z, w)
                                                Success(result)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Parameters follow the SQLiteDatabase.CursorFactory.newCursor order, and a null
                // query throws at the !! before any cursor is built.
                val fromDb = p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val table = p3 as String?
                val query = p4 as SQLiteQuery?
                val wrapper = FrameworkSQLiteProgram(query!!)
                (receiver as SupportSQLiteQuery).bindTo(wrapper)
                return SQLiteCursor(driver, table, query)
            }
        }
    }
}
