/*
 * Provides a clickable modifier whose ripple spreads beyond the element's bounds, and the content
 * for a search tab, which shows the tab's title upper-cased in the default locale and dims it when
 * not selected.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search7.SearchTab
import java.util.Locale
import com.qualarel.zumba.R

internal fun Modifier.unboundedClickable(
  enabled: Boolean,
  onClick: () -> Unit,
): Modifier = composed {
  // Remembered so the same interaction source survives recomposition; composed gives each element
  // its own.
  val interactionSource = remember { MutableInteractionSource() }
  clickable(
    interactionSource = interactionSource,
    indication = ripple(bounded = false),
    enabled = enabled,
    onClick = onClick,
  )
}

internal fun searchTabContent(
  tab: SearchTab,
  selected: Boolean,
): @Composable ColumnScope.() -> Unit = {
  val modifier = Modifier.padding(12.dp)
  // Unselected tabs are drawn dimmed.
  val textModifier = if (!selected) modifier.alpha(0.75f) else modifier
  val title = when (tab) {
    // Without an else branch, this when must cover every SearchTab value, so a new tab needs a
    // title here for the code to compile.
    SearchTab.MUSIC -> stringResource(R.string.search_tab_music)
    SearchTab.VIDEO -> stringResource(R.string.search_tab_videos)
  }
  Text(
    text = title.uppercase(Locale.getDefault()),
    modifier = textModifier,
  )
}
