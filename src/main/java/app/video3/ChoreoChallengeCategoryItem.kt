package app.video3

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

/**
 * The choreo challenge card in a category list; a click on it runs [perform].
 */
class ChoreoChallengeCategoryItem(val perform: () -> Unit) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem) = item is ChoreoChallengeCategoryItem
    override fun isContentSame(item: AdapterItem) = true
}
