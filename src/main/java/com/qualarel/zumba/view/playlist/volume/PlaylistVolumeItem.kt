/*
 * Wraps one playlist entry as an adapter item, together with the streams its row shares with the
 * screen. The two subjects receive volume edits and preview requests from the view holder, and
 * canSongBePlayed decides whether the row reacts.
 */
package com.qualarel.zumba.view.playlist.volume

import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import java.util.Objects
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class PlaylistVolumeItem : BaseNoIdAdapterItem {

    val playlistItem: PlaylistItem
    val volumeChanged: BehaviorSubject<PlaylistItem>
    val preview: PublishSubject<PlaylistItem>
    val canSongBePlayed: Observable<Boolean>

    constructor(playlistItem: PlaylistItem,
                volumeChanged: BehaviorSubject<PlaylistItem>,
                preview: PublishSubject<PlaylistItem>,
                canSongBePlayed: Observable<Boolean>) : super() {
        this.playlistItem = playlistItem
        this.volumeChanged = volumeChanged
        this.preview = preview
        this.canSongBePlayed = canSongBePlayed
    }

    /**
     * Row identity is the playlist item id, so an entry whose volume option changed still counts
     * as the same row.
     */
    override fun matches(item: BaseAdapterItem): Boolean {
        val nameItem = item as? PlaylistVolumeItem ?: return false
        return playlistItem.id == nameItem.playlistItem.id
    }

    /**
     * Content sameness compares the whole playlistItem, so a differing volume option makes the row
     * count as changed.
     */
    override fun same(item: BaseAdapterItem) = item is PlaylistVolumeItem &&
            item.playlistItem == playlistItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as PlaylistVolumeItem
        return playlistItem == other.playlistItem
    }

    /**
     * Hashes only playlistItem, matching equals; the subjects and canSongBePlayed never affect
     * equality.
     */
    override fun hashCode() = Objects.hash(playlistItem)
}
