package app.audio2

import android.view.MotionEvent
import managers.adapter.AdapterItem
import app.search2.PlaylistAddStatus
import com.qualarel.zumba.view.filter.FilterSortBy
import java.io.File
import java.io.IOException
import app.defaults.MusicLibraryViewModel
import app.search7.NewSearchState
import zg.PreviewItem
import retrofit2.Response

class CheckMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Ignores the view model and always gives kind 0.
     */
    constructor(c: MusicLibraryViewModel) : this(0)

    override fun invoke(p1: Any?): Any? {
        // Kinds 1 and 2 test for ACTION_DOWN (0). Kind 6 clears the query and both search flags.
        // Kind 13 returns the response unchanged unless its check fails, when it throws
        // IOException with the text of c. Unlisted kinds test p1 for null.
        return when (kind) { 0 -> { val request = p1 as FiltersAndSort; JavascriptSource.isSortedBy(request.filters, FilterSortBy.LOCAL_MUSIC) }; 1 -> (p1 as MotionEvent).action == 0; 2 -> (p1 as MotionEvent).action == 0; 3 -> (p1 as File).name; 4 -> (p1 as NewSearchState).copy(isAnySectionExpanded = false); 5 -> (p1 as NewSearchState).copy(showSearchResults = true); 6 -> (p1 as NewSearchState).copy(query = "", showSearchResults = false, wasSearchPerformed = false); 7 -> (p1 as NewSearchState).copy(isAnySectionExpanded = true); 8 -> (p1 as NewSearchState).copy(showSearchResults = true, wasSearchPerformed = true); 9 -> (p1 as Int) > 0; 10 -> (p1 as PlaylistAddStatus) == PlaylistAddStatus.OK; 11 -> (p1 as PlaylistAddStatus) == PlaylistAddStatus.ALREADY_CREATING; 12 -> (p1 as PlaylistAddStatus) == PlaylistAddStatus.LIMIT_REACHED; 13 -> { val response = p1 as Response<*>; if (!response.raw().isSuccessful) throw IOException(response.errorBody()?.string()) else response }; 14 -> (p1 as File).exists(); 15 -> 2131231610; 16 -> { val item = p1 as AdapterItem; if (item is PreviewItem) throw NullPointerException(); 2131231605 }; 17 -> 2131231607; 18 -> { val item = p1 as AdapterItem; if (item is PreviewItem) throw NullPointerException(); 2131231608 }; else -> (p1 == null) }
    }

}
