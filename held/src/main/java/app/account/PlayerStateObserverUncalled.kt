/*
 * Collects the store's state through FilteredFlow and hands each value it passes to a
 * PlayerStateHandler bound to the model.
 */
package app.account

import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PlayerStateObserver(@JvmField public val holder: BaseStore<*, *, *>, @JvmField public val model: AccountScreenModel) : suspend (CoroutineScope) -> Unit {

   public override suspend fun invoke(scope: CoroutineScope) {
      val state = holder.state
      // collect() suspends until the flow completes or the calling coroutine is cancelled.
      FilteredFlow(state, 5).onEach(PlayerStateHandler(model, null)).collect()
   }
}
