/*
 * Lazy list item content holding only a ListPlaceholder with 115 dp of top padding; it reads
 * nothing from the item scope.
 */
package app.coroutine2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ListPlaceholder

val RhythmSpacer: @Composable LazyItemScope.() -> Unit = {
    ListPlaceholder(Modifier.padding(top = 115.dp))
}
