package app.either

/**
 * A value that may be absent: a [BreakTimeValue] holding it, or [NoDeviceOption].
 */
sealed class BreakTimeOption<out T>

/** A present value. */
data class BreakTimeValue<out T>(val value: T) : BreakTimeOption<T>()

/** No value. */
object NoDeviceOption : BreakTimeOption<Nothing>()

/** The held value, or null for [NoDeviceOption]. */
fun <T> BreakTimeOption<T>.orNull(): T? = (this as? BreakTimeValue<T>)?.value
