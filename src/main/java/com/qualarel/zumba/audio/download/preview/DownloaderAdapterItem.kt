package com.qualarel.zumba.audio.download.preview

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.tonyodev.fetch2.Status

/**
 * One row of the downloads preview: a song file being downloaded or already on disk.
 * Rows are matched by song id and redrawn when progress or status change.
 */
data class DownloaderAdapterItem(
    val musicId: String,
    val musicName: String?,
    val progress: Int,
    val file: String,
    val status: Status
) : BaseAdapterItem {

    /** A completed file: the rows listed from storage, and downloads that have finished. */
    val isAlreadyDownloaded: Boolean
        get() = status == Status.COMPLETED

    override fun adapterId(): Long = musicId.hashCode().toLong()

    override fun matches(item: BaseAdapterItem): Boolean =
        item is DownloaderAdapterItem && item.musicId == musicId

    override fun same(item: BaseAdapterItem): Boolean = this == item
}
