/*
 * Singleton spacer row; isContentSame always returns false, so its content always compares as
 * changed.
 */
package playlist.ui

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

object PlaylistSpacerItem : UnknownDurationBase() {

    override fun isSameItem(item: AdapterItem) = item is PlaylistSpacerItem

    override fun isContentSame(item: AdapterItem) = false
}
