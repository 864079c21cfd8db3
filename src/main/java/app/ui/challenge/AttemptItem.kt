package app.ui.challenge

import managers.adapter.AdapterItem as a_2
import com.qualarel.zumba.api.model.UserChallengeAttempt
import app.duration.UnknownDurationBase

class AttemptItem(
    val attempt: UserChallengeAttempt,
    val rank: Int,
) : UnknownDurationBase() {

    override fun isSameItem(item: a_2): Boolean = item is AttemptItem
    /**
     * Assumes a() already matched. Only attempt is compared, so a change of rank alone is not a
     * content change.
     */
    override fun isContentSame(item: a_2): Boolean = (item as AttemptItem).attempt == attempt
}
