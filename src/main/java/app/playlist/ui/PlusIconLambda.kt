/*
 * Provides a reusable composable lambda that draws the filled plus icon with no content
 * description.
 */
package app.playlist.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * As a top-level val, every reference shares this one lambda instance.
 */
internal val PlusIconLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, null)
}
