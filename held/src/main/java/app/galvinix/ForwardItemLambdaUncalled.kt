/*
 * Wraps the given ErrorWrapper in a SoundEffectsActionHandler with the value 2 and hands it to the
 * view model's updateState.
 */
package app.galvinix

import app.error.ErrorWrapper
import app.factory.SoundEffectsActionHandler

internal class ForwardItemLambda(
  private val viewModel: MusicSearchViewModel,
) {
  suspend operator fun invoke(item: ErrorWrapper) {
    val handler = SoundEffectsActionHandler(item, 2)
    val sort = MusicSearchViewModel.defaultSort
    viewModel.updateState(handler)
  }
}
