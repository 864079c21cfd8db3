/*
 * Maps a value to a Boolean according to kind: kinds 1 and 2 test whether a MotionEvent's action
 * is 0 (ACTION_DOWN), and any other kind tests for null.
 */
package app.audio2

import android.view.MotionEvent
import managers.adapter.AdapterItem
import com.qualarel.zumba.view.filter.FilterSortBy
import java.io.File
import java.io.IOException
import app.defaults.MusicLibraryViewModel
import app.search7.NewSearchState
import retrofit2.Response

class CheckMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * The view model is ignored, so this constructor always yields kind 0, the null check.
     */
    constructor(c: MusicLibraryViewModel) : this(0)

    override fun invoke(p1: Any?): Any? {
        return when (kind) { 1 -> (p1 as MotionEvent).action == 0; 2 -> (p1 as MotionEvent).action == 0; else -> (p1 == null) }
    }

}
