/*
 * Invoked with a CoroutineScope it never uses, it sends every flow value to the channel,
 * suspending whenever send waits.
 */
package app.sync2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

class EmitLambda<T>(
    private val flow: Flow<T>,
    private val channel: SendChannel<T>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { channel.send(it) }
}
