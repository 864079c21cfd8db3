/*
 * Hides search results, then sets loading to the inverse of searchApp, whatever value is passed.
 */
package app.effects

class ToggleFlagCoroutine(
    private val viewModel: AddVideoViewModel,
    private val searchApp: Boolean,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.reduce { copy(showSearchResults = false) }
        viewModel.loading = !searchApp
    }
}
