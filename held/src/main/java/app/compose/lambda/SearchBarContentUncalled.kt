/*
 * Draws a full-width, pill-shaped search field with the text area on the left and an action icon
 * on the right.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ClickAction
import app.rewind.ui.RewindUiUtils
import app.theme.Palette

class SearchBarContent(

    private val interactionSource: MutableInteractionSource?,
    private val contentPadding: PaddingValues,
    private val showProgress: Boolean,
    private val query: String,
    private val onClear: () -> Unit,
    private val placeholder: String

) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // A 100dp corner radius on a 40dp-high bar is clamped to half the height, which gives
        // fully rounded ends.
        var p = Modifier.fillMaxWidth(1f).height(40.dp).background(Palette.searchBarBackground, RoundedCornerShape(100.dp))

        val source = interactionSource
        // Without an interaction source the bar gets no click handling at all.
        if (source != null) {
            // ClickAction(17) is created once and the stored instance is reused.
            @Suppress("UNCHECKED_CAST")
            val factory = remember { ClickAction(17) } as () -> Unit
            // Indication is null, so clicks show no ripple. The remember has no keys, so the first
            // ClickAction(17) stays the handler across recompositions.
            p = p.clickable(source, null, onClick = factory)
        }

        // Row: text area followed by the action icon
        Row(p.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
            // Box taking the remaining width: placeholder and text field
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // The placeholder is drawn before the text field, so the field sits on top of it;
                // the placeholder shows only while query is empty.
                if (query.isEmpty()) RewindUiUtils.searchPlaceholder(placeholder)
                innerTextField()
            }

            // Progress wins over clear: showProgress true with query "ab" gives PROGRESS, and
            // showProgress false with "" gives SEARCH. onClear is passed in every mode.
            RewindUiUtils.searchActionIcon(
                if (showProgress) SearchMode.PROGRESS
                else if (query.isNotEmpty()) SearchMode.CLEAR
                else SearchMode.SEARCH
                , onClear)
        }
    }
}
