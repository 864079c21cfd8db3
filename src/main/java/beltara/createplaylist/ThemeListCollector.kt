/*
 * Replaces the themes list in the view model state with the given list via setState.
 */
package beltara.createplaylist

import com.meldetor.appcompose.api.model.ValdeDexTheme

internal suspend fun ValdeDexViewModel.collectThemes(themes: List<ValdeDexTheme>) {
    setState { copy(themes = themes) }
}
