/*
 * Builds the search screen from one NewSearchState read from the view model's store. The scope
 * picks the tab list and the field hint, and showSearchResults decides whether the paged result
 * tabs are drawn. A job watching the pager state turns pages into TabSelected events for the view
 * model, while tab taps only scroll the pager. One remembered content lambda draws each tab's page
 * and also the view laid over the results box.
 */
package app.search7

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.appcomponent.AuthDependencyHolder
import app.flow2.SeeAllClicked
import app.search4.AppUtils
import com.qualarel.zumba.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The global search screen: the query field, then the search suggestions while the field is
 * focused, otherwise the results, music and videos on two tabs (one tab only when the search
 * is limited to music or to videos). Swiping or tapping a tab tells the view model.
 */
@Composable
fun AuthDependencyHolder.searchRoot(viewModel: SearchViewModel, visibility: StateFlow<Boolean>) {
    // The cast expects the store's state to be a NewSearchState; collectAsState makes each new
    // state recompose this function.
    val state = viewModel.container.state.collectAsState().value as NewSearchState
    val tabs = when (state.searchScope) {
        SearchScope.GLOBAL -> listOf(SearchTab.MUSIC, SearchTab.VIDEO)
        SearchScope.MUSIC -> listOf(SearchTab.MUSIC)
        SearchScope.VIDEO -> listOf(SearchTab.VIDEO)
    }
    // indexOf returns -1 when the current tab is not in the list (for example currentTab VIDEO
    // under scope MUSIC), so coerceAtLeast(0) falls back to page 0. The page count is tabs.size: 2
    // for GLOBAL, 1 otherwise.
    val pagerState = rememberPagerState(initialPage = tabs.indexOf(state.currentTab).coerceAtLeast(0)) { tabs.size }
    val scope = rememberCoroutineScope()
    LaunchedEffect(pagerState) {
        // Keyed on pagerState, this runs once per pager; each page is cast to Int and indexes
        // tabs, so page 1 under GLOBAL becomes TabSelected(SearchTab.VIDEO).
        ObserveStateJob(pagerState) { page -> viewModel.onEvent(TabSelected(tabs[page as Int])) }.run()
    }
    // Remembered per view model, so recomposition reuses one instance; below it is called with a
    // SearchTab in the pager and with a Boolean over the box.
    val content = remember(viewModel) { SearchContentLambda(viewModel, 0) }
    // Back goes through the search store first: results come back, an expanded section closes,
    // and only then the screen leaves for its tab.
    BackHandler { (viewModel.container as app.search3.SearchViewModel).onBackPressed() }
    // The hint follows the scope, as the tab list does.
    val hint = when (state.searchScope) {
        SearchScope.GLOBAL -> stringResource(R.string.search_placeholder_global)
        SearchScope.MUSIC -> stringResource(R.string.search_placeholder_music)
        SearchScope.VIDEO -> stringResource(R.string.search_placeholder_video)
    }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // On the keyboard's search, the tab state gets SeeAllClicked before the view model gets
        // SuggestionClicked with the query and the current tab.
        AppUtils.searchField(
            query = state.query,
            hint = hint,
            enabled = true,
            onQueryChange = { viewModel.onEvent(QueryChanged(it)) },
            onFocusChanged = { viewModel.onEvent(SearchFieldFocusChanged(it)) },
            onSearch = {
                viewModel.tabState.dispatch(SeeAllClicked(it))
                viewModel.onEvent(SuggestionClicked(it, state.currentTab))
            },
        )
        // The bar takes its own height, pushing the content box down while it shows.
        if (state.isLoadingVisible) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // weight(1f) gives the box all the height left after the field and the progress bar.
        Box(Modifier.weight(1f)) {
            if (state.showSearchResults) {
                Column(Modifier.fillMaxSize()) {
                    // With a single tab the row is left out and the pager holds one page.
                    if (tabs.size > 1) {
                        // The highlight follows pagerState.currentPage, so it moves on a swipe as
                        // well as a tap.
                        TabRow(selectedTabIndex = pagerState.currentPage) {
                            // A tap only launches animateScrollToPage; the view model hears of the
                            // change through the pager observer above.
                            tabs.forEachIndexed { index, tab ->
                                Tab(
                                    selected = pagerState.currentPage == index,
                                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                                    text = {
                                        Text(
                                            stringResource(
                                                if (tab == SearchTab.MUSIC) R.string.search_tab_music else R.string.search_tab_videos
                                            )
                                        )
                                    },
                                )
                            }
                        }
                    }
                    // Top alignment keeps short pages at the top of the pager instead of centring
                    // them.
                    HorizontalPager(pagerState, Modifier.weight(1f), verticalAlignment = Alignment.Top) { page ->
                        content(tabs[page])
                    }
                }
            }
            // Drawn after the results in the same Box, so it sits over them; it gets true while
            // results are hidden and false while they show.
            content(!state.showSearchResults)
        }
    }
}
