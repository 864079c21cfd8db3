/*
 * Builds one customize-mode SearchViewModel per instance from the given bpm and rhythm, taking the
 * rhythms picker, rhythms use case and analytics tracker from the factory's providers, and exposes
 * it as the container together with its rhythms picker.
 */
package app.search3

import app.analytics2.AnalyticsTracker
import app.ui.viewmodel.ContainerViewModelBase
import app.errors.ErrorManager
import app.coroutine2.RhythmsViewModel
import app.filters.Bpm
import app.filters.RhythmOption
import usecases.GetAllRhythmsUseCase

class SearchViewModelProvider(
    selectedBpm: Bpm?,
    selectedRhythm: RhythmOption?,
    innerStateManagerFactory: InnerStateManagerFactory
) : ContainerViewModelBase() {

    val viewModel: SearchViewModel

    override val container: app.sync.BaseStore<*, *, *>
        get() = viewModel

    val rhythm: RhythmsViewModel

    init {
        val providers = innerStateManagerFactory.providers
        val rhythmsStateManager = providers.rhythmsProvider.get()
        val allRhythmsUseCase = providers.rhythmsUseCaseProvider.get()
        val analyticsTracker = providers.analyticsProvider.get()
        // A new ErrorManager is created for each provider, so errors go only to this view
        // model.
        val errors = ErrorManager()
        viewModel = SearchViewModel(
            selectedBpm,
            selectedRhythm,
            rhythmsStateManager,
            allRhythmsUseCase,
            analyticsTracker,
            errors
        )
        // Read back from the view model's shared field, so it is the same picker instance passed
        // in above.
        rhythm = viewModel.rhythmsOrNavigation as RhythmsViewModel
    }
}
