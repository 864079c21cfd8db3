package app.music.sheet

import featurecheck.FeatureCallback
import outcomes.Done
import reactive.Action
import reportfiles.writeReport
import reports.ErrorReport
import streams.CombineFunction
import streams.MapFunction
import streams.Predicate

/* Wraps a Kotlin function (or, for the error report callback, a message) as one of several callback interfaces */
@Suppress("UNCHECKED_CAST")
class FunctionAdapter(private val target: Any, private val kind: Int) :
    Action<Any?>, MapFunction<Any, Any?>, CombineFunction<Any, Any, Pair<*, *>>, FeatureCallback, Predicate<Any> {

    /**
     * Each override casts target to the function shape it needs. A target of the wrong shape
     * throws ClassCastException only when that method is called.
     */
    override fun call(p0: Any?) {
        (target as (Any?) -> Any?)(p0)
    }

    override fun apply(p0: Any): Any? {
        val function = target as (Any) -> Any?
        // kind 19 discards the result and reports completion instead
        if (kind == 19) {
            function(p0)
            return Done
        }
        return function(p0)
    }

    override fun combine(first: Any, second: Any): Pair<*, *> {
        // The function must return a Pair, or the cast throws.
        return (target as (Any, Any) -> Any?)(first, second) as Pair<*, *>
    }

    /**
     * Here target must be the report message String. A report is written only when enabled and
     * when both details and timestamp are present.
     */
    override fun onEnabledChanged(p0: Boolean) {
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

    override fun test(t: Any): Boolean {
        return (target as (Any) -> Boolean)(t)
    }
}
