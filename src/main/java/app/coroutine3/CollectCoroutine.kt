/*
 * Emits the first value the query store's reader yields for Unit into the collector, or null if
 * the flow ends empty.
 */
package app.coroutine3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
     * suspend : 标志着某个函数需要在协程作用域内调用
     */
    suspend fun SearchRepository.collectCoroutine(constant: FlowCollector<Any?>) {
        constant.emit(queryStore.value.reader(Unit).firstOrNull())
    }
