/*
 * Singleton header item whose identity and content checks both pass only for this same object.
 */
package app.video.presenter

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

object NextUpHeaderItem : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem) = this === item
    override fun isContentSame(item: AdapterItem) = this === item
}
