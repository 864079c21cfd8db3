/*
 * Flow body that records the FAQ screen in analytics and hides the keyboard through the navigator.
 * Only after both steps does it emit a single Unit.
 */
package app.account

import app.navigation.destination.Faq
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ResetStateCollector(@JvmField public val owner: Action, @JvmField public val model: AccountViewModel) : suspend (FlowCollector<Unit>) -> Unit {

   override suspend fun invoke(collector: FlowCollector<Unit>) {
      model.analytics.trackScreen(Faq.INSTANCE)
      model.navigator.hideKeyboard()
      collector.emit(Unit)
   }
}
