/*
 * Flow body that asks the model's navigator to show the login screen, then emits a single Unit to
 * the collector.
 */
package app.account

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ReadyStateCollector(@JvmField public val source: Action, @JvmField public val model: AccountViewModel) : suspend (FlowCollector<Unit>) -> Unit {

   override suspend fun invoke(collector: FlowCollector<Unit>) {
      model.navigator.showLoginScreen()
      collector.emit(Unit)
   }
}
