package app.duration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import managers.adapter.AdapterItem

/** A list row with an icon and a text (AdapterItemBinder view type 8). */
data class ImageTextItem(@DrawableRes val iconRes: Int, @StringRes val textRes: Int) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem) = item is ImageTextItem && item.textRes == textRes
    override fun isContentSame(item: AdapterItem) = this == item
}
