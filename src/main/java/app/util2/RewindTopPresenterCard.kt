/*
 * Builds the top presenter block as one column that fills the width, inset 24 dp on each side. The
 * name is white headline text under the column's centre alignment, and the flag only appends a
 * spinner below it.
 */
package app.util2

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
import com.meldetor.appcompose.api.model.RewindTopPresenter

/** The top presenter's name, centred; [showProgressButton] adds a progress indicator below it. */
@Composable
fun RewindTopPresenterCard(presenter: RewindTopPresenter, showProgressButton: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text fills the width, so TextAlign.Center centres every wrapped line; the column's
        // CenterHorizontally alone would only place the text box.
        Text(
            text = presenter.name,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier.fillMaxWidth()
        )
        if (showProgressButton) {
            // The top padding keeps 16 dp between the name and the spinner, which the column
            // centres.
            CircularProgressIndicator(modifier = Modifier.padding(top = 16.dp))
        }
    }
}
