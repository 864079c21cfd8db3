/*
 * Implements many one-argument callbacks in one class: the constructor id picks a branch of
 * invoke, which casts its argument to the type that branch expects and returns a mapped value, a
 * boolean test, or Unit after a side effect. No state is shared between instances, though one
 * branch does change the fields of the object it receives.
 */
package mappers

import evbevia.NameValdeDexState
import app.analytics2.AnalyticsTracker
import android.view.MotionEvent
import cache.CacheEntry
import cache.CacheStore
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.HomeResponse
import com.qualarel.zumba.firebase.model.UrgentMessage
import com.meldetor.shared.api.model.Video
import app.duration.EmptyItem
import app.home2.SelectedPlaylist
import navigation.Destination
import optional.toOptional
import app.search2.PlaylistAddStatus
import toolbar.ToolbarBuilder

/**
 * Small mapping and predicate callbacks used by home and related screens; [id] selects the one to run.
 */
class HomeViewItemMappers(val id: Int) : (Any?) -> Any? {

    /**
     * An argument of the wrong type makes the cast throw ClassCastException, and any id outside 0
     * to 28 falls to the last branch, which expects a MotionEvent.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        0 -> {
            val snapshot = o as zd.a_2
            toOptional(Id.b_2.b(UrgentMessage::class.java, snapshot.a.a.value))
        }
        1 -> {
            (o as ToolbarBuilder).withId(HomeViewItemMappers(2))
            Unit
        }
        2 -> -1
        3 -> (o as PlaylistAddStatus) == PlaylistAddStatus.ALREADY_CREATING
        4 -> (o as PlaylistAddStatus) == PlaylistAddStatus.LIMIT_REACHED
        // A null featuredPlaylists counts as empty, so the result is false instead of a crash;
        // case 7 treats userVideoPlaylists the same way, while case 6 reads userPlaylists with no
        // fallback.
        5 -> ((o as HomeResponse).featuredPlaylists ?: emptyList()).isNotEmpty()
        6 -> (o as HomeResponse).userPlaylists.isNotEmpty()
        7 -> ((o as HomeResponse).userVideoPlaylists ?: emptyList()).isNotEmpty()
        // Cases 8 and 9 wrap the same Long and differ only in the boolean given to
        // SelectedPlaylist.
        8 -> SelectedPlaylist(o as Long, true)
        9 -> SelectedPlaylist(o as Long, false)
        10 -> (o as PlaylistAddStatus) == PlaylistAddStatus.OK
        11 -> {
            // Only the second component is used, and it must be a Boolean or the cast throws; case
            // 18 does the same.
            val (_, second) = o as Pair<*, *>
            second as Boolean
        }
        12 -> {
            o as String
            Unit
        }
        // Prepends EmptyItem, so the result is one longer than the input: [a, b] becomes
        // [EmptyItem, a, b]; case 20 does the same.
        13 -> listOf<Any?>(EmptyItem) + (o as List<*>)
        14 -> 2131363168
        15 -> 2131886452
        16 -> 2131623936
        17 -> listOf(2131362520)
        18 -> {
            val (_, second) = o as Pair<*, *>
            second as Boolean
        }
        19 -> AddToFavorites.fromVideo(o as Video)
        20 -> listOf<Any?>(EmptyItem) + (o as List<*>)
        21 -> {
            (o as AnalyticsTracker).track(Destination.MAIN)
            Unit
        }
        22 -> {
            val scope = o as ui.g_2
            // Each changed value marks its own dirty flag on the effect scope.
            if (!scope.F) {
                // Bit 1 is set only on the first call, while F is still false; bit 2 is set
                // whenever the result of ui.j_2 differs from G, so D gains 3 when both happen in
                // one call.
                scope.F = true
                scope.D = scope.D or 1
            }
            scope.E = true
            val value = ui.j_2()
            if (value != scope.G) {
                scope.G = value
                scope.D = scope.D or 2
            }
            Unit
        }
        23 -> NameValdeDexState.copyWithDefaults(o as NameValdeDexState, false, null, null, null, 59)
        24 -> CacheStore.decode((o as CacheEntry).value)
        25 -> {
            o as CacheEntry
            true
        }
        // Integer division truncates toward zero, so 1999 gives 1 and -1999 gives -1.
        26 -> (o as Long) / 1000
        27 -> (o as hf.a_2) is hf.e_2
        28 -> (o as hf.a_2).a.progress.toLong()
        else -> (o as MotionEvent).actionMasked == MotionEvent.ACTION_DOWN
    }
}
