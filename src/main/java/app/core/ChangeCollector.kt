package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value to [onChange]; [kind] is the call site's tag (12: a snapshot value
 * of the search screen's observed state).
 */
class ChangeCollector(
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onChange(value)
    }
}
