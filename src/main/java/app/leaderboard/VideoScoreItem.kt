package app.leaderboard

import Ai.q_2
import com.qualarel.zumba.api.model.UserScore

/**
 * Adds the video name and two click observers to a user score row.
 */
class VideoScoreItem(
        userScore: UserScore,
        showRank: Boolean,
        val videoName: String,
        val clickObserver: q_2,
        val playAgainClickObserver: q_2
) : UserScoreItem(userScore, showRank) {
}
