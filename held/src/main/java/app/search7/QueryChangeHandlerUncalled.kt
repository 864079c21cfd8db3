/*
 * Decides what follows a query change from the current state: rerun the initial load, refresh an
 * expanded section, navigate to the tab for the selected rhythm, or clear suggestions. Branches
 * are tried in order, and the first match wins.
 */
package app.search7

import com.qualarel.zumba.view.navigation.NavigationTab
import app.music.list.NavigationHub
import app.search3.SearchViewModel

suspend fun queryChangeHandler(viewModel: SearchViewModel) {
    val state = viewModel.state.value
    when {
        state.wasSearchPerformed && !state.showSearchResults -> {
            viewModel.runInitialLoad()
        }
        state.isAnySectionExpanded -> {
            viewModel.refreshIfActive(true)
        }
        // Reached only with no earlier search and no expanded section.
        !state.showSearchResults -> {
            // Throws ClassCastException if the manager isn't a NavigationHub.
            val nav = viewModel.rhythmsStateManager as NavigationHub
            when (viewModel.selectedRhythm) {
                PlayedRhythm.HOME -> {
                    nav.navController.navigateTo(NavigationTab.HOME)
                }
                PlayedRhythm.MUSIC -> {
                    nav.navController.navigateTo(NavigationTab.MUSIC)
                }
                PlayedRhythm.VIDEO -> {
                    nav.navController.navigateTo(NavigationTab.VIDEO)
                }
            }
        }
        else -> {
            viewModel.clearSuggestions()
        }
    }
}
