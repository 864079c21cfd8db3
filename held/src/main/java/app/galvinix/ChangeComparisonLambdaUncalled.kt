/*
 * Compares only the query text of two successive search values, so a change in filters alone lets
 * the current value through unchanged.
 */
package app.galvinix

import app.paramsearch.ParamSearchViewModel
import app.search.SearchViewModel
import app.search2.FilteredSearchParams
import app.search2.SearchParam
import app.sync.BaseStore
import app.filters.ViewModelChanged as ErrorReporter
import app.filters.Filters

/**
 * Returns the current value; when its query differs from the previous one, the store's
 * search filters are reset and the value is returned without its filters part.
 */
internal class ChangeComparisonLambda(
  private val switchIndex: Int,
  private val viewModel: BaseStore<*, *, *>,
) {
  suspend operator fun invoke(prev: Any, curr: Any): Any {
    // Index 0 expects query-filters Pairs and a MusicSearchViewModel, 1 expects
    // FilteredSearchParams and a SearchViewModel, and any other index expects SearchParam and a
    // ParamSearchViewModel; a mismatch throws ClassCastException.
    return when (switchIndex) {
      0 -> {
        val previous = prev as Pair<String, Filters?>
        val current = curr as Pair<String, Filters?>
        // The reset is dispatched before the result is returned; for example, prev ("rock", f) and
        // curr ("pop", g) give ("pop", null), while curr ("rock", g) is returned as is.
        if (previous.first != current.first) {
          (viewModel as MusicSearchViewModel).searchFiltersStateManager.dispatch(ErrorReporter)
          current.first to null
        } else {
          current
        }
      }
      1 -> {
        val previous = prev as FilteredSearchParams
        val current = curr as FilteredSearchParams
        if (previous.query != current.query) {
          (viewModel as SearchViewModel).searchFiltersStateManager.dispatch(ErrorReporter)
          FilteredSearchParams(current.query, null)
        } else {
          current
        }
      }
      else -> {
        val previous = prev as SearchParam
        val current = curr as SearchParam
        if (previous.query != current.query) {
          (viewModel as ParamSearchViewModel).searchFiltersStateManager.dispatch(ErrorReporter)
          SearchParam(current.query, null)
        } else {
          current
        }
      }
    }
  }
}
