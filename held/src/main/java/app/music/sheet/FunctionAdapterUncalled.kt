package app.music.sheet

import reportfiles.writeReport
import reports.ErrorReport

// Members of FunctionAdapter that nothing calls (its live callers use it as an rx Function or
// Predicate), moved here verbatim. This file stays out of the build.
@Suppress("UNCHECKED_CAST")
class FunctionAdapterUncalled(private val target: Any, private val kind: Int) {

    fun combine(first: Any, second: Any): Pair<*, *> {
        // The function must return a Pair, or the cast throws.
        return (target as (Any, Any) -> Any?)(first, second) as Pair<*, *>
    }

    /**
     * Here target must be the report message String. A report is written only when enabled and
     * when both details and timestamp are present.
     */
    fun onEnabledChanged(p0: Boolean) {
        val message = target as String
        if (p0) {
            try {
                val report = ErrorReport(message)
                if (report.details != null && report.timestamp != null) {
                    writeReport(report.key, report.toString())
                }
            } catch (e: Exception) {
                // a report that can't be built or written is skipped
            }
        }
    }

}
