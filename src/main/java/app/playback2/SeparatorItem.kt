/*
 * Singleton divider row; both diff checks match only this single instance.
 */
package app.playback2

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

object SeparatorItem : UnknownDurationBase() {

    override fun isContentSame(item: AdapterItem): Boolean {
        return this === item
    }

    override fun isSameItem(item: AdapterItem): Boolean {
        return this === item
    }
}
