/*
 * Casts the action to CallbackDialog, runs an AddMusicLoadAction on the view model's
 * progressObservable, then emits one Unit.
 */
package addmusic

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector
import tasks.runWith

internal suspend fun FlowCollector<Unit>.ActionEffectHandler(it: Action, viewModel: AddMusicViewModel) {
  val c=it as CallbackDialog
    viewModel.progressObservable.runWith(AddMusicLoadAction(viewModel))
  emit(Unit)
}
