/*
 * Sets isOpen and recomputes aiStatus through resetOnClose with the same visibility flag.
 */
package addmusic

internal suspend inline fun VisibilityEffect(
  visible: Boolean,
  viewModel: AddMusicViewModel
) {
  viewModel.updateState({ copy(isOpen = visible, aiStatus = aiStatus.resetOnClose(visible = visible)) })
}
