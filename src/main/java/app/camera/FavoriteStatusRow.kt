/*
 * Lays out a favourite choreo as a centred white column. The title comes first in the headline
 * style, then the category in body text, and last an optional progress indicator. Nothing is
 * remembered here; each recomposition redraws from the two parameters.
 */
package app.camera

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meldetor.appcompose.api.model.RewindFavoriteChoreo

/** Favourite choreo title over its category; [showProgressButton] adds a progress indicator. */
@Composable
fun FavoriteStatusRow(choreo: RewindFavoriteChoreo, showProgressButton: Boolean) {
    // Full width with 24 dp side padding, so long titles wrap inside the margins.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Column alignment only centres the box; fillMaxWidth with TextAlign.Center also centres
        // each wrapped line.
        Text(
            text = choreo.title,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = choreo.category,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
        // The indicator is indeterminate because no progress value is passed, and it sits 16 dp
        // below the category.
        if (showProgressButton) {
            CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
        }
    }
}
