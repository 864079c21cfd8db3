/*
 * Applies one of four mode-selected transformations to value, each built around source. Mode 0
 * chains two maps, the second carrying the FiltersAndSort. Mode 1 maps a break option to either an
 * error stream or source. Mode 2 builds a chain whose inner function is a new mode-3 instance
 * wrapping the given Observable. Mode 3 and any other mode check that value is Unit and return
 * source.
 */
package app.feed

import app.apprate.DispatchFunction
import app.audio2.FiltersAndSort
import app.dispatch8.LambdaAdapter
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.Left
import app.either.NoDeviceOption
import app.main.FunctionAdapter
import app.player.state.PlayerFunction
import com.qualarel.zumba.dao.UserNotLoggedInError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Function over [source]; [mode] selects which transformation is applied.
 */
class ObservableFunction(
    val source: Observable<*>,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val filtersAndSort = value as FiltersAndSort
                val mapped = ObservableMap(source, FunctionAdapter(DispatchFunction(14), 21))
                val filtered = ObservableMap(mapped, FunctionAdapter(PlayerFunction(filtersAndSort, 15), 22))
                Pi.v_2(com.bumptech.glide.d_2.b0(filtered), 4)
            }
            1 -> {
                val tokenOption = value as BreakTimeOption
                // NoDeviceOption yields a single Left(UserNotLoggedInError) instead of source. A
                // BreakTimeOption of any other subtype throws NoWhenBranchMatchedException.
                when (tokenOption) {
                    is NoDeviceOption -> Observable.just(Left(UserNotLoggedInError()))
                    is BreakTimeValue<*> -> {
                        val token = tokenOption.value as String
                        source
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val sourceObservable = value as Observable<*>
                com.bumptech.glide.d_2.n0(source).A(Unit)
                    .G(LambdaAdapter(ObservableFunction(sourceObservable, 3), 11))
            }
            else -> {
                // A non-Unit value throws ClassCastException rather than being ignored.
                value as Unit
                source
            }
        }
    }
}
