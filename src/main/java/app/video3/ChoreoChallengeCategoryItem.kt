package app.video3

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase

data class ChoreoChallengeCategoryAdapterItem(
    val choreChallengeClick: Ai.q_2<*>
) : UnknownDurationBase() {


    /**
     * Only one challenge item ever appears in a list, so any two match as the same item and
     * content.
     */
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is ChoreoChallengeCategoryAdapterItem
    }

    override fun isSameContent(item: AdapterItem): Boolean {
        return true
    }
}
