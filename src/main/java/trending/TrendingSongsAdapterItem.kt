package trending

import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.meldetor.shared.api.model.ZinMusic
import managers.adapter.AdapterItem

/**
 * Trending songs item.
 *
 * @property trendingSongsMap The trending songs to be displayed, mapped to whether each one is selected
 */
class TrendingSongsAdapterItem(
  val trendingSongsMap: LinkedHashMap<ZinMusic, Boolean>,
  val trendingSeeAllClicked: ButtonClickObserver<Any>,
  val addTrendingSongObserver: ButtonClickObserver<ZinMusic>,

) : UnknownDurationBase() {

  /** The section's songs (each with its already-in-the-playlist flag), as the playlist screen reads them. */
  val items: Map<ZinMusic, Boolean> get() = trendingSongsMap

  /**
   * Any two trending items count as the same list entry, so a list holds at most one of them. Only
   * their content is compared.
   */
  override fun isSameItem(item: AdapterItem) = item is TrendingSongsAdapterItem

  override fun isContentSame(item: AdapterItem) = equals(item)

  /**
   * Map equality compares the entries, so two items are equal when they hold the same songs with
   * the same selection flags. The two observers must also be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrendingSongsAdapterItem) return false

    if (trendingSongsMap != other.trendingSongsMap) return false
    if (trendingSeeAllClicked != other.trendingSeeAllClicked) return false
    if (addTrendingSongObserver != other.addTrendingSongObserver) return false

    return true
  }

  /**
   * Built from the same three fields as `equals`, so equal items always hash alike.
   */
  override fun hashCode(): Int {
    var result = trendingSongsMap.hashCode()
    result = 31 * result + trendingSeeAllClicked.hashCode()
    result = 31 * result + addTrendingSongObserver.hashCode()
    return result
  }

  override fun toString(): String = "TrendingSongsAdapterItem(trendingSongsMap=$trendingSongsMap, trendingSeeAllClicked=$trendingSeeAllClicked, addTrendingSongObserver=$addTrendingSongObserver)"
}
