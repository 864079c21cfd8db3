package streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/** A stream that runs [block] when collected and emits its answer. */
fun <T> toStream(block: suspend () -> T): Flow<T> = block.asFlow()
