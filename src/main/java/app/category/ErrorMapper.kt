/*
 * Maps a value to an error result by kind, using the throwable given at construction. Kind 0 turns
 * a BreakTimeValue into NoDeviceOption and anything else into the throwable wrapped by
 * ObservableExtensions.toOption. Other kinds return null when a CategoryError is present and
 * return the throwable when the value is null.
 */
package app.category

import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.either.ObservableExtensions
import com.qualarel.zumba.api.model.CategoryError

class ErrorMapper(
    private val kind: Int,
    private val throwable: Throwable
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val noAccessErrorOption = value as BreakTimeOption<*>
                if (noAccessErrorOption is BreakTimeValue<*>) {
                    NoDeviceOption
                } else {
                    ObservableExtensions.toOption(throwable)
                }
            }
            else -> if (value as CategoryError? != null) null else throwable
        }
    }
}
