/*
 * Marks a leaderboard placeholder row that matches any other placeholder row.
 */
package app.leaderboard

import app.duration.BaseHeaderItem
import managers.adapter.AdapterItem

class PlaceholderScoreItem : BaseHeaderItem() {
    override fun isSameItem(item: AdapterItem): Boolean = item is PlaceholderScoreItem
}
