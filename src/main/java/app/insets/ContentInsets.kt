package app.insets

import androidx.compose.foundation.layout.PaddingValues

/** The padding a section's content is laid out with (ItemListScreen's contentPadding). */
typealias ContentInsets = PaddingValues
