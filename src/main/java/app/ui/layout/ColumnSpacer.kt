package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A vertical gap of [height] dp between the items of a column. */
@Composable
fun ColumnSpacer(height: Int) {
    Spacer(Modifier.height(height.dp))
}
