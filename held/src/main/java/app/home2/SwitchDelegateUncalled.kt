/*
 * Adapts one held target object to several callback interfaces at once, with the integer kind
 * choosing, in each dispatching method, which type the target is cast to and what type the result
 * must have. Both target and kind are fixed at construction and shared by every method. A caller
 * must therefore pair each kind with a target of the matching type, or the cast throws
 * ClassCastException. toSampleIndex always reads the target as StreamInfo, and b always reads it
 * as FavouriteVideosFragment, whatever the kind.
 */
package app.home2

import android.os.Bundle
import androidx.fragment.app.p0_2
import app.effects.ComposeLambda
import app.favourites.FavouriteVideosFragment
import app.home.mappers.HomeMappers
import app.miniplayer.MiniPlayerActions
import app.miniplayer.MiniPlayerBinder
import app.music.list.SortOptionMapper
import app.android.compat.AppBuildInfo
import bundles.getSerializableCompat
import app.callbacks.UnaryCall
import app.callbacks.ValueCallback2
import com.qualarel.zumba.api.model.AddToFavorites
import media.SampleTimeConverter
import media.StreamInfo
import app.filters.SortOption
import transforms.Transformer

/**
 * Only apply, evaluate and call read kind, and each of them uses its own set of kind values.
 */
class SwitchDelegate(
    val target: Any,
    val kind: Int,
) : Transformer, p0_2, SampleTimeConverter, UnaryCall, ValueCallback2 {

    override fun toSampleIndex(timeUs: Long): Long {
        // Scales microseconds to samples before the integer division, so no precision is lost:
        // 500000 µs at a sampleRate of 44100 gives 22050. That value, with 0 and totalSamples - 1
        // as the other arguments, goes to AppBuildInfo.clamp.
        val stream = target as StreamInfo
        return AppBuildInfo.clamp(timeUs * stream.sampleRate / 1000000L, 0L, stream.totalSamples - 1L)
    }

    override fun apply(input: Any): Any {
        val delegate = target
        // Kinds 0 and 1 both call HomeMappers but expect a different result type. Kind 9 and any
        // unlisted kind fall to the else branch and must yield a List.
        return when (kind) {
            0 -> (delegate as HomeMappers).invoke(input) as MappedValue
            1 -> (delegate as HomeMappers).invoke(input) as Boolean
            2 -> (delegate as ComposeLambda).invoke(input) as AddToFavorites
            3 -> (delegate as app.dravomex.SortOptionMapperFunction3).invoke(input) as String
            4 -> (delegate as app.dravomex.IntToStringFunction).invoke(input) as String
            5 -> (delegate as app.dravomex.IntToStringFunction2).invoke(input) as String
            6 -> (delegate as app.dravomex.LandingMapper).invoke(input) as List<*>
            7 -> (delegate as HomeMappers).invoke(input) as List<*>
            8 -> (delegate as app.dravomex.LandingMapper).invoke(input) as List<*>
            10 -> (delegate as HomeMappers).invoke(input) as Boolean
            11 -> (delegate as HomeMappers).invoke(input) as AddToFavorites
            else -> (delegate as HomeMappers).invoke(input) as List<*>
        }
    }

    /**
     * The key argument is not used; the value is always looked up under "sort_option".
     */
    override fun b(bundle: Bundle, key: String) {
        restoreSortOption(bundle)
    }

    private fun restoreSortOption(bundle: Bundle) {
        val sortOption = bundle.getSerializableCompat("sort_option", SortOption::class.java)
        // A bundle without a stored SortOption leaves the presenter unchanged.
        if (sortOption != null) {
            val presenter = (target as FavouriteVideosFragment).presenter()
            // The raw option is stored on the presenter first, and then its SortOptionMapper
            // translation is pushed into the sort store.
            presenter.sortOption = sortOption
            val sortBy = SortOptionMapper.toSortBy(sortOption)
            presenter.sortStore.sortBy.update(sortBy)
        }
    }

    override fun evaluate(input: Any): Any {
        val delegate = target
        // Kinds 14 and 24 must produce a Long, while kind 19 and every other kind must produce a
        // Boolean.
        return when (kind) {
            14 -> (delegate as HomeMappers).invoke(input) as Long
            19 -> (delegate as HomeMappers).invoke(input) as Boolean
            24 -> (delegate as HomeMappers).invoke(input) as Long
            else -> (delegate as HomeMappers).invoke(input) as Boolean
        }
    }

    override fun call(input: Any) {
        val delegate = target
        // Results of the invoked callbacks are discarded; kinds 15–17 go to PresenterCallback, and
        // every unlisted kind goes to MiniPlayerActions.
        when (kind) {
            15 -> (delegate as app.miniplayer.PresenterCallback).invoke(input)
            16 -> (delegate as app.miniplayer.PresenterCallback).invoke(input)
            17 -> (delegate as app.miniplayer.PresenterCallback).invoke(input)
            18 -> (delegate as MiniPlayerBinder).invoke(input)
            20 -> (delegate as MiniPlayerBinder).invoke(input)
            21 -> (delegate as MiniPlayerActions).invoke(input)
            22 -> (delegate as MiniPlayerBinder).invoke(input)
            23 -> (delegate as MiniPlayerActions).invoke(input)
            25 -> (delegate as MiniPlayerActions).invoke(input)
            27 -> (delegate as MiniPlayerActions).invoke(input)
            28 -> (delegate as MiniPlayerBinder).invoke(input)
            else -> (delegate as MiniPlayerActions).invoke(input)
        }
    }
}
