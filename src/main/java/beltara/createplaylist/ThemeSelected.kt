/*
 * Wraps a chosen ValdeDexTheme as a PlaylistScope value, compared by its theme.
 */
package beltara.createplaylist

import com.meldetor.appcompose.api.model.ValdeDexTheme

data class ThemeSelected(
    val theme: ValdeDexTheme,
) : PlaylistScope
