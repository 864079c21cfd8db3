/*
 * Adds a video name and two click observers to a user score row.
 */
package app.leaderboard

import com.qualarel.zumba.api.model.UserScore
import io.reactivex.rxjava3.core.Observer

class VideoScoreItem(
        userScore: UserScore,
        showRank: Boolean,
        val videoName: String,
        val clickObserver: Observer<Any>,
        val playAgainClickObserver: Observer<Any>
) : UserScoreItem(userScore, showRank) {
}
