// CheckMapper.invoke as first committed, moved verbatim: callers build kinds 1 and 2 only (ContentViewHolder,
// PlaylistVideoReorderViewHolder); kind 0 (constructor(MusicLibraryViewModel), called nowhere) and kinds 3-18 are built
// by no one (kind 0 reads a LOCAL_MUSIC sort and JavascriptSource.isSortedBy, 16/18 zg.PreviewItem: exist nowhere).
// Out of the build.
package app.audio2

import zg.PreviewItem
import app.search2.PlaylistAddStatus

private fun CheckMapperUncalledInvoke(kind: Int, p1: Any?): Any? {
        return when (kind) { 0 -> { val request = p1 as FiltersAndSort; JavascriptSource.isSortedBy(request.filters, FilterSortBy.LOCAL_MUSIC) }; 1 -> (p1 as MotionEvent).action == 0; 2 -> (p1 as MotionEvent).action == 0; 3 -> (p1 as File).name; 4 -> (p1 as NewSearchState).copy(isAnySectionExpanded = false); 5 -> (p1 as NewSearchState).copy(showSearchResults = true); 6 -> (p1 as NewSearchState).copy(query = "", showSearchResults = false, wasSearchPerformed = false); 7 -> (p1 as NewSearchState).copy(isAnySectionExpanded = true); 8 -> (p1 as NewSearchState).copy(showSearchResults = true, wasSearchPerformed = true); 9 -> (p1 as Int) > 0; 10 -> (p1 as PlaylistAddStatus) == PlaylistAddStatus.OK; 11 -> (p1 as PlaylistAddStatus) == PlaylistAddStatus.ALREADY_CREATING; 12 -> (p1 as PlaylistAddStatus) == PlaylistAddStatus.LIMIT_REACHED; 13 -> { val response = p1 as Response<*>; if (!response.raw().isSuccessful) throw IOException(response.errorBody()?.string()) else response }; 14 -> (p1 as File).exists(); 15 -> 2131231610; 16 -> { val item = p1 as AdapterItem; if (item is PreviewItem) throw NullPointerException(); 2131231605 }; 17 -> 2131231607; 18 -> { val item = p1 as AdapterItem; if (item is PreviewItem) throw NullPointerException(); 2131231608 }; else -> (p1 == null) }
}
