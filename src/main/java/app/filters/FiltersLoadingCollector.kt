package app.filters

/** Stores the loading flag of the filters store in its state. */
class FiltersLoadingCollector(
    private val viewModel: FiltersViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        viewModel.setState { copy(isLoading = isLoading) }
    }
}
