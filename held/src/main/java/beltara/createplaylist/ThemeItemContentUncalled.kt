package beltara.createplaylist

import beltara.createplaylist.ui.ThemeItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.design.ThemeItemSpec
import com.meldetor.appcompose.api.model.ValdeDexTheme

// Content of one entry in the themes row; clicking it reports the theme.
internal fun themeItemContent(
    onThemeSelected: (ValdeDexTheme) -> Unit,
    itemSpec: ThemeItemSpec,
): @Composable LazyItemScope.(ValdeDexTheme) -> Unit = { theme ->
    ThemeItem(theme, { onThemeSelected(theme) }, itemSpec, null)
}
