/*
 * Presents a BaseAdapterItem as an AdapterItemWrapper for adapter code.
 */
package app.music.list

import managers.adapter.AdapterItem
import app.adapter.AdapterItemWrapper
import app.duration.BaseAdapterItem

data class MusicTrackAdapterItemWrapper(
  val trackAdapterItem: BaseAdapterItem,
) : AdapterItemWrapper() {
    override fun getAdapterItem(): AdapterItem = trackAdapterItem

  /**
   * The id comes from the wrapped item rather than from the wrapper.
   */
  override fun getItemId(): Any = trackAdapterItem.item.id
}
