/*
 * Builds an ItemsAdapter whose only ViewHolderManager handles PlaylistVolumeItem rows, inflating
 * volume_item_layout for each one.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeItem
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeViewHolder
import listadapter.ItemsAdapter

/** Builds the adapter of the playlist volume screen: one volume row per song. */
object VolumeAdapterFactory {

    fun create(onVolumeChange: (PlaylistItem) -> Unit): ItemsAdapter =
        ItemsAdapter(listOf(VolumeRowManager(onVolumeChange)))

    private class VolumeRowManager(private val onVolumeChange: (PlaylistItem) -> Unit) : ViewHolderManager {

        // As the adapter's only manager, this is the sole match for PlaylistVolumeItem; no other
        // item type matches any manager here.
        override fun matches(baseAdapterItem: BaseAdapterItem): Boolean = baseAdapterItem is PlaylistVolumeItem

        // Passing parent with false gives the row the parent's layout params but leaves attaching
        // the view to the list.
        override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolderManager.BaseViewHolder<*> =
            PlaylistVolumeViewHolder(inflater.inflate(R.layout.volume_item_layout, parent, false))
    }
}
