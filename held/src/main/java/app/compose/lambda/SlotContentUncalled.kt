/*
 * Keeps two reusable BoxScope slot bodies: one draws nothing, the other draws an empty Badge in
 * BadgeColor.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import app.colors.BadgeColor

object SlotContent {
    val EMPTY: @Composable BoxScope.() -> Unit = {}

    val PLACEHOLDER: @Composable BoxScope.() -> Unit = {
        Badge(containerColor = BadgeColor)
    }
}
