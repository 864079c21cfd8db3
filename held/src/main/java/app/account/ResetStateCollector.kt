package app.account

import app.navigation.destination.Faq
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ResetStateCollector(@JvmField public val owner: Action, @JvmField public val model: AccountViewModel) : suspend (FlowCollector<Unit>) -> Unit {

   override suspend fun invoke(collector: FlowCollector<Unit>) {
      model.analytics.logScreen(Faq)
      model.navigator.onReset()
      collector.emit(Unit)
   }
}
