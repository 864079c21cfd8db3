package obnoRix.leaderboard

import app.either.ObservableExtensions
import app.rewind.ui.RewindUiUtils
import com.qualarel.zumba.api.model.UserScore
import com.qualarel.zumba.api.model.UserVideoScore
import reactive.EventStream

// 0 maps a score to the current video id; 1 picks the score source depending on whether this follows a gameplay;
// anything else returns the best points for the current video from the summary, or -1 when it was never taken.
public class LeaderboardScoreMapper(
    private val presenter: ChallengeViewModel,
    private val variant: Int,
) : (Any?) -> Any? {
    /**
     * The result depends on variant: 0 returns presenter.videoId whatever the score holds, 1
     * returns a state stream, and any other value returns points.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val userScore = p1 as UserScore
                val videoId = presenter.videoId
                return videoId
            }
            1 -> {
                val obnoRix = p1 as Boolean
                val viewModel = presenter
                val result = if (obnoRix) {
                    // After a gameplay, lastResult must already be set, because !! throws
                    // NullPointerException when it is null.
                    val lastResult = RewindUiUtils.lastResult!!
                    val scoreStream = EventStream.just(lastResult.score)
                    ObservableExtensions.toStateObservable(scoreStream)
                } else {
                    val summary = viewModel.challengeDao.summary
                    // When not after a gameplay, the score comes from the DAO summary, mapped
                    // through variant 2.
                    ObservableExtensions.mapToStateObservable(summary, LeaderboardScoreMapper(viewModel, 2))
                }
                return result
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val leaderboardList = p1 as List<UserVideoScore>
                val stateSeq = leaderboardList.asSequence()
                val userScore: UserVideoScore? = stateSeq.firstOrNull { it.videoId == presenter.videoId }
                // -1 means "no score": both a missing entry and timesTaken == 0 give it. For
                // example, an entry for this video with timesTaken 0 and bestPoints 500 still
                // yields -1.
                if (userScore == null) return -1L
                if (userScore.timesTaken == 0) return -1L
                return userScore.bestPoints
            }
        }
    }
}
