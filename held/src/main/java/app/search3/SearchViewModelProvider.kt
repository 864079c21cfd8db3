package app.search3

import analyticsproviders.AnalyticsTrackerProvider
import app.analytics2.AnalyticsTracker
import app.ui.viewmodel.ContainerViewModelBase
import notifications.NotificationInjector
import app.coroutine2.RhythmsViewModel
import rhythms.RhythmsViewModelProvider
import app.filters.Bpm
import app.filters.RhythmOption
import usecaseproviders.GetAllRhythmsUseCaseProvider
import usecases.GetAllRhythmsUseCase

/**
 * Builds the rhythm-selection form of SearchViewModel from the providers, passing the chosen bpm
 * and rhythm through unchanged.
 */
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
        val rhythmsStateManager = (providers.rhythmsProvider as RhythmsViewModelProvider).get() as RhythmsViewModel
        val allRhythmsUseCase =
            (providers.rhythmsUseCaseProvider as GetAllRhythmsUseCaseProvider).get() as GetAllRhythmsUseCase
        val analyticsTracker = (providers.analyticsProvider as AnalyticsTrackerProvider).get() as AnalyticsTracker
        // A new NotificationInjector is created for each provider, so errors go only to this view
        // model.
        val errors = NotificationInjector(11)
        viewModel = SearchViewModel(
            selectedBpm,
            selectedRhythm,
            rhythmsStateManager,
            allRhythmsUseCase,
            analyticsTracker,
            errors
        )
        // This is the same rhythms manager that was passed to the view model, read back from its
        // field.
        rhythm = viewModel.rhythmsOrNavigation as RhythmsViewModel
    }
}
