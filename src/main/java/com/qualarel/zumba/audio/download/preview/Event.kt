/*
 * Models changes to a list of adapter items as immutable events. Each event's apply builds a new
 * list from the one passed in, so a series of events can be folded into the current list.
 */
package com.qualarel.zumba.audio.download.preview

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

sealed class Event {

    abstract fun apply(list: List<BaseAdapterItem>): List<BaseAdapterItem>

    data class Add(val item: BaseAdapterItem) : Event() {
        override fun apply(list: List<BaseAdapterItem>): List<BaseAdapterItem> =
                list + item
    }

    data class Remove(private val itemId: String) : Event() {
        override fun apply(list: List<BaseAdapterItem>): List<BaseAdapterItem> =
                list.filter { (it as DownloaderAdapterItem).musicId != itemId }
    }

    data class AddList(val items: List<BaseAdapterItem>) : Event() {
        /**
         * Drops items already marked as downloaded and keeps the rest in order before the new
         * items are appended.
         */
        override fun apply(list: List<BaseAdapterItem>): List<BaseAdapterItem> =
                list.filter { !(it as DownloaderAdapterItem).isAlreadyDownloaded } + items
    }
}
