/*
 * Wraps one user's score as a leaderboard row, identified by display name and redrawn when the
 * score changes.
 */
package app.leaderboard

import app.duration.UnknownDurationBase
import com.qualarel.zumba.api.model.UserScore
import managers.adapter.AdapterItem

open class UserScoreItem(val userScore: UserScore, val showRank: Boolean) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem): Boolean =
            item is UserScoreItem && userScore.displayName == item.userScore.displayName

    /**
     * The unchecked cast assumes isSameItem already returned true.
     */
    override fun isContentSame(item: AdapterItem): Boolean =
            userScore == (item as UserScoreItem).userScore
}
