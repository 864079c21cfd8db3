/*
 * Renders one rhythm entry of a lazy list as an animated selectable chip. It reads the item at
 * index, treats it as a RhythmOption, takes its selection state from RhythmsState and reports taps
 * through onRhythmClick.
 */
package app.coroutine2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.filters.RhythmOption
import app.list.ListItem
import app.network.FacetChip

@Composable
fun LazyItemScope.RhythmItemComposable(
    rhythms: List<ListItem>,
    state: RhythmsState,
    onRhythmClick: (RhythmOption) -> Unit,
    index: Int,
) {
    val item = rhythms[index]

    // Throws ClassCastException if the item is not a RhythmOption, and IndexOutOfBoundsException
    // if index is outside rhythms.
    with(item as RhythmOption) {
        Box(
            modifier = Modifier.animateItem()
        ) {
            FacetChip(
                item = this@with,
                isSelected = state.selectedOptions.contains(this@with),
                isSingleSelection = state.isSingleSelection,
                onClick = remember(onRhythmClick, this@with) {
                    {
                        onRhythmClick(this@with)
                    }
                }
            )
        }
    }
}
