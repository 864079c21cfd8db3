package app.util2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty slot that takes [weight] of the column's free height, so equal weights split it evenly. */
@Composable
fun ColumnScope.WeightedSpacer(weight: Float, modifier: Modifier = Modifier) {
    Spacer(modifier.weight(weight))
}
