/*
 * Adapter row for one ranked challenge attempt; any two AttemptItems count as the same row, and
 * content equality compares only the attempt.
 */
package app.ui.challenge

import managers.adapter.AdapterItem
import com.qualarel.zumba.api.model.UserChallengeAttempt
import app.duration.UnknownDurationBase

class AttemptItem(
    val attempt: UserChallengeAttempt,
    val rank: Int,
) : UnknownDurationBase() {

    override fun isSameItem(item: AdapterItem): Boolean = item is AttemptItem
    override fun isContentSame(item: AdapterItem): Boolean = (item as AttemptItem).attempt == attempt
}
