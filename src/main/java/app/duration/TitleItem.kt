package app.duration

import androidx.annotation.StringRes
import managers.adapter.AdapterItem

/**
 * A section title row; [title] is the string resource the row shows.
 */
data class TitleItem(@StringRes val title: Int) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem) = item is TitleItem && item.title == title
    override fun isContentSame(item: AdapterItem) = this == item
}
