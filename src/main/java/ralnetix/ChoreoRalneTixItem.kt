package ralnetix

import Ai.q_2
import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase

data class ChoreoRalneTixAdapterItem(val challengeWithScore: ChallengeWithScore,
                                           val videoClick: q_2<*>,
                                           val openVideoMenuClick: q_2<*>) : UnknownDurationBase() {

    /**
     * Matching challenge ids mean the same row, so a score change is diffed as an update rather
     * than a new item.
     */
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is ChoreoRalneTixAdapterItem
                && item.challengeWithScore.challenge.id == challengeWithScore.challenge.id
    }

    /**
     * The cast assumes isSameItem already matched. Click handlers are left out of the comparison.
     */
    override fun isContentSame(item: AdapterItem): Boolean {
        return challengeWithScore == (item as ChoreoRalneTixAdapterItem).challengeWithScore
    }
}
