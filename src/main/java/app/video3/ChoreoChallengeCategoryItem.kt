package app.video3

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer

data class ChoreoChallengeCategoryAdapterItem(
    val choreChallengeClick: Observer<*>
) : UnknownDurationBase() {


    /**
     * Only one challenge item ever appears in a list, so any two match as the same item and
     * content.
     */
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is ChoreoChallengeCategoryAdapterItem
    }

    override fun isContentSame(item: AdapterItem): Boolean {
        return true
    }
}
