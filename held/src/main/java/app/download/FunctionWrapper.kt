package app.download

import app.choreo2.PresenterActionHandler
import app.compose.lambda.MusicLambdas
import app.di2.MusicSearchFilter
import app.functions.Combiner
import app.home.ActionMapper
import app.home.PlaylistActions
import app.lambda.DispatchLambda
import app.player.PlayerMenuFilter
import app.playlist.PlaylistMapper
import app.tempo.PlaylistMapperLambda
import app.tempo.TempoAction
import app.tempo.TempoSliderLambda
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Casts delegate to the interface the index selects, so a wrong index and delegate pairing throws
 * ClassCastException only when the function is first called.
 */
class FunctionWrapper(
    val delegate: Any?,
    val index: Int,
) : Function<Any, Any>, BiFunction<Any, Any, Any>, Predicate<Any> {

    /**
     * Indices 5, 0, 1 and 9 pick specific types; any other index falls back to
     * PlaylistMapperLambda. The delegate's result must be a Boolean or the cast fails.
     */
    override fun test(p0: Any): Boolean {
        return when (index) {
            5 -> {(delegate as ActionHandler)(p0) as Boolean}
            0 -> {(delegate as PlayerMenuFilter)(p0) as Boolean}
            1 -> {(delegate as PlayerMenuFilter)(p0) as Boolean}
            9 -> {(delegate as ActionMapper)(p0) as Boolean}
            else -> {(delegate as PlaylistMapperLambda)(p0) as Boolean}
        }
    }

    /**
     * Unlisted indices, including those used only by test, fall back to PlaylistMapperLambda.
     */
    override fun apply(t: Any): Any {
        return when (index) {
            26 -> {(delegate as PlaylistMapperLambda)(t)}
            15 -> {(delegate as PlaylistMapperLambda)(t)}
            11 -> {(delegate as PlaylistMapperLambda)(t)}
            12 -> {(delegate as TempoSliderLambda)(t)}
            20 -> {(delegate as TempoAction)(t)}
            21 -> {(delegate as PlaylistMapperLambda)(t)}
            25 -> {(delegate as PlaylistMapperLambda)(t)}
            18 -> {(delegate as TempoAction)(t)}
            22 -> {(delegate as TempoAction)(t)}
            17 -> {(delegate as TempoAction)(t)}
            16 -> {(delegate as PlaylistMapper)(t)}
            6 -> {(delegate as MusicLambdas)(t)}
            3 -> {(delegate as ActionHandler)(t)}
            4 -> {(delegate as MusicLambdas)(t)}
            27 -> {(delegate as PlaylistMapperLambda)(t)}
            2 -> {(delegate as DispatchLambda)(t)}
            13 -> {(delegate as TempoSliderLambda)(t)}
            14 -> {(delegate as TempoSliderLambda)(t)}
            8 -> {(delegate as MusicLambdas)(t)}
            7 -> {(delegate as MusicSearchFilter)(t)}
            23 -> {(delegate as PlaylistMapperLambda)(t)}
            19 -> {(delegate as PlaylistActions)(t)}
            10 -> {(delegate as PresenterActionHandler)(t)}
            else -> {(delegate as PlaylistMapperLambda)(t)}
        }
    }

    /**
     * Ignores index; the two-argument form always expects a Combiner delegate.
     */
    override fun apply(t: Any, u: Any): Any {
        return (delegate as Combiner)(t, u)
    }
}
