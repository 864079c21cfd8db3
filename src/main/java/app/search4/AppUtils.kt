/*
 * Draws the search screens' query field and suggestion list, and shows two AI playlist notices
 * through MessageHelper. The field shows only the query its caller passes in and reports edits,
 * focus and keyboard submissions through callbacks, so the caller must pass each new query back.
 * The list reads the suggestions view model's state and draws each entry by its type. Picks go to
 * onAction, while removals and "show all" go back to the view model with dispatch.
 */
package app.search4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.flow2.RemoveSearchHistoryItem
import app.flow2.SearchHintItem
import app.flow2.SearchHistoryHeader
import app.flow2.SearchHistoryItem
import app.flow2.SearchViewModel
import app.flow2.SeeAllClicked
import app.flow2.SeeAllResults
import com.qualarel.zumba.R

/** The search screens' shared pieces: the query field and the suggestions list. */
object AppUtils {

    /**
     * The search field. [onFocusChanged] reports the focus, [onSearch] the query submitted with
     * the keyboard's search key.
     */
    @Composable
    fun searchField(
        query: String,
        hint: String,
        enabled: Boolean,
        onQueryChange: (String) -> Unit,
        onFocusChanged: (Boolean) -> Unit,
        onSearch: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Because value is the caller's query, typed text appears only after the caller passes it
        // back. The search key is ignored while the query is blank, so "   " never reaches
        // onSearch.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            enabled = enabled,
            singleLine = true,
            placeholder = { Text(hint) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // This button is shown only for a non-empty query. Clearing goes through
                    // onQueryChange with an empty string, so the caller sees it as an ordinary
                    // edit, not a search.
                    IconButton(onClick = { onQueryChange("") }) {
                        // This icon is a button, so it gets a spoken label; the leading search
                        // icon is decorative and has none.
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.search_cancel))
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (query.isNotBlank()) onSearch(query) }),
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .onFocusChanged { onFocusChanged(it.isFocused) },
        )
    }

    /**
     * The suggestions of [suggestions] (search history and search hints) while [visible]. A picked
     * entry goes to [onAction] as (query, null); "show all" also saves the query in the history.
     */
    @Composable
    fun searchSuggestions(
        suggestions: SearchViewModel,
        visible: Boolean,
        onAction: (Any?, Any?) -> Any?,
    ) {
        // Collecting the state flow recomposes the list on each new suggestions state.
        val state by suggestions.state.collectAsState()
        // The screens pass !showSearchResults, so the list animates out when results are shown and
        // animates back in when they are hidden.
        AnimatedVisibility(visible = visible) {
            LazyColumn(Modifier.fillMaxSize()) {
                // Keys must be unique within the list, because LazyColumn rejects a repeated key.
                // They also keep each row's identity when an entry above it is removed.
                items(state.suggestions, key = { it.itemId }) { item ->
                    when (item) {
                        is SearchHistoryHeader -> Text(
                            text = stringResource(R.string.search_history_header),
                            style = MaterialTheme.typography.titleSmall,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        )
                        is SearchHistoryItem -> Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAction(item.phrase, null) }
                                .padding(start = 16.dp),
                        ) {
                            // weight(1f) gives the phrase the width that is left over, so a long
                            // phrase wraps instead of pushing the remove button off the row.
                            Text(item.phrase, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                            // The button takes the tap, so the row's click does not run; removing
                            // an entry drops it from the history without starting a search.
                            IconButton(onClick = { suggestions.dispatch(RemoveSearchHistoryItem(item)) }) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                        is SearchHintItem -> Text(
                            text = item.label,
                            style = MaterialTheme.typography.bodyLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAction(item.label, null) }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        )
                        is SeeAllResults -> Text(
                            text = stringResource(R.string.search_show_all),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.primary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The view model is told first and then the caller searches,
                                    // the same order the screens' onSearch uses for the keyboard
                                    // key.
                                    suggestions.dispatch(SeeAllClicked(item.query))
                                    // Only the query is passed; the screens cast the first
                                    // argument to String and ignore the second.
                                    onAction(item.query, null)
                                }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        )
                        else -> Unit
                    }
                }
            }
        }
    }

    /** The AI playlist cannot start while another one is still being created: says so over [parent]. */
    @JvmStatic
    fun addDefaultMessage(parent: android.view.ViewGroup) {
        // @JvmStatic lets Java code call AppUtils.addDefaultMessage without going through
        // INSTANCE. The view and the string resource go to showSuccess.
        com.qualarel.zumba.utils.MessageHelper.showSuccess(parent, R.string.ai_playlist_already_creating)
    }

    /** The AI playlist limit is reached: says so over [parent] as an error. */
    @JvmStatic
    fun addErrorMessage(parent: android.view.ViewGroup) {
        // Works like addDefaultMessage, but calls showError with the limit-reached string.
        com.qualarel.zumba.utils.MessageHelper.showError(parent, R.string.ai_playlist_limit_reached)
    }
}
