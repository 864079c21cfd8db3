/*
 * Decorates a FileCacheStore with Firebase Performance traces, timing each read and write and
 * counting every read as a hit or a miss.
 */
package app.cache3

import com.google.firebase.perf.metrics.Trace
import util.subject.ValueSlot

class MetricsCacheStore(
    val delegate: FileCacheStore,
    val readMetricTrace: Trace,
    val writeMetricTrace: Trace
) : ValueSlot {

    override fun getValue(): Any? {
        readMetricTrace.start()
        val value = delegate.getValue()
        // A stored JSON null and a failed read both come back as null, so both count as misses.
        if (value == null) {
            readMetricTrace.incrementMetric("cache_miss", 1)
        } else {
            readMetricTrace.incrementMetric("cache_hit", 1)
        }
        readMetricTrace.stop()
        return value
    }

    override fun setValue(value: Any?) {
        writeMetricTrace.start()
        writeMetricTrace.incrementMetric("write_count", 1)
        delegate.setValue(value)
        writeMetricTrace.stop()
    }
}
