/*
 * Invoking the sender emits the single RetryEvent object into the given shared flow.
 */
package search

import kotlinx.coroutines.flow.MutableSharedFlow

class EventSender(private val channel: MutableSharedFlow<in RetryEvent>) {

    suspend operator fun invoke() {
        channel.emit(RetryEvent)
    }
}
