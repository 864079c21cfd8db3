/*
 * Lists the top rhythms as a centered column of numbered black headline lines with 24 dp side
 * margins, optionally followed by a progress indicator.
 */
package app.ui.lambda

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
import com.meldetor.appcompose.api.model.RewindTopRhythms

/** The top rhythms, one numbered line each; [showProgressButton] adds a progress indicator. */
@Composable
fun TopRhythmsSection(rhythms: RewindTopRhythms, showProgressButton: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Numbering is 1-based: the first rhythm shows as "1. " and its string form. An empty list
        // shows no lines.
        rhythms.rhythms.forEachIndexed { index, rhythm ->
            Text(
                text = "${index + 1}. $rhythm",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
            )
        }
        // The indicator sits 16 dp below the last line, or alone at the top when the list is
        // empty.
        if (showProgressButton) {
            CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
        }
    }
}
