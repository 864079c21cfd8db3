/*
 * Turns each list of filtered adapter items into one flat list: a header, then that source's
 * tracks, for ZIN music first and device music second. A source with no tracks gets no header.
 * Each group is capped, and a show-more item is added after it that pushes its source into the
 * shared subject. In expandable mode, sources already pushed stay uncapped. The last list is
 * shared with, and replayed to, every subscriber.
 */
package com.qualarel.zumba.shared

import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem
import com.qualarel.zumba.shared.adapteritems.SearchHeaderAdapterItem
import com.qualarel.zumba.shared.adapteritems.ShowMoreAdapterItem
import com.qualarel.zumba.view.music.MusicSource
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

class SearchResultsGrouper @Inject constructor() {

    companion object {
        /**
         * Cap per group: 5 tracks give the first 2 plus a show-more item, while exactly 2 tracks
         * give both and no button.
         */
        const val DEFAULT_MAX_VISIBLE_ITEMS_COUNT = 2
    }

    fun groupItemsBySourceType(allFilteredMedia: Observable<List<BaseAdapterItem>>,
                               showMoreMediaSubject: PublishSubject<MusicSource>,
                               expandableList: Boolean = false): Observable<List<BaseAdapterItem>> {
        val allHeadersWithItems = allFilteredMedia
                .map { filteredItems ->
                    listOf<HeaderWithItems>()
                            .addHeaderWithItemsIfNotEmpty(filteredItems, MusicSource.MUSIC_ZIN)
                            .addHeaderWithItemsIfNotEmpty(filteredItems, MusicSource.MUSIC_DEVICE)
                }
        val updatedMediaItems = if (expandableList) {
            // Sources whose "show more" button was clicked stay fully expanded
            val sourcesToExpand = showMoreMediaSubject.filterNonNull()
                    .scan(listOf<MusicSource>()) { expanded, source -> expanded + source }
            Observable.combineLatest(sourcesToExpand, allHeadersWithItems) { expanded, list ->
                list.map { if (!expanded.contains(it.header)) limitItemsAndAddShowMoreButtons(it, showMoreMediaSubject) else it }
            }
        } else allHeadersWithItems.map { list -> list.map { limitItemsAndAddShowMoreButtons(it, showMoreMediaSubject) } }
        return updatedMediaItems
                .map { sortedList ->
                    sortedList.flatMap {
                        (listOf(SearchHeaderAdapterItem(it.header)) + it.items).toList()
                    }
                }
                .replay(1).refCount()
    }

    private fun limitItemsAndAddShowMoreButtons(headerWithItems: HeaderWithItems, showMoreMediaSubject: PublishSubject<MusicSource>): HeaderWithItems {
        // Keeps indices below the cap, so a shorter list passes through whole.
        val limitedItems = headerWithItems.items.filterIndexed { index, _ ->
            index < minOf(headerWithItems.items.size, DEFAULT_MAX_VISIBLE_ITEMS_COUNT)
        }
        val showMoreButton = ShowMoreAdapterItem(headerWithItems.header, showMoreMediaSubject)
        return headerWithItems.copy(items = if (headerWithItems.items.size > DEFAULT_MAX_VISIBLE_ITEMS_COUNT) limitedItems + showMoreButton else limitedItems.toList())
    }

    private fun List<HeaderWithItems>.addHeaderWithItemsIfNotEmpty(allItems: List<BaseAdapterItem>, searchHeader: MusicSource): List<HeaderWithItems> {
        // Only BaseTrackAdapterItem entries whose music maps to this source are kept. Every other
        // item type is dropped from the output.
        val list = allItems.filter { it is BaseTrackAdapterItem && searchHeader == MusicSource.fromMusic(it.music) }
        // Empty groups are skipped so no header appears without tracks.
        return if (list.isNotEmpty()) this + HeaderWithItems(list, searchHeader) else this
    }
}
