/*
 * Sends a call to the view model by kind. Kind 0 saves the given String and returns the resulting
 * stream. Kind 1 returns isSubmitEnabled negated, and any other kind returns it as is, ignoring
 * the input.
 */
package app.playlist.name

class NameUpdateFunction(
    private val viewModel: PlaylistNameViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                val nameToUpdate = o as String
                return viewModel.saveName(nameToUpdate)
            }
            1 -> return !viewModel.isSubmitEnabled
            else -> return viewModel.isSubmitEnabled
        }
    }
}
