package options

import app.either.BreakTimeValue
import io.reactivex.rxjava3.functions.Function

/**
 * An option's value, or [orElse]'s value when the option is empty.
 */
class OrElseFunction(private val orElse: () -> Any) : Function<Any, Any> {
    override fun apply(option: Any): Any = if (option is BreakTimeValue<*>) option.value!! else orElse()
}
