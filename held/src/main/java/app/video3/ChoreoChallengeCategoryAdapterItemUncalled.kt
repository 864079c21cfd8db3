// First-commit ChoreoChallengeCategoryAdapterItem (src app/video3/ChoreoChallengeCategoryItem.kt), kept verbatim: the class now
// stands as src app.video3.ChoreoChallengeCategoryItem (perform), which the landing delegate (AdapterDelegateFactory's last kind) binds. Out of the build.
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
