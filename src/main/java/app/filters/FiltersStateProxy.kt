/*
 * Exposes a FiltersViewModel as a ContainerViewModel over the same state and action types.
 */
package app.filters

import app.ui.viewmodel.ContainerViewModel

class FiltersStateProxy(
    private val innerStateManager: FiltersViewModel
) : ContainerViewModel<SearchFiltersState, SearchFiltersAction, FiltersViewModel>(innerStateManager)
