/*
 * Wraps a VideoItem so the adapter identifies it by its video's id and renders the item itself.
 */
package app.music.list

import app.adapter.AdapterItemWrapper
import app.videoitem.VideoItem
import managers.adapter.AdapterItem

data class TrackAdapterItemWrapper(
    val videoAdapterItem: VideoItem,
) : AdapterItemWrapper() {
    override fun getItemId(): Any =
        videoAdapterItem.video.id

    override fun getAdapterItem(): AdapterItem =
        videoAdapterItem
}
