package duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** The unit of a [DurationConversions.toDuration] amount. */
typealias TimeUnitKind = DurationUnit

object DurationConversions {
    /** [value] [unit]s as a Duration, e.g. (12, HOURS). */
    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
