package app.video.presenter

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

/**
 * Matches only this same singleton, for both identity and contents.
 */
object IdentityItemDiff2 : UnknownDurationBase() {
    override fun areItemsTheSame(item: AdapterItem) = this === item
    override fun areContentsTheSame(item: AdapterItem) = this === item
}
